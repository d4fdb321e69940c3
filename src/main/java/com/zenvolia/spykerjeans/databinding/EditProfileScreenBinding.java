/*
 * Gives the edit_profile_screen layout typed references to its views and a PageTitle variable, and
 * offers static factories to inflate that layout or attach to an already inflated one. The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those call ViewDataBinding.inflateInternal or bind with R.layout.edit_profile_screen.
 * A concrete subclass supplies setPageTitle and the rebinding. The header field is itself a
 * HeaderBinding, and the constructor registers it as a contained binding so it is driven from this
 * one.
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

/**
 * Abstract because setPageTitle and the rebind logic come from a subclass, so instances come from
 * the inflate and bind factories below.
 */
public abstract class EditProfileScreenBinding extends ViewDataBinding {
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
  public final View footer;

  /**
   * A whole nested binding for the included header layout rather than a single view; it owns the
   * title text and header button visibility.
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

  @Bindable
  protected PageTitle mPageTitle;

  /**
   * _localFieldCount tells the base class how many observed local fields the subclass tracks;
   * EditProfileScreenBindingImpl passes 1, for the header.
   */
  protected EditProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, TextInputEditText edFirstName, TextInputEditText edLastName,
      TextInputEditText edtEmail, TextInputEditText edtPhone, View footer, HeaderBinding header,
      RoundedImageView imgProfileImage, LinearLayout ll1, LinearLayout llName, ProgressBar progress,
      TextInputLayout tiEmail, TextInputLayout tiPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edFirstName = edFirstName;
    this.edLastName = edLastName;
    this.edtEmail = edtEmail;
    this.edtPhone = edtPhone;
    this.footer = footer;
    this.header = header;
    // Registers the header as a child of this binding, so the header's rebinds are driven through
    // this binding.
    setContainedBinding(this.header);
    this.imgProfileImage = imgProfileImage;
    this.ll1 = ll1;
    this.llName = llName;
    this.progress = progress;
    this.tiEmail = tiEmail;
    this.tiPhone = tiPhone;
  }

  public abstract void setPageTitle(@Nullable PageTitle pageTitle);

  @Nullable
  public PageTitle getPageTitle() {
    // Returns the last value given to setPageTitle, or null if none has been set.
    return mPageTitle;
  }

  @NonNull
  public static EditProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false, a non-null root only
    // supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<EditProfileScreenBinding>inflateInternal(inflater, R.layout.edit_profile_screen, root, attachToRoot, component);
  }

  @NonNull
  public static EditProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<EditProfileScreenBinding>inflateInternal(inflater, R.layout.edit_profile_screen, null, false, component);
  }

  public static EditProfileScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditProfileScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from edit_profile_screen, or the cast to this
    // type fails.
    return (EditProfileScreenBinding)bind(component, view, R.layout.edit_profile_screen);
  }
}
