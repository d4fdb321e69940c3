/*
 * RecyclerView adapter with search over UserModel entries shown as dashboard_row cards. The text
 * it shows depends on the simple class name of the Context it was built with:
 * AreaManager_Dashboard gets a company contact line and a pending-order count,
 * ActivityCompanySelection gets the count, and any other screen gets a location icon. ListNormal
 * holds the full list given to the constructor and list holds the entries shown. getFilter
 * searches ListNormal by name, and also by party code on those two screens, then swaps list on the
 * UI thread. Card, phone and photo taps pass the model to callbacks registered beforehand, and
 * each tap is ignored while its callback is unset.
 */
package com.zenvolia.spykerjeans.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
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

import java.util.ArrayList;
import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.Holder> implements Filterable {

    Context context;
    LayoutInflater inflater;
    /**
     * ListNormal is the unfiltered source for every search, while list is what the rows and the
     * count read, and each filter result replaces it.
     */
    List<UserModel> list,ListNormal;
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

    public DashboardAdapter(Context context, List<UserModel> list) {
        this.context = context;
        this.list = list;
        // Both fields start as the caller's own list, and an empty query puts this same object
        // back into list.
        ListNormal = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dashboard_row, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // A null entry skips every step below, leaving the recycled holder with its previous
        // contents.
        final UserModel model = list.get(position);
        if (list.size() > 0 && model != null) {
            // Any exception while binding is swallowed, so a failing step leaves the rest of this
            // row unbound without stopping the list.
            try {
                holder.tvUsername.setText(model.FirstName + " " + model.LastName);
                // The screen is recognised only by the Context's simple class name. Its phone line
                // shows "name | mobile" only when both contact fields are non-empty and is blank
                // otherwise; for example, "A" and "123" give "A | 123".
                if (context.getClass().getSimpleName().equalsIgnoreCase("AreaManager_Dashboard")) {
                    holder.tvPhone.setText(model.CompanyPersonName != null && !model.CompanyPersonName.isEmpty() && model.CompanyPersonMobile != null && !model.CompanyPersonMobile.isEmpty() ? model.CompanyPersonName + " | " + model.CompanyPersonMobile  : "");
                } else {
                    holder.tvPhone.setText(model.Phone != null ? model.Phone : "");
                }

                if (model.Image != null && !model.Image.isEmpty()) {
                    Picasso.with(context).load(model.Image).into(holder.imgProfile);
                } else {
                    Picasso.with(context).load(R.drawable.default_avatar).into(holder.imgProfile);
                }

                // Pending count uses the singular for 0 and 1: 0 gives "0 order pending" and 2
                // gives "2 orders pending". Other screens start from blank text with the location
                // icon.
                if(context.getClass().getSimpleName().equalsIgnoreCase("AreaManager_Dashboard")||context.getClass().getSimpleName().equalsIgnoreCase("ActivityCompanySelection")){
                    holder.tvLocation.setText(model.PendingOrderCount <= 1 ? model.PendingOrderCount + " order pending" : model.PendingOrderCount + " orders pending");
                    holder.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list, 0, 0, 0);
                }else{
                    holder.tvLocation.setText("");
                    holder.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location, 0, 0, 0);
                }

                // Regions and then State overwrite the text chosen above, and State wins when both
                // are set. The icon from the branch above stays, so on AreaManager_Dashboard a
                // non-empty State replaces the pending count but keeps the list icon.
                if (model.Regions != null && !model.Regions.isEmpty()) {
                    holder.tvLocation.setText(model.Regions);
                }
                if (model.State != null && !model.State.isEmpty()) {
                    holder.tvLocation.setText(model.State);
                }

                // The listener is set again on each bind so its closure holds the model now in
                // this recycled holder.
                holder.rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onManagerClickEvent != null) {
                            onManagerClickEvent.onManagerClick(model);
                        }
                    }
                });

                // Both branches set all four view properties, so a recycled holder cannot carry
                // over another item's selected look.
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

                // Phone and photo taps pass the same model to separate callbacks, and each does
                // nothing while its callback is unset.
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
    public int getItemCount() {
        // Counts the current list, which is the filtered result after a search and the full list
        // otherwise.
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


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

    /**
     * Each call builds a new Filter. Calling filter(query) on it runs performFiltering on a worker
     * thread and publishResults on the UI thread.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // Matching is a case-insensitive substring test against lowercased fields; for
                // example, "an" matches a FirstName of "Grant".
                String charString = charSequence.toString().toLowerCase();
                if (charString.isEmpty()) {
                    // An empty query publishes ListNormal itself, not a copy, which brings back
                    // every entry.
                    filterResults.values = ListNormal;
                } else {
                    List<UserModel> filteredList = new ArrayList<>();
                    for (UserModel row : ListNormal) {
                        // match on first or last name; on the area manager and company screens the party code too
                        if (context.getClass().getSimpleName().equalsIgnoreCase("AreaManager_Dashboard") || context.getClass().getSimpleName().equalsIgnoreCase("ActivityCompanySelection")) {
                            // A null FirstName, LastName or PatyCode does not match.
                            if (row.FirstName != null && row.FirstName.toLowerCase().contains(charString.toString()) || row.LastName != null && row.LastName.toLowerCase().contains(charString.toString()) || row.PatyCode != null && row.PatyCode.toLowerCase().contains(charString.toString())) {
                                filteredList.add(row);
                            }
                        }else {
                            // Other screens ignore PatyCode and match on FirstName or LastName
                            // only.
                            if (row.FirstName != null && row.FirstName.toLowerCase().contains(charString.toString()) || row.LastName != null && row.LastName.toLowerCase().contains(charString.toString())) {
                                filteredList.add(row);
                            }
                        }
                    }

                    // list itself is assigned only in publishResults, on the UI thread.
                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing list and then calling notifyDataSetChanged rebinds every visible row
                // from the new contents.
                list = (ArrayList<UserModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
