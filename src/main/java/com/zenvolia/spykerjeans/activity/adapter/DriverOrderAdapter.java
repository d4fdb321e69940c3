/*
 * Shows a driver's orders in a RecyclerView, one driver_order_row per OrderModel, filling in the
 * docket number, party name, invoice number and a location built from destination, zone and state.
 * Callers register up to three listeners through onManagerClick, makePhoneCall and onChangeClick.
 * Each bound row hands its OrderModel to the matching listener when the row, the phone text or the
 * change-driver button is tapped. A listener left null makes that tap do nothing. Listeners are
 * read at tap time, so they may be registered after rows are bound.
 */
package com.zenvolia.spykerjeans.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.listener.OnDriverPhoneCall;
import com.zenvolia.spykerjeans.activity.listener.onChnageDriverClick;
import com.zenvolia.spykerjeans.activity.listener.onOrderClickEvent;
import com.zenvolia.spykerjeans.activity.model.OrderModel;

import java.util.List;

public class DriverOrderAdapter extends RecyclerView.Adapter<DriverOrderAdapter.Holder>{
    Context context;
    List<OrderModel> list;
    /**
     * Starts as the same list object as list, and nothing here reassigns either, so the row count
     * and the bound text both come from the caller's list.
     */
    List<OrderModel> filterList;
    LayoutInflater inflater;
    onOrderClickEvent onManagerClickEvent;
    OnDriverPhoneCall phoneCall;
    onChnageDriverClick onChnage;

    /**
     * Stores the row-tap listener, replacing any earlier one; the other two setters below work the
     * same way.
     */
    public void onManagerClick(onOrderClickEvent o) {
        onManagerClickEvent = o;
    }

    public void makePhoneCall(OnDriverPhoneCall o) {
        phoneCall= o;
    }

    public void onChangeClick(onChnageDriverClick k) {
        onChnage = k;

    }

    public DriverOrderAdapter(Context context , List<OrderModel> list) {
        this.context = context;
        this.list = list;
        this.filterList = list;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public DriverOrderAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView  = LayoutInflater.from(context).inflate(R.layout.driver_order_row,parent,false);
        return new Holder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull DriverOrderAdapter.Holder holder, int position) {

        // model comes from filterList and the text from list; they are the same object, so both
        // read the order at position.
        OrderModel model = filterList.get(position);

        if (filterList.size() > 0 && model != null) {
            if(list != null && list.size() >0) {
                // An exception while filling the text views is caught and ignored, so it stops the
                // remaining fields from being set but still lets the click listeners below be
                // attached.
                try {

                    holder.tvOrderNo.setText(list.get(position).DOCKET_NUMBER!= null ? list.get(position).DOCKET_NUMBER : "");
                    holder.tvCompanyName.setText(list.get(position).ORDER_PARTY_NAME!= null ? list.get(position).ORDER_PARTY_NAME : "");
                    holder.tvCompanyPhone.setText( "");
                    holder.tvReceiptNo.setText(list.get(position).ORDER_INVOICE_NO!= null ? list.get(position).ORDER_INVOICE_NO : "");
                    // A null part is left empty, e.g. a null zone gives "Pune  MH".
                    holder.tvLocation.setText((list.get(position).ORDER_DESTINATION != null ? list.get(position).ORDER_DESTINATION : "") + " " + (list.get(position).ORDER_ZONE != null ? list.get(position).ORDER_ZONE : "") + " " + (list.get(position).ORDER_STATE != null ? list.get(position).ORDER_STATE : "")) ;
                }catch (Exception e) {

                }

            }


            // Listeners are attached again on every bind, so a recycled holder always reports the
            // order it currently shows through the captured model.
            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onManagerClickEvent != null) {
                        onManagerClickEvent.onManagerClick(model);
                    }
                }
            });

            holder.tvCompanyPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(phoneCall != null ){
                        phoneCall.makeCall(model);
                    }
                }
            });

            holder.btnChnageDriver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onChnage != null) {
                        onChnage.onChange(model);
                    }

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return filterList != null && filterList.size() > 0  ? filterList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Looks up the row's views once per inflated view, so binding does not repeat findViewById.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tvReceiptNo,tvOrderNo, tvCompanyName, tvLocation , tvCompanyPhone;
        MaterialButton btnChnageDriver;
        RelativeLayout rlMain;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvReceiptNo = itemView.findViewById(R.id.tvReceiptNo);
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
            tvCompanyName = itemView.findViewById(R.id.tvCompanyName);
            tvLocation = itemView.findViewById(R.id.tvLocation);
            tvCompanyPhone = itemView.findViewById(R.id.tvCompanyPhone);
            btnChnageDriver = itemView.findViewById(R.id.btnChnageDriver);
            rlMain = itemView.findViewById(R.id.rlMain);

        }
    }
}
