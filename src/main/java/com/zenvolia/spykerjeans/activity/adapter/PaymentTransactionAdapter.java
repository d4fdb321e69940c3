/*
 * Lists PaymentModel rows in payment_row with the invoice number, amount, order date and a status
 * whose color and arrow depend on its value, and narrows them through a Filter on the invoice
 * number. filterList is what the list shows and what getItemCount and onBindViewHolder read.
 * filterListNormal keeps the full list that an empty query brings back. Row taps go to the
 * listener set with onClick.
 */
package com.zenvolia.spykerjeans.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.listener.onPaymentTransactionClickEvent;
import com.zenvolia.spykerjeans.activity.model.PaymentModel;
import com.zenvolia.spykerjeans.activity.util.Util;

import java.util.ArrayList;
import java.util.List;

public class PaymentTransactionAdapter extends RecyclerView.Adapter<PaymentTransactionAdapter.Holder> implements Filterable {
    Context context;
    onPaymentTransactionClickEvent onManagerClickEvent;
    List<PaymentModel> list;
    /**
     * Rows now shown; replaced only in publishResults.
     */
    List<PaymentModel> filterList;
    /**
     * Full list from the constructor; never reassigned, so an empty query can always restore it.
     */
    List<PaymentModel> filterListNormal;
    LayoutInflater inflater;


    /**
     * Called without a null check when a row is tapped, so it must be set before rows can be
     * tapped.
     */
    public void onClick(onPaymentTransactionClickEvent onManagerClickEvent) {
        this.onManagerClickEvent = onManagerClickEvent;
    }

    /**
     * All three list fields start as the same reference.
     */
    public PaymentTransactionAdapter(Context context, List<PaymentModel> list) {
        this.context = context;
        this.list = list;
        this.filterList = list;
        this.filterListNormal = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.payment_row, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {

        // RecyclerView asks only for positions below getItemCount, so this index lies within
        // filterList.
        final PaymentModel model = filterList.get(i);
        if (filterList.size() > 0 && model != null) {
            // A null field shows as empty text and a null amount as ₹0.00, overwriting an earlier
            // row's values in a recycled view.
            holder.tvPaymentNo.setText(model.INVOICE_NO != null ? model.INVOICE_NO : "");
            if (model.paymentRupees != null) {
                holder.tvAmount.setText("₹" + model.paymentRupees);
            } else {
                holder.tvAmount.setText("₹0.00");
            }
            if (model.OrderDate != null && !model.OrderDate.isEmpty()) {
                holder.tvPaymentDate.setText(Util.parseDate(model.OrderDate));
            } else {
                holder.tvPaymentDate.setText("");
            }
            // Status is compared ignoring case: "paid" gets the green arrow and "pending approval"
            // the orange one. Everything else gets the red one, with "unpaid" shown as "Pending".
            if (model.paymentStatus != null && model.paymentStatus.equalsIgnoreCase("paid")) {
                holder.tvStatus.setText(model.paymentStatus);
                holder.tvStatus.setTextColor(Color.parseColor("#38CE04"));
                holder.img.setImageResource(R.drawable.green_right_arrow);
            } else if (model.paymentStatus != null && model.paymentStatus.equalsIgnoreCase("pending approval")) {
                holder.tvStatus.setText(model.paymentStatus);
                holder.tvStatus.setTextColor(Color.parseColor("#FF9900"));
                holder.img.setImageResource(R.drawable.orange_right_arrow);
            } else {
                if (model.paymentStatus != null && model.paymentStatus.equalsIgnoreCase("unpaid")) {
                    holder.tvStatus.setText("Pending");
                } else {
                    holder.tvStatus.setText(model.paymentStatus != null ? model.paymentStatus : "");
                }
                holder.tvStatus.setTextColor(Color.parseColor("#E52445"));
                holder.img.setImageResource(R.drawable.redright_arrow);
            }

            // The listener is reset on every bind, so a recycled row reports its current model.
            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onManagerClickEvent.onClick(model);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null filterList and an empty one both give 0 rows.
        if (filterList != null && filterList.size() > 0) {
            return filterList.size();
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter, and performFiltering runs on a worker thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();

                // An empty query returns the full list, undoing any earlier narrowing.
                if (charSequence.toString().isEmpty()) {
                    filterResults.values = filterListNormal;
                } else {
                    List<PaymentModel> filterList1 = new ArrayList<>();
                    charSequence = charSequence.toString().toLowerCase();

                    for (PaymentModel row : filterListNormal) {
                        // Both INVOICE_NO and the query are lowercased, so the match ignores case;
                        // a row without an INVOICE_NO never matches.
                        if (row.INVOICE_NO != null && row.INVOICE_NO.toLowerCase().contains(charSequence.toString())) {
                            filterList1.add(row);
                        }
                    }
                    // filterList itself is replaced only in publishResults, on the main thread.
                    filterResults.values = filterList1;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // The result is either the new ArrayList built in performFiltering or
                // filterListNormal itself.
                filterList = (ArrayList<PaymentModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Holds the payment_row views that onBindViewHolder fills; unlike PaymentAdapter's holders it
     * does not look up tvPaymentStatus.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tvPaymentNo, tvPaymentDate, tvStatus, tvAmount;
        RelativeLayout rlMain;
        ImageView img;

        public Holder(View view) {
            super(view);
            tvPaymentNo = (TextView) view.findViewById(R.id.tvPaymentNo);
            tvPaymentDate = (TextView) view.findViewById(R.id.tvPaymentDate);
            tvStatus = (TextView) view.findViewById(R.id.tvStatus);
            tvAmount = (TextView) view.findViewById(R.id.tvAmount);
            rlMain = (RelativeLayout) view.findViewById(R.id.rlMain);
            img = (ImageView) view.findViewById(R.id.img);
        }
    }
}
