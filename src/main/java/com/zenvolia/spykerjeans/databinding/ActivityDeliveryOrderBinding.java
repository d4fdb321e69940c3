/*
 * Declares the layout's views as final fields along with the pageTitle variable, and leaves
 * setPageTitle to a subclass. Instances come from the static inflate and bind methods. Those
 * called without a binding component pass DataBindingUtil.getDefaultComponent(), and every path
 * names R.layout.activity__delivery_order.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.model.PageTitle;

/**
 * Base binding for activity__delivery_order: a driver's order list, with the header and its
 * bindable pageTitle.
 */
public abstract class ActivityDeliveryOrderBinding extends ViewDataBinding {

    /**
     * The included header layout's own binding, which takes the page title.
     */
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView rvOrders;
    @NonNull
    public final TextView tvNoDataFound;
    /**
     * Written only through setPageTitle, which the Impl forwards to the header.
     */
    @Bindable
    protected PageTitle mPageTitle;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the views arrive
     * already found in the inflated layout.
     */
    protected ActivityDeliveryOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderBinding header
        , ProgressBar progress
        , RecyclerView rvOrders
        , TextView tvNoDataFound
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        // The header is a contained binding, so it rebinds and follows the lifecycle owner
        // with this one.
        setContainedBinding(this.header);
        this.progress = progress;
        this.rvOrders = rvOrders;
        this.tvNoDataFound = tvNoDataFound;
    }
    public abstract void setPageTitle(@Nullable PageTitle pageTitle);
    @Nullable
    public PageTitle getPageTitle() {
        // Null until setPageTitle is called.
        return mPageTitle;
    }
    @NonNull
    public static ActivityDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument version, with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns its binding.
        return ViewDataBinding.<ActivityDeliveryOrderBinding>inflateInternal(inflater, R.layout.activity__delivery_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is not attached and its root layout parameters are not
        // resolved against one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityDeliveryOrderBinding>inflateInternal(inflater, R.layout.activity__delivery_order, null, false, bindingComponent);
    }
    public static ActivityDeliveryOrderBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDeliveryOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a activity__delivery_order layout.
        return (ActivityDeliveryOrderBinding)bind(bindingComponent, view, R.layout.activity__delivery_order);
    }
}
