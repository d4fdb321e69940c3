/*
 * Declares the driver detail screen's view references, including image and signature areas, order
 * and company text fields, and the included header. It also holds a bindable PageTitle and
 * provides static inflate and bind helpers for R.layout.driver_detail. Each helper without a
 * component argument delegates to its sibling using DataBindingUtil's default component. A
 * subclass implements setPageTitle and supplies all views through the protected constructor, whose
 * parameter order is fixed.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenvolia.spykerjeans.R;

/**
 * The 29 final view fields are each assigned exactly once in the constructor. mPageTitle is the
 * only mutable state.
 */
public abstract class DriverDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSave;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final androidx.cardview.widget.CardView currentCeliveryCard;
    @NonNull
    public final android.view.View footer;
    @NonNull
    public final com.zenvolia.spykerjeans.databinding.HeaderBinding header;
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final android.widget.ImageView imgClick;
    @NonNull
    public final android.widget.ImageView imgPhoto1;
    @NonNull
    public final android.widget.ImageView imgPhoto2;
    @NonNull
    public final android.widget.ImageView imgPhoto3;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imgProfileImage;
    @NonNull
    public final android.widget.ImageView imgSignature;
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final android.widget.LinearLayout ll1;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.RelativeLayout rlImage1;
    @NonNull
    public final android.widget.RelativeLayout rlImage2;
    @NonNull
    public final android.widget.RelativeLayout rlImage3;
    @NonNull
    public final android.widget.RelativeLayout rlSignature;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final android.widget.TextView tvCompanyName;
    @NonNull
    public final android.widget.TextView tvCompanyPhone;
    @NonNull
    public final android.widget.TextView tvDeliveryKM;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOrderNo;
    @NonNull
    public final android.widget.TextView tvOrderStatus;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvReceiptNo;
    /**
     * Read by getPageTitle and written by the subclass's setPageTitle. It is null until a title is
     * set.
     */
    @Bindable
    protected com.zenvolia.spykerjeans.activity.model.PageTitle mPageTitle;

    /**
     * Parameters are in alphabetical order of field name, not layout order. For example, ll comes
     * before ll1 and img before imgClick. Callers must supply views in this same sequence.
     */
    protected DriverDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnSave
        , androidx.cardview.widget.CardView card
        , androidx.cardview.widget.CardView currentCeliveryCard
        , android.view.View footer, com.zenvolia.spykerjeans.databinding.HeaderBinding header
        , android.widget.ImageView img, android.widget.ImageView imgClick
        , android.widget.ImageView imgPhoto1, android.widget.ImageView imgPhoto2
        , android.widget.ImageView imgPhoto3
        , com.makeramen.roundedimageview.RoundedImageView imgProfileImage
        , android.widget.ImageView imgSignature, android.widget.LinearLayout ll
        , android.widget.LinearLayout ll1, android.widget.ProgressBar progress
        , android.widget.RelativeLayout rlImage1, android.widget.RelativeLayout rlImage2
        , android.widget.RelativeLayout rlImage3, android.widget.RelativeLayout rlSignature
        , android.widget.TextView tvAdd, android.widget.TextView tvCompanyName
        , android.widget.TextView tvCompanyPhone, android.widget.TextView tvDeliveryKM
        , android.widget.TextView tvLocation, android.widget.TextView tvName
        , android.widget.TextView tvOrderNo, android.widget.TextView tvOrderStatus
        , android.widget.TextView tvPhone, android.widget.TextView tvReceiptNo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.card = card;
        this.currentCeliveryCard = currentCeliveryCard;
        this.footer = footer;
        this.header = header;
        // Links the included header binding to this one immediately after the field is set.
        setContainedBinding(this.header);
        this.img = img;
        this.imgClick = imgClick;
        this.imgPhoto1 = imgPhoto1;
        this.imgPhoto2 = imgPhoto2;
        this.imgPhoto3 = imgPhoto3;
        this.imgProfileImage = imgProfileImage;
        this.imgSignature = imgSignature;
        this.ll = ll;
        this.ll1 = ll1;
        this.progress = progress;
        this.rlImage1 = rlImage1;
        this.rlImage2 = rlImage2;
        this.rlImage3 = rlImage3;
        this.rlSignature = rlSignature;
        this.tvAdd = tvAdd;
        this.tvCompanyName = tvCompanyName;
        this.tvCompanyPhone = tvCompanyPhone;
        this.tvDeliveryKM = tvDeliveryKM;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPhone = tvPhone;
        this.tvReceiptNo = tvReceiptNo;
    }
    /**
     * Implementations record the title and request a rebind so that it reaches the header.
     */
    public abstract void setPageTitle(@Nullable com.zenvolia.spykerjeans.activity.model.PageTitle pageTitle);
    @Nullable
    public com.zenvolia.spykerjeans.activity.model.PageTitle getPageTitle() {
        return mPageTitle;
    }
    @NonNull
    public static DriverDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DriverDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates driver_detail and attaches it to root only when attachToRoot is true. The
        // result is typed as DriverDetailBinding.
        return androidx.databinding.ViewDataBinding.<DriverDetailBinding>inflateInternal(inflater, R.layout.driver_detail, root, attachToRoot, component);
    }
    @NonNull
    public static DriverDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Supplies the default component and defers to the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DriverDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must place the returned
        // root in a hierarchy.
        return androidx.databinding.ViewDataBinding.<DriverDetailBinding>inflateInternal(inflater, R.layout.driver_detail, null, false, component);
    }
    @NonNull
    public static DriverDetailBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DriverDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on view having been inflated from driver_detail, the layout id passed
        // here.
        return (DriverDetailBinding)bind(component, view, R.layout.driver_detail);
    }
}
