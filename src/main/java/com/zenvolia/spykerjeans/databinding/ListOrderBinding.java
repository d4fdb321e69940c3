/*
 * Gives the list_order layout typed references to a footer view, an included header binding and
 * the orders ListView, plus a PageTitle variable. Static factories inflate R.layout.list_order or
 * bind an existing view, and those without a component use DataBindingUtil's default component. A
 * subclass implements setPageTitle and passes the title on to the header.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.model.PageTitle;

public abstract class ListOrderBinding extends ViewDataBinding {
  @NonNull
  public final View footer;

  /**
   * A nested HeaderBinding for the included header layout; its title and buttons are driven by
   * this binding's pageTitle.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ListView lvOrders;

  /**
   * Written by the subclass's setPageTitle and announced to observers under BR.pageTitle.
   */
  @Bindable
  protected PageTitle mPageTitle;

  /**
   * ListOrderBindingImpl passes 1 as _localFieldCount, for the header it observes.
   */
  protected ListOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, View footer,
      HeaderBinding header, ListView lvOrders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.header = header;
    // Makes the header a child of this binding, so the header is rebound from here.
    setContainedBinding(this.header);
    this.lvOrders = lvOrders;
  }

  public abstract void setPageTitle(@Nullable PageTitle pageTitle);

  @Nullable
  public PageTitle getPageTitle() {
    // Returns the last value set, null before the first setPageTitle.
    return mPageTitle;
  }

  @NonNull
  public static ListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters for the inflated
    // root.
    return ViewDataBinding.<ListOrderBinding>inflateInternal(inflater, R.layout.list_order, root, attachToRoot, component);
  }

  @NonNull
  public static ListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the root view.
    return ViewDataBinding.<ListOrderBinding>inflateInternal(inflater, R.layout.list_order, null, false, component);
  }

  public static ListOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from list_order, or the cast fails.
    return (ListOrderBinding)bind(component, view, R.layout.list_order);
  }
}
