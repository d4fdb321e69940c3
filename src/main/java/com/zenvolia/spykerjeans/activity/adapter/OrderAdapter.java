/*
 * Lists orders in a RecyclerView using order_row and offers a search over invoice numbers.
 * filterListNormal keeps the full list given to the constructor, while filterList holds what is
 * shown. getFilter builds a Filter whose performFiltering selects from filterListNormal and whose
 * publishResults swaps the result into filterList and redraws. Each row shows the invoice date,
 * invoice number, a coloured status with an arrow, and either the SO number or a box count,
 * depending on whether the transporter status is complete. Tapping a row passes its OrderModel to
 * the listener set through onManagerClick.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.listener.onOrderClickEvent;
import com.zenvolia.spykerjeans.activity.model.OrderModel;
import com.zenvolia.spykerjeans.activity.util.Util;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.Holder> implements Filterable {
    Context context;
    List<OrderModel> list;
    List<OrderModel> filterList;
    /**
     * Never replaced, so every search runs over the original list, and clearing the query brings
     * it all back.
     */
    List<OrderModel> filterListNormal;
    LayoutInflater inflater;
    onOrderClickEvent onManagerClickEvent;

    public void onManagerClick(onOrderClickEvent o) {
        onManagerClickEvent = o;
    }

    public OrderAdapter(Context context , List<OrderModel> list) {
        this.context = context;
        this.list = list;
        this.filterList = list;
        this.filterListNormal = list;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView  = LayoutInflater.from(context).inflate(R.layout.order_row,parent,false);
        return new Holder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        OrderModel model = filterList.get(position);

        if (filterList.size() > 0 && model != null) {
                    // Only a non-empty date goes through Util.parseDate; a null or empty one is
                    // set as it is, which also shows an empty field.
                    if (model.ORDER_INVOICE_DATE != null && !model.ORDER_INVOICE_DATE.isEmpty()) {
                        holder.tvOrderDate.setText(Util.parseDate(model.ORDER_INVOICE_DATE));
                    } else {
                        holder.tvOrderDate.setText(model.ORDER_INVOICE_DATE);
                    }
                    // Prefixed with "#", so invoice 1042 shows "#1042"; a null number shows
                    // nothing.
                    holder.tvOrderNo.setText(model.ORDER_INVOICE_NO != null ? "#"+ model.ORDER_INVOICE_NO : "");
                    if(model.TRANSPORTER_STATUS != null && !model.TRANSPORTER_STATUS.isEmpty()) {
                        holder.tvOrderStatus.setText(model.TRANSPORTER_STATUS);
                        // The comparison ignores case, so "Complete" and "COMPLETE" both count as
                        // complete.
                        if(model.TRANSPORTER_STATUS.equalsIgnoreCase("complete")) {
                            holder.tvOrderStatus.setTextColor(Color.parseColor("#38CE04"));
                        }else {
                            holder.tvOrderStatus.setTextColor(Color.parseColor("#E52445"));
                        }
                    }

                    if(model.TRANSPORTER_STATUS != null && model.TRANSPORTER_STATUS.equalsIgnoreCase("complete")) {
                        // Completed orders show the SO number with a receipt icon; concatenating
                        // with "" turns the value into text.
                        holder.tvOrder.setText(""+model.SO_NO);
                        holder.tvOrder.setCompoundDrawablesWithIntrinsicBounds(R.drawable.receipt,0,0,0);
                    }else {
                        // The word is plural only above one: 0 gives "0 Box", 1 gives "1 Box" and
                        // 3 gives "3 Boxes"; a box icon is shown with it.
                        holder.tvOrder.setText(model.ORDER_BOX <=1  ?  model.ORDER_BOX+" Box" : model.ORDER_BOX + " Boxes");
                        holder.tvOrder.setCompoundDrawablesWithIntrinsicBounds(R.drawable.box,0,0,0);

                    }

            if(model.TRANSPORTER_STATUS != null && model.TRANSPORTER_STATUS.equalsIgnoreCase("complete")) {
                holder.img.setImageResource(R.drawable.green_right_arrow);
            }else {
                holder.img.setImageResource(R.drawable.redright_arrow);
                // Any status other than complete, including null, shows as "Pending Dispatch" in
                // red, replacing the text and colour set above.
                holder.tvOrderStatus.setText("Pending Dispatch");
                holder.tvOrderStatus.setTextColor(Color.parseColor("#E52445"));
            }


            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so onManagerClick must be
                    // called before any row can be tapped.
                    onManagerClickEvent.onManagerClick(model);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return filterList != null && filterList.size() > 0  ? filterList.size() : 0;
    }

    @Override
    public Filter getFilter() {
       // android.widget.Filter runs performFiltering on a worker thread and publishResults on the
       // main thread, so the shown list changes only on the UI thread.
       return new Filter() {
           @Override
           protected FilterResults performFiltering(CharSequence constraint) {
               FilterResults results = new FilterResults();
               // An empty query publishes the full list object itself, not a copy.
               if(constraint.toString().isEmpty()) {
                   results.values = filterListNormal;
               }else {
                   List<OrderModel> lTemp = new ArrayList<>();

                   for(OrderModel model : filterListNormal) {
                       // Matching ignores case and finds the query anywhere in the invoice number;
                       // a row without an invoice number never matches.
                       if(model.ORDER_INVOICE_NO != null && model.ORDER_INVOICE_NO.toLowerCase().contains(constraint.toString().toLowerCase())) {
                           lTemp.add(model);
                       }
                   }

                   results.values = lTemp;
               }

               return results;
           }



           @Override
           protected void publishResults(CharSequence constraint, FilterResults results) {
               // Replacing filterList changes what getItemCount and onBindViewHolder read, and
               // notifyDataSetChanged makes the RecyclerView rebind every visible row.
               filterList = (ArrayList<OrderModel>) results.values;
               notifyDataSetChanged();
           }
       };
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Caches the row's views once per inflated layout.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tvOrderNo,tvOrderDate, tvOrder, tvOrderStatus;
        RelativeLayout rlMain;
        ImageView img;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
            tvOrderDate = itemView.findViewById(R.id.tvOrderDate);
            tvOrder = itemView.findViewById(R.id.tvOrder);
            tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
            rlMain = itemView.findViewById(R.id.rlMain);
            img = itemView.findViewById(R.id.img);

        }
    }
}
