/*
 * Feeds a spinner from the caller's list of payment types. Each row inflates order_number_single
 * and keeps its text view in a Holder stored as the view's tag, so a recycled row skips the
 * lookup. addItemAtZero shifts every position up by one.
 */
package com.zenvolia.spykerjeans.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.model.PaymentTypeModel;

import java.util.List;

/**
 * Spinner adapter of payment types, one type name per row.
 */
public class PaymentTypeAdapter extends BaseAdapter {
    /**
     * Held by reference, so addItemAtZero changes the caller's list too.
     */
    List<PaymentTypeModel> list;
    Context context;
    LayoutInflater inflater;

    public PaymentTypeAdapter(List<PaymentTypeModel> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart; callers go by position or
        // getItem.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_number_single, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.tvPaymentType.setText(list.get(position).PaymentType);

        return convertView;
    }

    /**
     * Puts a placeholder first with id 0, as OrderNoAdapter does; its type text is not empty, so
     * the selection listener can compare it. The list must accept adds.
     */
    public void addItemAtZero() {
        PaymentTypeModel model = new PaymentTypeModel();
        model.PaymentID = 0;
        model.PaymentType = "----Select Payment Type----";
        list.add(0, model);
        notifyDataSetChanged();
    }


    public class Holder {
        TextView tvPaymentType;

        public Holder(View view) {
            // The layout is shared with order numbers, so the type text goes into its tvOrderNo
            // view.
            tvPaymentType = view.findViewById(R.id.tvOrderNo);
        }
    }
}
