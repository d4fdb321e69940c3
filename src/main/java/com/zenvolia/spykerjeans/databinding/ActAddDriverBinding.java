/*
 * Typed view holder for the act_add_driver layout. It keeps final references to the form's button,
 * text fields, image, progress bar and included header, plus one bindable PageTitle. All the
 * static inflate and bind methods end in ViewDataBinding, which produces the concrete binding for
 * R.layout.act_add_driver and passes the found views into the protected constructor. Callers read
 * the fields to get input and set the page title through setPageTitle, whose implementation
 * forwards it to the header.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.model.PageTitle;

public abstract class ActAddDriverBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText edFirstName;

  @NonNull
  public final TextInputEditText edLastName;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final TextInputEditText edtTruck;

  @NonNull
  public final View footer;

  /**
   * Binding of the included header layout rather than a plain View, so it has its own bindable
   * state.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RoundedImageView imgProfileImage;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputLayout tiEmail;

  @NonNull
  public final TextInputLayout tiPhone;

  @NonNull
  public final TextInputLayout tiTruckNo;

  /**
   * Written by setPageTitle in the implementation; getPageTitle only reads it.
   */
  @Bindable
  protected PageTitle mPageTitle;

  /**
   * _localFieldCount tells the base class how many observed fields it tracks for change callbacks.
   */
  protected ActAddDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, TextInputEditText edFirstName, TextInputEditText edLastName,
      TextInputEditText edtEmail, TextInputEditText edtPhone, TextInputEditText edtTruck,
      View footer, HeaderBinding header, RoundedImageView imgProfileImage, LinearLayout ll1,
      LinearLayout llName, ProgressBar progress, TextInputLayout tiEmail, TextInputLayout tiPhone,
      TextInputLayout tiTruckNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edFirstName = edFirstName;
    this.edLastName = edLastName;
    this.edtEmail = edtEmail;
    this.edtPhone = edtPhone;
    this.edtTruck = edtTruck;
    this.footer = footer;
    this.header = header;
    // Registers the header as contained in this binding, so a rebind requested by the header is
    // routed through this one.
    setContainedBinding(this.header);
    this.imgProfileImage = imgProfileImage;
    this.ll1 = ll1;
    this.llName = llName;
    this.progress = progress;
    this.tiEmail = tiEmail;
    this.tiPhone = tiPhone;
    this.tiTruckNo = tiTruckNo;
  }

  /**
   * Abstract so the implementation can mark the title dirty and pass it on to the header.
   */
  public abstract void setPageTitle(@Nullable PageTitle pageTitle);

  @Nullable
  public PageTitle getPageTitle() {
    return mPageTitle;
  }

  /**
   * attachToRoot follows LayoutInflater: true adds the inflated view to root, while false only
   * uses root for layout parameters.
   */
  @NonNull
  public static ActAddDriverBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAddDriverBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActAddDriverBinding>inflateInternal(inflater, R.layout.act_add_driver, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root view itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActAddDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAddDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActAddDriverBinding>inflateInternal(inflater, R.layout.act_add_driver, null, false, component);
  }

  /**
   * For a view that is already inflated from act_add_driver.
   */
  @NonNull
  public static ActAddDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAddDriverBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActAddDriverBinding)bind(component, view, R.layout.act_add_driver);
  }
}
