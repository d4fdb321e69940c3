/*
 * Lists the payments of one invoice, one row_payment_details row per PaymentDataModel. Each row
 * shows the amount, a date formatted by Util.PaymentparseDate, the payment type, optional remarks
 * and a photo loaded with Picasso. The invoice number given to the constructor is written into
 * every row, and taps on a row's photo go to the listener set through onManagerClick.
 */
package com.zenvolia.spykerjeans.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.listener.onPaymentDetailClick;
import com.zenvolia.spykerjeans.activity.model.PaymentDataModel;
import com.zenvolia.spykerjeans.activity.util.Util;

import java.util.List;

public class PaymentDataAdapter extends RecyclerView.Adapter<PaymentDataAdapter.Holder> {
    Context context;
    List<PaymentDataModel> list;
    onPaymentDetailClick onManagerClickEvent;
    LayoutInflater inflater;
    /**
     * Shared by every row and set once in the constructor.
     */
    String invoiceNo = "";

    /**
     * The image listener is called without a null check, so set it before photos can be tapped.
     */
    public void onManagerClick(onPaymentDetailClick onManagerClickEvent) {
        this.onManagerClickEvent = onManagerClickEvent;
    }

    public PaymentDataAdapter(Context context, List<PaymentDataModel> list, String invoiceNo) {
        this.context = context;
        this.list = list;
        this.invoiceNo = invoiceNo;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_payment_details, viewGroup, false);
        return new Holder(view);
    }



    @Override
    public void onBindViewHolder(final Holder holder, int i) {
        // RecyclerView only asks for positions below getItemCount, which is list.size(), so this
        // index stays in range.
        final PaymentDataModel model = list.get(i);
        if (list.size() > 0 && model != null) {
            // Any exception thrown while filling the row is caught and dropped, so the row keeps
            // whatever was set before the failing step.
            try {
                // A null total shows as "₹ 0.00", with a space after the sign.
                holder.tvAmount.setText(model.PaymentTotal != null ? "₹" + model.PaymentTotal : "₹ 0.00");
                if (model.PaymentDate != null && !model.PaymentDate.isEmpty()) {
                    holder.tvDeliveryDate.setText(Util.PaymentparseDate(model.PaymentDate));
                } else {
                    holder.tvDeliveryDate.setText("");
                }

                holder.tvPaymentType.setText(model.PaymentType != null ? model.PaymentType : "");
                // The remark label and its text are shown or hidden together, depending on whether
                // Remarks has text.
                if (model.Remarks != null && !model.Remarks.isEmpty()) {
                    holder.tvRemark.setVisibility(View.VISIBLE);
                    holder.tvPaymentRemark.setVisibility(View.VISIBLE);
                } else {
                    holder.tvRemark.setVisibility(View.GONE);
                    holder.tvPaymentRemark.setVisibility(View.GONE);
                }
                holder.tvPaymentRemark.setText(model.Remarks != null ? model.Remarks : "");
                holder.tvNo.setText(invoiceNo);

                // With no photo the view is cleared, so a recycled view does not show an earlier
                // row's image.
                if (model.Photo != null && !model.Photo.isEmpty()) {
                    Picasso.with(context).load(model.Photo).into(holder.imgPayment);
                } else {
                    Picasso.with(context).cancelRequest(holder.imgPayment);
                    holder.imgPayment.setImageDrawable(null);
                }

                // The listener is reset on every bind, so a recycled row passes its current model.
                holder.imgPayment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onManagerClickEvent.onImageClick(model);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tvNo, tvDeliveryDate, tvPaymentType, tvRemark, tvAmount, tvPaymentRemark;
        ImageView imgPayment;
        LinearLayout ll;

        /**
         * Looks up the row_payment_details views once per inflated row, for onBindViewHolder to
         * fill.
         */
        public Holder(View view) {
            super(view);
            tvDeliveryDate = (TextView) view.findViewById(R.id.tvDeliveryDate);
            tvPaymentType = (TextView) view.findViewById(R.id.tvPaymentType);
            tvAmount = (TextView) view.findViewById(R.id.tvAmount);
            tvPaymentRemark = (TextView) view.findViewById(R.id.tvPaymentRemark);
            imgPayment = (ImageView) view.findViewById(R.id.imgPayment);
            ll = (LinearLayout) view.findViewById(R.id.ll);
            tvRemark = (TextView) view.findViewById(R.id.tvRemark);
            tvNo = (TextView) view.findViewById(R.id.tvNo);
        }
    }
}
