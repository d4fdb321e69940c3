/*
 * Holds final, typed references to the views of the company_dashboard layout, all supplied once by
 * a subclass constructor, plus the pageTitle value whose setter subclasses implement. The static
 * inflate and bind methods are the entry points: the overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.company_dashboard to ViewDataBinding and cast the result to this type. The header field
 * is itself a binding and is registered as contained while the constructor runs.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.model.PageTitle;

/**
 * Base binding for company_dashboard, a party's dashboard: its card, the orders and payments
 * entries, its contacts and its current orders, with the header and its bindable pageTitle.
 */
public abstract class CompanyDashboardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnCurrentOrder;
    @NonNull
    public final CardView card;
    /**
     * A binding rather than a view: the included header, whose setPageTitle the subclass calls
     * with this binding's title.
     */
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final RoundedImageView imgProfileImage;
    @NonNull
    public final RecyclerView lvCurrentOrder;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RelativeLayout rlOrder;
    @NonNull
    public final RelativeLayout rlPayment;
    @NonNull
    public final RecyclerView rvOrder;
    @NonNull
    public final TextView tvMsg;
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
     * The parameter order is fixed: the Impl casts slots from its mapped array in exactly this
     * order, so adding or reordering a view means changing the Impl's argument list too.
     */
    protected CompanyDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnCurrentOrder
        , CardView card
        , HeaderBinding header
        , RoundedImageView imgProfileImage
        , RecyclerView lvCurrentOrder
        , ProgressBar progress
        , RelativeLayout rlOrder
        , RelativeLayout rlPayment
        , RecyclerView rvOrder
        , TextView tvMsg
        , TextView tvName
        , TextView tvNoDataFound
        , TextView tvPhone
    ) {
        // _localFieldCount tells the base class how many observed fields the subclass tracks; the
        // Impl passes 1, for the header.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCurrentOrder = btnCurrentOrder;
        this.card = card;
        this.header = header;
        // The header is a contained binding, so it rebinds and follows the lifecycle owner
        // with this one.
        setContainedBinding(this.header);
        this.imgProfileImage = imgProfileImage;
        this.lvCurrentOrder = lvCurrentOrder;
        this.progress = progress;
        this.rlOrder = rlOrder;
        this.rlPayment = rlPayment;
        this.rvOrder = rvOrder;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
        this.tvNoDataFound = tvNoDataFound;
        this.tvPhone = tvPhone;
    }
    /**
     * The Impl stores the value, marks its dirty bit and requests a rebind instead of touching
     * views directly.
     */
    public abstract void setPageTitle(@Nullable PageTitle pageTitle);
    @Nullable
    public PageTitle getPageTitle() {
        // Null until setPageTitle runs, and null again after it is given null.
        return mPageTitle;
    }
    @NonNull
    public static CompanyDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the inflated
        // view's parent, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CompanyDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, which is cast to this type.
        return ViewDataBinding.<CompanyDashboardBinding>inflateInternal(inflater, R.layout.company_dashboard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CompanyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view
        // where it wants.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CompanyDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CompanyDashboardBinding>inflateInternal(inflater, R.layout.company_dashboard, null, false, bindingComponent);
    }
    public static CompanyDashboardBinding bind(@NonNull View view) {
        // Binds views that already exist in the hierarchy instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CompanyDashboardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a company_dashboard layout.
        return (CompanyDashboardBinding)bind(bindingComponent, view, R.layout.company_dashboard);
    }
}
