/*
 * Exposes the views of act_payment_detail as typed final fields: a payment-type spinner, amount,
 * orders, remark and type-detail inputs with their TextInputLayout wrappers, two images, a save
 * button and a progress bar. It also carries one bindable PageTitle. Instances come only from the
 * static inflate or bind factories, which pass R.layout.act_payment_detail to the data binding
 * library. A concrete subclass locates the views and implements setPageTitle. The header is a
 * nested binding registered as a child of this one.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.model.PageTitle;

/**
 * Abstract, so a subclass must supply setPageTitle and fill every field through the constructor.
 */
public abstract class ActPaymentDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final TextInputEditText edtOrders;

  @NonNull
  public final TextInputEditText edtRemark;

  @NonNull
  public final TextInputEditText edtTypeDetail;

  @NonNull
  public final View footer;

  /**
   * Binding for an included header layout rather than a plain view.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgSignature;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlPaymentType;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final Spinner spPaymentType;

  @NonNull
  public final TextInputLayout tiAmount;

  @NonNull
  public final TextInputLayout tiOrders;

  @NonNull
  public final TextInputLayout tiRemark;

  @NonNull
  public final TextInputLayout tiTypeDetail;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAdd;

  @Bindable
  protected PageTitle mPageTitle;

  /**
   * Each view arrives already located by the subclass; the argument order must match the field
   * each one is stored in.
   */
  protected ActPaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, TextInputEditText edtAmount, TextInputEditText edtOrders,
      TextInputEditText edtRemark, TextInputEditText edtTypeDetail, View footer, HeaderBinding header,
      ImageView img, ImageView imgSignature, ProgressBar progress, RelativeLayout rlPaymentType,
      RelativeLayout rlPhoto, Spinner spPaymentType, TextInputLayout tiAmount,
      TextInputLayout tiOrders, TextInputLayout tiRemark, TextInputLayout tiTypeDetail,
      TextView tv1, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edtAmount = edtAmount;
    this.edtOrders = edtOrders;
    this.edtRemark = edtRemark;
    this.edtTypeDetail = edtTypeDetail;
    this.footer = footer;
    this.header = header;
    // Makes the header a contained binding so its rebinds and lifecycle follow this binding; it
    // must come after the field is assigned.
    setContainedBinding(this.header);
    this.img = img;
    this.imgSignature = imgSignature;
    this.progress = progress;
    this.rlPaymentType = rlPaymentType;
    this.rlPhoto = rlPhoto;
    this.spPaymentType = spPaymentType;
    this.tiAmount = tiAmount;
    this.tiOrders = tiOrders;
    this.tiRemark = tiRemark;
    this.tiTypeDetail = tiTypeDetail;
    this.tv1 = tv1;
    this.tvAdd = tvAdd;
  }

  public abstract void setPageTitle(@Nullable PageTitle pageTitle);

  @Nullable
  public PageTitle getPageTitle() {
    // Returns the last value stored by setPageTitle, or null if none was set.
    return mPageTitle;
  }

  @NonNull
  public static ActPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds; root is the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<ActPaymentDetailBinding>inflateInternal(inflater, R.layout.act_payment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<ActPaymentDetailBinding>inflateInternal(inflater, R.layout.act_payment_detail, null, false, component);
  }

  public static ActPaymentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActPaymentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from act_payment_detail, and the result is cast to this
    // type.
    return (ActPaymentDetailBinding)bind(component, view, R.layout.act_payment_detail);
  }
}
