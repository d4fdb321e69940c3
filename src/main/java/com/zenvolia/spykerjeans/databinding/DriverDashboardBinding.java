/*
 * Declares the driver dashboard's view references and its bindable PageTitle, and offers static
 * ways to obtain a binding for R.layout.driver_dashboard. The inflate overloads build the layout
 * and bind wraps an already inflated view, both through ViewDataBinding helpers. When no component
 * is given, DataBindingUtil's default component is used. A subclass implements setPageTitle and
 * passes the views to the protected constructor, which stores each one once.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenvolia.spykerjeans.R;

/**
 * Every view field is final and assigned only in the constructor, so the references stay fixed for
 * the binding's life. Only mPageTitle changes afterwards.
 */
public abstract class DriverDashboardBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCurrentDelivery;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnNextOrder;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.view.View footer;
    @NonNull
    public final com.zenvolia.spykerjeans.databinding.HeaderBinding header;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imgProfileImage;
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOrders;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNoDataFound;
    @NonNull
    public final android.widget.TextView tvPhone;
    /**
     * Read by getPageTitle and written by the subclass's setPageTitle. It stays null until a title
     * is set.
     */
    @Bindable
    protected com.zenvolia.spykerjeans.activity.model.PageTitle mPageTitle;

    /**
     * _localFieldCount goes straight to the superclass. Views must be passed in exactly this
     * parameter order, since nothing checks that a view lands in the right field.
     */
    protected DriverDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnCurrentDelivery, com.google.android.material.button.MaterialButton btnNextOrder
        , androidx.cardview.widget.CardView card, android.view.View footer
        , com.zenvolia.spykerjeans.databinding.HeaderBinding header
        , com.makeramen.roundedimageview.RoundedImageView imgProfileImage, android.widget.LinearLayout ll
        , android.widget.ProgressBar progress, androidx.recyclerview.widget.RecyclerView rvOrders
        , android.widget.TextView tvName, android.widget.TextView tvNoDataFound
        , android.widget.TextView tvPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCurrentDelivery = btnCurrentDelivery;
        this.btnNextOrder = btnNextOrder;
        this.card = card;
        this.footer = footer;
        this.header = header;
        // Links the included header binding to this one as soon as its field is assigned.
        setContainedBinding(this.header);
        this.imgProfileImage = imgProfileImage;
        this.ll = ll;
        this.progress = progress;
        this.rvOrders = rvOrders;
        this.tvName = tvName;
        this.tvNoDataFound = tvNoDataFound;
        this.tvPhone = tvPhone;
    }
    /**
     * The implementation stores the title, marks its dirty bit and requests a rebind.
     */
    public abstract void setPageTitle(@Nullable com.zenvolia.spykerjeans.activity.model.PageTitle pageTitle);
    @Nullable
    public com.zenvolia.spykerjeans.activity.model.PageTitle getPageTitle() {
        return mPageTitle;
    }
    @NonNull
    public static DriverDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DriverDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates driver_dashboard, attaches it to root only when attachToRoot is
        // true, and returns the binding typed as DriverDashboardBinding.
        return androidx.databinding.ViewDataBinding.<DriverDashboardBinding>inflateInternal(inflater, R.layout.driver_dashboard, root, attachToRoot, component);
    }
    @NonNull
    public static DriverDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DriverDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return androidx.databinding.ViewDataBinding.<DriverDashboardBinding>inflateInternal(inflater, R.layout.driver_dashboard, null, false, component);
    }
    @NonNull
    public static DriverDashboardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DriverDashboardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on view having been inflated from driver_dashboard, the layout id given
        // to bind.
        return (DriverDashboardBinding)bind(component, view, R.layout.driver_dashboard);
    }
}
