/*
 * RecyclerView adapter that shows one img_row image per DeliveryImages entry. An empty images
 * string shows the add_photo placeholder, and any other value is handed to Picasso to load.
 * Tapping an image passes its entry to the onDriverClick callback, which must be set through
 * onManagerClick before any tap, because the click handler calls it without a null check.
 */
package com.zenvolia.spykerjeans.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.listener.onDriverClick;
import com.zenvolia.spykerjeans.activity.model.DeliveryImages;

import java.util.List;

public class DriverImageAdapter extends RecyclerView.Adapter<DriverImageAdapter.Holder> {
    Context context;
    LayoutInflater inflater;
    List<DeliveryImages> list;
    onDriverClick onManagerClickEvent;

    public void onManagerClick(onDriverClick onManagerClickEvent) {
        this.onManagerClickEvent = onManagerClickEvent;
    }

    /**
     * Keeps the caller's list by reference, so added or replaced images show once the adapter is
     * notified.
     */
    public DriverImageAdapter(Context context, List<DeliveryImages> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.img_row, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // A null entry skips binding entirely, so the recycled view keeps its previous image and
        // listener.
        final DeliveryImages model = list.get(position);
        if (list.size() > 0 && model != null) {

            // Only a non-null empty string picks the placeholder; a null images value falls
            // through to the Picasso branch.
            if (model.images != null && model.images.isEmpty()) {
                holder.imgDelivery.setImageResource(R.drawable.add_photo);
            } else {
                Picasso.with(context).load(model.images).into(holder.imgDelivery);
            }


            // The listener is set again on every bind so the tap reports the entry now shown, not
            // one from an earlier recycled position.
            holder.imgDelivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onManagerClickEvent.onClick(model);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Reads the size straight from the list, which therefore must not be null.
        return list.size();
    }

    /**
     * Holds the single image view looked up from img_row; the cast assumes imgDelivery is an
     * ImageView.
     */
    public class Holder extends RecyclerView.ViewHolder {
        ImageView imgDelivery;

        public Holder(View itemView) {
            super(itemView);
            imgDelivery = (ImageView) itemView.findViewById(R.id.imgDelivery);
        }
    }
}
