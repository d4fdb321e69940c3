/*
 * Holds final, typed references to the views of the dashboard layout, all given once by a subclass
 * constructor, plus the bindable pageTitle whose setter subclasses implement. The inflate and bind
 * factories are the only ways in: the overloads without a component add DataBindingUtil's default
 * component and delegate to the deprecated overloads, which pass R.layout.dashboard to
 * ViewDataBinding and cast the returned binding. The header is a nested binding registered as
 * contained during construction.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.model.PageTitle;

/**
 * Base binding for dashboard, the screen of the manager dashboards: the signed-in user's card and
 * the list of managers or parties below it, with the header and its bindable pageTitle.
 */
public abstract class DashboardBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;
    /**
     * Typed only as View, so callers need a cast to use anything widget-specific on it.
     */
    @NonNull
    public final View footer;
    /**
     * The included header's own binding; a subclass forwards this binding's title to it.
     */
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final RoundedImageView imgProfileImage;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView rvManager;
    @NonNull
    public final TextView tvManager;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNoDataFound;
    @NonNull
    public final TextView tvPhone;
    /**
     * Written only through setPageTitle, which the Impl forwards to the header.
     */
    @Bindable
    protected PageTitle mPageTitle;

    /**
     * A subclass passes its mapped views in exactly this parameter order, so a change to the
     * layout's views needs matching changes in both argument lists.
     */
    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , View footer
        , HeaderBinding header
        , RoundedImageView imgProfileImage
        , LinearLayout ll
        , ProgressBar progress
        , RecyclerView rvManager
        , TextView tvManager
        , TextView tvName
        , TextView tvNoDataFound
        , TextView tvPhone
    ) {
        // _localFieldCount is the number of observed fields the subclass tracks, such as a
        // contained header.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.footer = footer;
        this.header = header;
        // The header is a contained binding, so it rebinds and follows the lifecycle owner
        // with this one.
        setContainedBinding(this.header);
        this.imgProfileImage = imgProfileImage;
        this.ll = ll;
        this.progress = progress;
        this.rvManager = rvManager;
        this.tvManager = tvManager;
        this.tvName = tvName;
        this.tvNoDataFound = tvNoDataFound;
        this.tvPhone = tvPhone;
    }
    /**
     * The setter is left abstract so the subclass can tie it to its own dirty flags and rebind
     * scheduling.
     */
    public abstract void setPageTitle(@Nullable PageTitle pageTitle);
    @Nullable
    public PageTitle getPageTitle() {
        // Null until a title is set, and after a null is set.
        return mPageTitle;
    }
    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, root supplies layout parameters and, with attachToRoot true,
        // becomes the parent of the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.dashboard and returns its binding, cast here to this
        // type.
        return ViewDataBinding.<DashboardBinding>inflateInternal(inflater, R.layout.dashboard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is returned unattached for the caller to place.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DashboardBinding>inflateInternal(inflater, R.layout.dashboard, null, false, bindingComponent);
    }
    public static DashboardBinding bind(@NonNull View view) {
        // Attaches to views already inflated from the layout rather than creating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DashboardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a dashboard layout.
        return (DashboardBinding)bind(bindingComponent, view, R.layout.dashboard);
    }
}
