/*
 * Adapts a list of PaymentModel entries for an AdapterView, one order_number_single view per entry
 * showing its INVOICE_NO. Entries with clickable equal to 1 are drawn in white on the app colour,
 * and all others in black on white. Tapping an entry's text passes that PaymentModel to the
 * OnOrderClick set through OrderClick. addItemAtZero can put a placeholder entry at the top.
 */
package com.zenvolia.spykerjeans.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.listener.OnOrderClick;
import com.zenvolia.spykerjeans.activity.model.PaymentModel;

import java.util.List;

public class OrderNoAdapter extends BaseAdapter {
    List<PaymentModel> list;
    Context context;
    LayoutInflater inflater;
    OnOrderClick click;

    public OrderNoAdapter(List<PaymentModel> list, Context context) {
        this.list = list;
        this.context  =context;
        this.inflater = LayoutInflater.from(context);
    }

    public void OrderClick(OnOrderClick o) {
        this.click = o;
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Inflates only when no view is offered for reuse, and stores the Holder as the view's tag
        // so a recycled view gets its TextView back without another lookup.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.order_number_single , parent , false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }

        holder.tvOrdeRNo.setText(list.get(position).INVOICE_NO);
        // Both branches set the text and background colours, so a reused view never keeps the
        // colours of the other state.
        if(list.get(position).clickable == 1) {
            holder.tvOrdeRNo.setTextColor(Color.parseColor("#ffffff"));
            holder.tvOrdeRNo.setBackgroundColor(context.getColor(R.color.app_color));
        }else {
            holder.tvOrdeRNo.setTextColor(Color.parseColor("#000000"));
            holder.tvOrdeRNo.setBackgroundColor(context.getColor(R.color.white));
        }


        holder.tvOrdeRNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // click is called directly, so OrderClick must have set a listener before any
                // entry is tapped.
                click.onClick(list.get(position));
            }
        });


        return convertView;
    }

    /**
     * Inserts into the list object passed to the constructor, so the caller's list grows too and
     * must allow add; the entry gets ORDER_ID 0 and a fixed label.
     */
    public void addItemAtZero() {
        PaymentModel model = new PaymentModel();
        model.ORDER_ID = 0;
        model.INVOICE_NO = "----Select Invoice----";
        list.add(0,model);
    }


    public class Holder {
        TextView tvOrdeRNo;

        public Holder(View view) {
            tvOrdeRNo =  view.findViewById(R.id.tvOrderNo);


        }
    }
}
