/*
 * Declares the view references and the pageTitle variable for the activity_company_selection
 * layout: a list, an empty-data message, a progress bar, a footer view and the included header.
 * Static inflate and bind methods resolve that layout through ViewDataBinding and cast the result.
 * Those without a component argument fall back to the default component. A subclass implements
 * setPageTitle and supplies the views through the protected constructor, which registers the
 * header as a contained binding.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.model.PageTitle;

public abstract class ActivityCompanySelectionBinding extends ViewDataBinding {

    @NonNull
    public final View footer;
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCompanyList;
    @NonNull
    public final android.widget.TextView tvNoDataFound;
    /**
     * Holds the last title passed to setPageTitle and is returned by getPageTitle; it stays null
     * until set.
     */
    @Bindable
    protected PageTitle mPageTitle;

    protected ActivityCompanySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View footer
        , HeaderBinding header
        , ProgressBar progress
        , androidx.recyclerview.widget.RecyclerView rvCompanyList
        , android.widget.TextView tvNoDataFound
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.header = header;
        // Makes this binding the header's container, so rebind requests from the header go through
        // here.
        setContainedBinding(this.header);
        this.progress = progress;
        this.rvCompanyList = rvCompanyList;
        this.tvNoDataFound = tvNoDataFound;
    }
    /**
     * Implemented by the concrete subclass. getPageTitle only reads mPageTitle, so a value appears
     * there only once the subclass stores it.
     */
    public abstract void setPageTitle(@Nullable PageTitle pageTitle);
    @Nullable
    public PageTitle getPageTitle() {
        return mPageTitle;
    }
    @NonNull
    public static ActivityCompanySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCompanySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityCompanySelectionBinding>inflateInternal(inflater, R.layout.activity_company_selection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompanySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCompanySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching; the caller adds the returned root.
        return ViewDataBinding.<ActivityCompanySelectionBinding>inflateInternal(inflater, R.layout.activity_company_selection, null, false, bindingComponent);
    }
    public static ActivityCompanySelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCompanySelectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects the root of an activity_company_selection layout; the untyped result of bind is
        // cast to this type.
        return (ActivityCompanySelectionBinding)bind(bindingComponent, view, R.layout.activity_company_selection);
    }
}
