/*
 * Shows two kinds of payment rows in one RecyclerView list: NewPaymentModel entries first, drawn
 * by Holder, then PaymentModel entries, drawn by Holder2, both from the payment_row layout.
 * getItemCount, getItemViewType and onBindViewHolder all split positions at filterList.size(), so
 * the three must agree on that offset. Filtering, through either getFilter or searchFilter,
 * matches a lowercased query against invoice numbers and swaps filterList and paymentlist for new
 * lists. filterListNormal and paymentfilterListNormal keep the full data that an empty query
 * restores. Taps go to one of two listeners registered through the onClick overloads.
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
import com.zenvolia.spykerjeans.activity.listener.onPaymentClickEvent;
import com.zenvolia.spykerjeans.activity.listener.onPaymentTransactionClickEvent;
import com.zenvolia.spykerjeans.activity.model.NewPaymentModel;
import com.zenvolia.spykerjeans.activity.model.PaymentModel;
import com.zenvolia.spykerjeans.activity.util.Util;

import java.util.ArrayList;
import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    Context context;
    onPaymentTransactionClickEvent onPaymentManagerClickEvent;
    List<NewPaymentModel> list;
    /**
     * Rows of the first section as currently shown; filtering reassigns this field, while
     * filterListNormal keeps the full list.
     */
    List<NewPaymentModel> filterList;
    List<NewPaymentModel> filterListNormal;

    /**
     * Rows of the second section as currently shown; filtering reassigns it, so
     * paymentfilterListNormal is what holds the full PaymentModel list.
     */
    List<PaymentModel> paymentlist;
    List<PaymentModel> paymentfilterListNormal;

    List<PaymentModel> paymentfilterList;
    onPaymentClickEvent onManagerClickEvent;
    LayoutInflater inflater;
    /**
     * Returned by getItemViewType and tested in onCreateViewHolder to pick Holder or Holder2.
     */
    final int VIEW_TYPE_ONE = 0;
    final int VIEW_TYPE_TWO = 1;

    /**
     * Listener for taps on NewPaymentModel rows; Holder calls it without a null check, so it must
     * be set before those rows can be tapped.
     */
    public void onClick(onPaymentClickEvent onManagerClickEvent) {
        this.onManagerClickEvent = onManagerClickEvent;
    }

    /**
     * Listener for taps on PaymentModel rows, called from Holder2 in the same way and with the
     * same need to be set first.
     */
    public void onClick(onPaymentTransactionClickEvent onPaymentManagerClickEvent) {
        this.onPaymentManagerClickEvent = onPaymentManagerClickEvent;
    }

    /**
     * All three NewPaymentModel fields start as the same list reference, and so do all three
     * PaymentModel fields. Either list may be null, which the counting and binding code treats as
     * empty.
     */
    public PaymentAdapter(Context context, List<NewPaymentModel> list, List<PaymentModel> paymentlist) {
        this.context = context;
        this.list = list;
        this.filterList = list;
        this.filterListNormal = list;

        this.paymentlist = paymentlist;
        this.paymentfilterListNormal = paymentlist;
        this.paymentfilterList = paymentlist;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Both branches inflate payment_row, and only the holder class differs. Any type other
        // than VIEW_TYPE_ONE, including the -1 that getItemViewType gives past the end, gets a
        // Holder2.
        if (viewType == VIEW_TYPE_ONE) {
            view = LayoutInflater.from(context).inflate(R.layout.payment_row, viewGroup, false);
            return new Holder(view);
        }

        view = LayoutInflater.from(context).inflate(R.layout.payment_row, viewGroup, false);
        return new Holder2(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        if (holder instanceof Holder) {
            if (filterList != null && filterList.size() > 0) {
                ((Holder) holder).populate(filterList.get(i));
            }
        }
        // Second-section positions are shifted by the first section's size. With 3 NewPaymentModel
        // rows, position 3 binds paymentlist.get(0) and position 4 binds paymentlist.get(1); when
        // filterList is null or empty the position is used as is.
        if (holder instanceof Holder2) {
            if (paymentlist != null && paymentlist.size() > 0) {
                if (filterList != null && filterList.size() > 0) {
                    ((Holder2) holder).populate(paymentlist.get(i - filterList.size()));
                } else {
                    ((Holder2) holder).populate(paymentlist.get(i));
                }
            }
        }


    }

    @Override
    public int getItemCount() {
        // Null lists count as zero, so the total is filterList.size() plus paymentlist.size(),
        // e.g. 3 + 2 = 5 rows.
        int cou = 0;
        if (filterList != null) {
            cou = cou + filterList.size();
        }
        if (paymentlist != null) {
            cou = cou + paymentlist.size();
        }
        return cou;
    }

    // Rows of filterList come first, followed by the rows of paymentlist.
    @Override
    public int getItemViewType(int position) {

        // Example with 3 rows in filterList and 2 in paymentlist: positions 0 to 2 give
        // VIEW_TYPE_ONE, and 3 and 4 give VIEW_TYPE_TWO because 3 - 3 = 0 and 4 - 3 = 1 are below
        // 2. Position 5 falls through to -1.
        if (filterList != null && position < filterList.size()) {
            return VIEW_TYPE_ONE;
        } else if (paymentlist != null) {
            if (filterList != null && filterList.size() > 0) {
                if (position - filterList.size() < paymentlist.size()) {
                    return VIEW_TYPE_TWO;
                }
            } else {
                if (position < paymentlist.size()) {
                    return VIEW_TYPE_TWO;
                }
            }

        }
        return -1;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter whose result is an Object[] with the NewPaymentModel list
        // at index 0 and the PaymentModel list at index 1, the order publishResults reads them in.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();

                // An empty query returns the full lists kept since construction, undoing any
                // earlier filter.
                if (charSequence.toString().isEmpty()) {
                    filterResults.values = new Object[]{filterListNormal, paymentfilterListNormal};
                } else {
                    charSequence = charSequence.toString().toLowerCase();
                    List<NewPaymentModel> filterList1 = new ArrayList<>();
                    List<PaymentModel> filterList2 = new ArrayList<>();

                    // A NewPaymentModel row is kept when any entry of its paymentModelList
                    // matches. The contains check stops it being added once per matching entry, so
                    // a row whose two entries both match appears only once.
                    for (NewPaymentModel row : filterListNormal) {

                        for (int i = 0; i < row.paymentModelList.size(); i++) {

                            // Both INVOICE_NO and the query are lowercased, so capitals match; an
                            // entry without an INVOICE_NO never matches.
                            if (row.paymentModelList.get(i).INVOICE_NO != null && row.paymentModelList.get(i).INVOICE_NO.toLowerCase().contains(charSequence.toString()) && !filterList1.contains(row)) {
                                filterList1.add(row);
                            }
                        }
                    }

                    // PaymentModel rows are matched on their own INVOICE_NO, with the same
                    // lowercasing and the same null rule.
                    for (PaymentModel row : paymentfilterListNormal) {
                        if (row.INVOICE_NO != null && row.INVOICE_NO.toLowerCase().contains(charSequence.toString()) && !filterList2.contains(row)) {
                            filterList2.add(row);
                        }
                    }

                    filterResults.values = new Object[]{filterList1, filterList2};
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // results carry both lists; they are swapped in here, on the main thread
                Object[] lists = (Object[]) results.values;
                // These casts depend on the array order set in performFiltering.
                filterList = (List<NewPaymentModel>) lists[0];
                paymentlist = (List<PaymentModel>) lists[1];
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Does the same matching as getFilter but directly on the calling thread, replacing both shown
     * lists and refreshing at once rather than through a Filter result.
     */
    public void searchFilter(String search) {
        // An empty search restores both full lists.
        if (search.isEmpty()) {
            filterList = filterListNormal;
            paymentlist = paymentfilterListNormal;
        } else {
            search = search.toLowerCase();
            List<NewPaymentModel> filterList1 = new ArrayList<>();
            List<PaymentModel> filterList2 = new ArrayList<>();

            // As in getFilter, a NewPaymentModel row is added once if the invoice number of any of
            // its entries contains the query.
            for (NewPaymentModel row : filterListNormal) {

                for (int i = 0; i < row.paymentModelList.size(); i++) {

                    // As in getFilter, the query is lowercased too, so capitals match.
                    if (row.paymentModelList.get(i).INVOICE_NO != null && row.paymentModelList.get(i).INVOICE_NO.toLowerCase().contains(search.toString()) && !filterList1.contains(row)) {
                        filterList1.add(row);
                    }
                }
            }

            // PaymentModel rows are kept when their own INVOICE_NO contains the lowercased query.
            for (PaymentModel row : paymentfilterListNormal) {
                if (row.INVOICE_NO != null && row.INVOICE_NO.toLowerCase().contains(search.toString()) && !filterList2.contains(row)) {
                    filterList2.add(row);
                }
            }

            filterList = filterList1;
            paymentlist = filterList2;
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids do not tell rows apart.
        return 0;
    }

    /**
     * Binds a NewPaymentModel into payment_row, with the payment type as the title and the cheque
     * or RTGS number in tvPaymentStatus.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tvPaymentNo, tvPaymentDate, tvStatus, tvAmount, tvPaymentStatus;
        RelativeLayout rlMain;
        ImageView img;

        public Holder(View view) {
            super(view);
            tvPaymentNo = (TextView) view.findViewById(R.id.tvPaymentNo);
            tvPaymentDate = (TextView) view.findViewById(R.id.tvPaymentDate);
            tvStatus = (TextView) view.findViewById(R.id.tvStatus);
            tvAmount = (TextView) view.findViewById(R.id.tvAmount);
            rlMain = (RelativeLayout) view.findViewById(R.id.rlMain);
            tvPaymentStatus = (TextView) view.findViewById(R.id.tvPaymentStatus);
            img = (ImageView) view.findViewById(R.id.img);
        }

        public void populate(final NewPaymentModel model) {
            if (model != null) {
                // A null field shows as empty text and a null amount as ₹0.00, so a recycled view
                // does not keep an earlier row's values for these fields.
                tvPaymentNo.setText(model.payment_type != null ? model.payment_type : "");
                if (model.amount != null) {
                    tvAmount.setText("₹" + model.amount);
                } else {
                    tvAmount.setText("₹0.00");
                }
                if (model.payment_date != null && !model.payment_date.isEmpty()) {
                    tvPaymentDate.setText(model.payment_date);
                } else {
                    tvPaymentDate.setText("");
                }
                // Status is compared ignoring case. "paid" gets the green arrow and "pending
                // approval" the orange one. Anything else, including null, gets the red one.
                if (model.status != null && model.status.equalsIgnoreCase("paid")) {
                    tvStatus.setText(model.status);
                    tvStatus.setTextColor(Color.parseColor("#38CE04"));
                    img.setImageResource(R.drawable.green_right_arrow);
                } else if (model.status != null && model.status.equalsIgnoreCase("pending approval")) {
                    tvStatus.setText(model.status);
                    tvStatus.setTextColor(Color.parseColor("#FF9900"));
                    img.setImageResource(R.drawable.orange_right_arrow);
                } else {
                    // "unpaid" is shown as "Pending" rather than as the raw status text.
                    if (model.status != null && model.status.equalsIgnoreCase("unpaid")) {
                        tvStatus.setText("Pending");
                    } else {
                        tvStatus.setText(model.status != null ? model.status : "");
                    }
                    tvStatus.setTextColor(Color.parseColor("#E52445"));
                    img.setImageResource(R.drawable.redright_arrow);
                }

                // tvPaymentStatus is hidden for a row without a cheque or RTGS number, so a
                // recycled view does not keep an earlier row's number.
                if (model.cheque_rtgs != null && !model.cheque_rtgs.isEmpty()) {
                    tvPaymentStatus.setVisibility(View.VISIBLE);
                    // Only a payment_type of "Cheque", in any case, gets the cheque label; every
                    // other non-empty type is labelled as an RTGS transaction id.
                    if (model.payment_type != null && !model.payment_type.isEmpty()) {
                        if (model.payment_type.equalsIgnoreCase("Cheque")) {
                            tvPaymentStatus.setText("Cheque No : " + model.cheque_rtgs);
                        } else {
                            tvPaymentStatus.setText("RTGS Transaction Id : " + model.cheque_rtgs);
                        }
                    }
                } else {
                    tvPaymentStatus.setVisibility(View.GONE);
                }

                // The listener is set again on every bind, so a recycled row reports the model it
                // now shows.
                rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onManagerClickEvent.onClick(model);
                    }
                });
            }
        }


    }

    /**
     * Binds a PaymentModel into the same payment_row layout, with the invoice number as the title.
     * tvPaymentStatus is looked up, but populate leaves it untouched.
     */
    public class Holder2 extends RecyclerView.ViewHolder {
        TextView tvPaymentNo, tvPaymentDate, tvStatus, tvAmount, tvPaymentStatus;
        RelativeLayout rlMain;
        ImageView img;

        public Holder2(View view) {
            super(view);
            tvPaymentNo = (TextView) view.findViewById(R.id.tvPaymentNo);
            tvPaymentDate = (TextView) view.findViewById(R.id.tvPaymentDate);
            tvStatus = (TextView) view.findViewById(R.id.tvStatus);
            tvAmount = (TextView) view.findViewById(R.id.tvAmount);
            rlMain = (RelativeLayout) view.findViewById(R.id.rlMain);
            tvPaymentStatus = (TextView) view.findViewById(R.id.tvPaymentStatus);
            img = (ImageView) view.findViewById(R.id.img);
        }

        public void populate(final PaymentModel model) {
            if (model != null) {
                tvPaymentNo.setText(model.INVOICE_NO != null ? model.INVOICE_NO : "");
                if (model.paymentRupees != null) {
                    tvAmount.setText("₹" + model.paymentRupees);
                } else {
                    tvAmount.setText("₹0.00");
                }
                if (model.OrderDate != null && !model.OrderDate.isEmpty()) {
                    // OrderDate goes through Util.parseDate, whereas Holder shows payment_date as
                    // given.
                    tvPaymentDate.setText(Util.parseDate(model.OrderDate));
                } else {
                    tvPaymentDate.setText("");
                }
                // Same status mapping as Holder, read from paymentStatus.
                if (model.paymentStatus != null && model.paymentStatus.equalsIgnoreCase("paid")) {
                    tvStatus.setText(model.paymentStatus);
                    tvStatus.setTextColor(Color.parseColor("#38CE04"));
                    img.setImageResource(R.drawable.green_right_arrow);
                } else if (model.paymentStatus != null && model.paymentStatus.equalsIgnoreCase("pending approval")) {
                    tvStatus.setText(model.paymentStatus);
                    tvStatus.setTextColor(Color.parseColor("#FF9900"));
                    img.setImageResource(R.drawable.orange_right_arrow);
                } else {
                    if (model.paymentStatus != null && model.paymentStatus.equalsIgnoreCase("unpaid")) {
                        tvStatus.setText("Pending");
                    } else {
                        tvStatus.setText(model.paymentStatus != null ? model.paymentStatus : "");
                    }
                    tvStatus.setTextColor(Color.parseColor("#E52445"));
                    img.setImageResource(R.drawable.redright_arrow);
                }

                // Taps here go to the PaymentModel listener, not to the one Holder uses.
                rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPaymentManagerClickEvent.onClick(model);
                    }
                });

            }
        }


    }
}
