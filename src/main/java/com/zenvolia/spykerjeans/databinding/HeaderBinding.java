/*
 * Gives the header layout typed references to its title text, three image buttons and a search
 * field, plus a PageTitle variable. Static factories inflate R.layout.header or bind an existing
 * view, and those without a component use DataBindingUtil's default component.
 * EditProfileScreenBinding and ListOrderBinding hold a HeaderBinding and pass their own pageTitle
 * to it through setPageTitle. A subclass implements that setter and turns the PageTitle fields
 * into view state.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.model.PageTitle;

public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAddPayment;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgEditProfile;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set only by the subclass's setPageTitle; parent bindings write it through that setter.
   */
  @Bindable
  protected PageTitle mPageTitle;

  /**
   * HeaderBindingImpl passes 0 for _localFieldCount because this binding observes no child fields.
   */
  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAddPayment, ImageView btnSearch, EditText edtSearch,
      ImageView imgEditProfile, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPayment = btnAddPayment;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.imgEditProfile = imgEditProfile;
    this.tvTitle = tvTitle;
  }

  public abstract void setPageTitle(@Nullable PageTitle pageTitle);

  @Nullable
  public PageTitle getPageTitle() {
    // Returns the value last passed to setPageTitle, null before any call.
    return mPageTitle;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout; a non-null root with attachToRoot false only provides layout
    // parameters.
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.header, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach the returned root view itself.
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.header, null, false, component);
  }

  public static HeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a header layout, or the cast fails.
    return (HeaderBinding)bind(component, view, R.layout.header);
  }
}
