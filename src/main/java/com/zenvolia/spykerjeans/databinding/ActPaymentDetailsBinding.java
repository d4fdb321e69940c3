/*
 * Declares the view references and the pageTitle variable for the act_payment_details layout,
 * together with static entry points that inflate or bind that layout. Each inflate and bind
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * counterpart. That counterpart calls into ViewDataBinding with R.layout.act_payment_details and
 * casts the result to this type. The concrete subclass supplies setPageTitle and fills the final
 * fields through the protected constructor, which also registers the header as a contained
 * binding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.model.PageTitle;

public abstract class ActPaymentDetailsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardInvoice;
    @NonNull
    public final androidx.cardview.widget.CardView cardone;
    @NonNull
    public final View footer;
    /**
     * Holds the binding of the included header layout rather than a plain view, so the page title
     * can be handed to it.
     */
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final LinearLayout llCreatedBy;
    @NonNull
    public final androidx.cardview.widget.CardView paymentDetails;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPayment;
    @NonNull
    public final TextView tvCreatedBy;
    @NonNull
    public final TextView tvGSTInvoice;
    @NonNull
    public final TextView tvGrossAmount;
    @NonNull
    public final TextView tvGroupName;
    @NonNull
    public final TextView tvInvoiceDate;
    @NonNull
    public final TextView tvInvoiceNumber;
    @NonNull
    public final TextView tvInvoiceQty;
    @NonNull
    public final TextView tvPartyCode;
    @NonNull
    public final TextView tvPartyName;
    @NonNull
    public final TextView tvSONOTONO;
    @NonNull
    public final TextView tvSite;
    /**
     * Holds the last value given to setPageTitle and is what getPageTitle returns; it stays null
     * until one is set.
     */
    @Bindable
    protected PageTitle mPageTitle;

    /**
     * The parameter order here is the order in which the subclass passes its cast slots. Swapping
     * two TextViews would still compile and would bind the wrong views.
     */
    protected ActPaymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardInvoice
        , androidx.cardview.widget.CardView cardone
        , View footer
        , HeaderBinding header
        , LinearLayout llCreatedBy
        , androidx.cardview.widget.CardView paymentDetails
        , ProgressBar progress
        , androidx.recyclerview.widget.RecyclerView rvPayment
        , TextView tvCreatedBy
        , TextView tvGSTInvoice
        , TextView tvGrossAmount
        , TextView tvGroupName
        , TextView tvInvoiceDate
        , TextView tvInvoiceNumber
        , TextView tvInvoiceQty
        , TextView tvPartyCode
        , TextView tvPartyName
        , TextView tvSONOTONO
        , TextView tvSite
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardInvoice = cardInvoice;
        this.cardone = cardone;
        this.footer = footer;
        this.header = header;
        // Registering the header as contained makes this binding its container, so the header's
        // rebind requests are routed through this binding.
        setContainedBinding(this.header);
        this.llCreatedBy = llCreatedBy;
        this.paymentDetails = paymentDetails;
        this.progress = progress;
        this.rvPayment = rvPayment;
        this.tvCreatedBy = tvCreatedBy;
        this.tvGSTInvoice = tvGSTInvoice;
        this.tvGrossAmount = tvGrossAmount;
        this.tvGroupName = tvGroupName;
        this.tvInvoiceDate = tvInvoiceDate;
        this.tvInvoiceNumber = tvInvoiceNumber;
        this.tvInvoiceQty = tvInvoiceQty;
        this.tvPartyCode = tvPartyCode;
        this.tvPartyName = tvPartyName;
        this.tvSONOTONO = tvSONOTONO;
        this.tvSite = tvSite;
    }
    public abstract void setPageTitle(@Nullable PageTitle pageTitle);
    @Nullable
    public PageTitle getPageTitle() {
        return mPageTitle;
    }
    @NonNull
    public static ActPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root. If root is null, nothing is
        // attached.
        return ViewDataBinding.<ActPaymentDetailsBinding>inflateInternal(inflater, R.layout.act_payment_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ActPaymentDetailsBinding>inflateInternal(inflater, R.layout.act_payment_details, null, false, bindingComponent);
    }
    public static ActPaymentDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActPaymentDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated act_payment_details layout; the untyped result
        // of bind is cast to this type.
        return (ActPaymentDetailsBinding)bind(bindingComponent, view, R.layout.act_payment_details);
    }
}
