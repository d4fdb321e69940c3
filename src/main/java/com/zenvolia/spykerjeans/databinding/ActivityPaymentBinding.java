/*
 * Holds the views of the payment layout as final public fields, plus the pageTitle variable. A
 * subclass must implement setPageTitle and supply the views. Each static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_payment. Each bind overload ends in
 * ViewDataBinding.bind with the same layout. The overloads without a component pass
 * DataBindingUtil's default component.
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
 * Base binding for activity_payment: the pending and paid tabs over a party's payments, with the
 * header and its bindable pageTitle.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {

    /**
     * The header's own binding. It gets its title only through this binding's pageTitle.
     */
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final ProgressBar progress;
    /**
     * The list of payments is named rvPayment here, not rvOrders.
     */
    @NonNull
    public final RecyclerView rvPayment;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvNoDataFound;
    @NonNull
    public final TextView tvPending;
    /**
     * Written only through setPageTitle, which the Impl forwards to the header.
     */
    @Bindable
    protected PageTitle mPageTitle;

    /**
     * Called by the subclass with views already found. _localFieldCount is 1 there, for the
     * header.
     */
    protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderBinding header
        , ProgressBar progress
        , RecyclerView rvPayment
        , TextView tvComplete
        , TextView tvNoDataFound
        , TextView tvPending
    ) {
        // The base binding must exist before the header can be registered as contained.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        // The header is a contained binding, so it rebinds and follows the lifecycle owner
        // with this one.
        setContainedBinding(this.header);
        this.progress = progress;
        this.rvPayment = rvPayment;
        this.tvComplete = tvComplete;
        this.tvNoDataFound = tvNoDataFound;
        this.tvPending = tvPending;
    }
    /**
     * A subclass stores the value, sets its dirty bit and asks for a rebind.
     */
    public abstract void setPageTitle(@Nullable PageTitle pageTitle);
    @Nullable
    public PageTitle getPageTitle() {
        return mPageTitle;
    }
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is typed to this abstract class.
        return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_payment, using the default component.
     */
    public static ActivityPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a activity_payment layout.
        return (ActivityPaymentBinding)bind(bindingComponent, view, R.layout.activity_payment);
    }
}
