/*
 * RecyclerView adapter that lists orders as row_order rows, each with a box count, a formatted
 * invoice date, an invoice number and a green or red arrow chosen by transporter status. Tapping a
 * row passes its OrderModel to the registered onOrderClickEvent. The constructor points both list
 * and filterList at the same caller list. The row count and the status arrow read filterList,
 * while the text fields read list at the same position.
 */
package com.zenvolia.spykerjeans.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.listener.onOrderClickEvent;
import com.zenvolia.spykerjeans.activity.model.OrderModel;
import com.zenvolia.spykerjeans.activity.util.Util;

import java.util.List;

public class CurrentOrder extends RecyclerView.Adapter<CurrentOrder.Holder> {

    Context context;
    LayoutInflater inflater;
    List<OrderModel> list;
    List<OrderModel> filterList;
    onOrderClickEvent onManagerClickEvent;

    public void onManagerClick(onOrderClickEvent onManagerClickEvent) {
        this.onManagerClickEvent = onManagerClickEvent;
    }

    /**
     * Stores the caller's list without copying it, so list and filterList refer to one object.
     */
    public CurrentOrder(Context context, List<OrderModel> list) {
        this.context = context;
        this.list = list;
       this.filterList=list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_order, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // A null entry skips all binding, so the recycled row keeps its previous contents and
        // click listener.
        final OrderModel model = filterList.get(position);
        if (filterList.size() > 0 && model != null) {
            if (list != null && list.size() > 0) {

                // Uses the singular for 0 and 1 and the plural above that: 1 gives "1 Box", 0
                // gives "0 Box" and 3 gives "3 Boxes".
                holder.tvOrder.setText(list.get(position).ORDER_BOX <= 1 ? list.get(position).ORDER_BOX + " Box" : list.get(position).ORDER_BOX + " Boxes");
                // Util.parseDate only ever receives a non-empty string, and a null or empty date
                // shows as blank.
                holder.tvOrderDate.setText(list.get(position).ORDER_INVOICE_DATE != null && !list.get(position).ORDER_INVOICE_DATE.isEmpty() ? Util.parseDate(list.get(position).ORDER_INVOICE_DATE) : "");
                holder.tvOrderNo.setText(list.get(position).ORDER_INVOICE_NO != null ? list.get(position).ORDER_INVOICE_NO : "");

                // Only a status equal to "complete", ignoring case, gets the green arrow; null,
                // empty or any other value gets the red one.
                if (model.TRANSPORTER_STATUS != null && !model.TRANSPORTER_STATUS.isEmpty()) {
                    if (model.TRANSPORTER_STATUS.equalsIgnoreCase("complete")) {
                        holder.img.setImageResource(R.drawable.green_right_arrow);
                    } else {
                        holder.img.setImageResource(R.drawable.redright_arrow);
                    }
                } else {
                    holder.img.setImageResource(R.drawable.redright_arrow);
                }
            }


            // The callback is called without a null check, so onManagerClick must be called before
            // any row can be tapped.
            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onManagerClickEvent.onManagerClick(model);
                }
            });
        }
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null or empty filterList gives zero rows instead of throwing.
        return filterList != null && filterList.size() > 0 ? filterList.size() : 0;
    }

    /**
     * Caches the row_order views once per holder so that binding avoids repeated findViewById
     * calls.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tvOrder, tvOrderNo, tvOrderDate;
        ImageView img;
        RelativeLayout rlMain;

        public Holder(View itemView) {
            super(itemView);
            tvOrder = (TextView) itemView.findViewById(R.id.tvOrder);
            tvOrderNo = (TextView) itemView.findViewById(R.id.tvOrderNo);
            tvOrderDate = (TextView) itemView.findViewById(R.id.tvOrderDate);
            rlMain = (RelativeLayout) itemView.findViewById(R.id.rlMain);
            img = (ImageView) itemView.findViewById(R.id.img);
        }
    }
}
