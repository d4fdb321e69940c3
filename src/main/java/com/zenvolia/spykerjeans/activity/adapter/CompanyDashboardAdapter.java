/*
 * RecyclerView adapter that shows one dashboard_row card per UserModel, with name, phone, a
 * Picasso-loaded avatar, a location line that depends on role, and a selected or normal look
 * driven by the model's onClick flag. The caller passes in the list and registers callbacks
 * through onManagerClick, makePhoneCall and onPhotoClick. Taps on the card, the phone text and the
 * photo pass the bound model to those callbacks, and a tap does nothing while its callback is
 * unset. The list is held by reference, so the caller's later changes show once the adapter is
 * notified.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.listener.OnPhoneCall;
import com.zenvolia.spykerjeans.activity.listener.OnPhotoClick;
import com.zenvolia.spykerjeans.activity.listener.onManagerClickEvent;
import com.zenvolia.spykerjeans.activity.model.UserModel;

import java.util.List;

public class CompanyDashboardAdapter extends RecyclerView.Adapter<CompanyDashboardAdapter.Holder> {

    Context context;
    LayoutInflater inflater;
    List<UserModel> list;
    onManagerClickEvent onManagerClickEvent;
    OnPhoneCall phoneCall;
    OnPhotoClick photoClick;

    public void onManagerClick(onManagerClickEvent onManagerClickEvent) {
        this.onManagerClickEvent = onManagerClickEvent;
    }

    public void makePhoneCall(OnPhoneCall phoneCall) {
        this.phoneCall = phoneCall;
    }
    public void onPhotoClick(OnPhotoClick photoClick) {
        this.photoClick = photoClick;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and a null list makes getItemCount throw.
     */
    public CompanyDashboardAdapter(Context context, List<UserModel> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dashboard_row, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // A null entry skips every step below, so the recycled holder keeps the text and images of
        // whichever item it last showed.
        final UserModel model = list.get(position);
        if (list.size() > 0 && model != null) {
            // Any exception while binding is swallowed, so a failing step leaves the rest of this
            // row unbound but the list keeps running.
            try {
                // String concatenation turns a null FirstName or LastName into the text "null", so
                // a missing last name shows as "A null".
                holder.tvUsername.setText(model.FirstName + " " + model.LastName);
                holder.tvPhone.setText(model.Phone != null ? model.Phone : "");
                // A null or empty Image URL falls back to the bundled default avatar.
                if (model.Image != null && !model.Image.isEmpty()) {
                    Picasso.with(context).load(model.Image).into(holder.imgProfile);
                } else {
                    Picasso.with(context).load(R.drawable.default_avatar).into(holder.imgProfile);
                }

                // Role 4 shows State, role 3 shows Regions and any other role hides the line; for
                // example, RoleID 3 with Regions null shows an empty line that is still visible.
                if (model.RoleID == 4) {
                    holder.tvLocation.setText(model.State != null ? "" + model.State : "");
                    holder.tvLocation.setVisibility(View.VISIBLE);
                } else if (model.RoleID == 3) {
                    holder.tvLocation.setText(model.Regions != null ? "" + model.Regions : "");
                    holder.tvLocation.setVisibility(View.VISIBLE);
                } else {
                    holder.tvLocation.setVisibility(View.GONE);
                }

                // Listeners are set again on every bind because holders are recycled, so each
                // closure captures the model now shown.
                holder.rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onManagerClickEvent != null) {
                            onManagerClickEvent.onManagerClick(model);
                        }
                    }
                });

                // Both branches set all four view properties, so a recycled holder cannot keep the
                // selected look of a different item.
                if (model.onClick) {
                    holder.rlMain.setBackgroundResource(R.drawable.round_background_border);
                    holder.imgPress.setSelected(true);
                    holder.imgPress.setImageResource(R.drawable.ic_selected);
                    holder.rlImage.setBackgroundResource(R.drawable.circle_image);
                } else {
                    holder.rlMain.setBackgroundResource(R.drawable.round_background);
                    holder.imgPress.setSelected(false);
                    holder.imgPress.setImageResource(R.drawable.ic_normal);
                    holder.rlImage.setBackgroundResource(R.drawable.circle_image_two);
                }

                // Phone and photo taps go to separate callbacks with the same model, and each tap
                // is ignored while its callback is unset.
                holder.tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (phoneCall != null) {
                            phoneCall.makeCall(model);
                        }
                    }
                });

                holder.imgProfile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (photoClick != null) {
                            photoClick.photoClick(model);
                        }
                    }
                });

            } catch (Exception e) {
            }
        }
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row views once per holder. Each cast assumes dashboard_row declares that id
     * with that view type, and a mismatch throws ClassCastException.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tvUsername, tvPhone, tvLocation;
        RoundedImageView imgProfile;
        RelativeLayout rlMain, rlImage;
        ImageView imgPress;

        public Holder(View itemView) {
            super(itemView);
            tvUsername = (TextView) itemView.findViewById(R.id.tvName);
            tvPhone = (TextView) itemView.findViewById(R.id.tvPhone);
            tvLocation = (TextView) itemView.findViewById(R.id.tvLocation);
            imgProfile = (RoundedImageView) itemView.findViewById(R.id.imgProfile);
            rlMain = (RelativeLayout) itemView.findViewById(R.id.rlMain);
            imgPress = (ImageView) itemView.findViewById(R.id.imgPress);
            rlImage = (RelativeLayout) itemView.findViewById(R.id.rlImage);
        }
    }
}
