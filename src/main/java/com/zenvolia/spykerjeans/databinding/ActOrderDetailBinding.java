/*
 * Exposes the views of the act_order_detail layout as typed final fields and carries one bindable
 * PageTitle variable. Callers get an instance only through the static inflate or bind factories,
 * which hand R.layout.act_order_detail to the data binding library so it can build the concrete
 * subclass. That subclass locates every view, passes them to the constructor here, and implements
 * setPageTitle. The header field is itself a binding for an included layout, registered as a child
 * so its rebinds follow this one's. The order, invoice, delivery, driver and transporter views are
 * plain references, and the binding writes nothing to them.
 */
package com.zenvolia.spykerjeans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.model.PageTitle;

/**
 * Abstract because the concrete subclass supplies setPageTitle, the dirty-flag bookkeeping and the
 * lookup that fills each field.
 */
public abstract class ActOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView GroupName;

  @NonNull
  public final CardView TransporterDetail;

  @NonNull
  public final CardView cardInvoice;

  @NonNull
  public final CardView cardone;

  @NonNull
  public final CardView deliveryCard;

  @NonNull
  public final CardView driverDetail;

  /**
   * Typed as plain View, so the footer may be any view class in the layout.
   */
  @NonNull
  public final View footer;

  /**
   * Nested binding for the included header layout; it, not a plain view, is the target of the page
   * title.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView imgSignature;

  @NonNull
  public final LinearLayout llContactName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llTracking;

  @NonNull
  public final LinearLayout llTranspoterStatus;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView textviewDeliveryDate;

  @NonNull
  public final TextView tvBox;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvConsignmentValue;

  @NonNull
  public final TextView tvContactMobile;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvDeliveredDate;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDispatchDate;

  @NonNull
  public final TextView tvDocketNo;

  @NonNull
  public final TextView tvDriverEmail;

  @NonNull
  public final TextView tvDriverFirstName;

  @NonNull
  public final TextView tvDriverLastName;

  @NonNull
  public final TextView tvDriverMobile;

  @NonNull
  public final TextView tvEWayBillDate;

  @NonNull
  public final TextView tvEwayBillNumber;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNo;

  @NonNull
  public final TextView tvLeadTime;

  @NonNull
  public final TextView tvPartyCode;

  @NonNull
  public final TextView tvPartyName;

  @NonNull
  public final TextView tvPcs;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSONO;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTransportName;

  @NonNull
  public final TextView tvTruckNo;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvZone;

  @NonNull
  public final TextView tvtDeliveredDate;

  @NonNull
  public final TextView tvtDispatchDate;

  @NonNull
  public final TextView tvtStaus;

  @NonNull
  public final TextView tvtTracking;

  @Bindable
  protected PageTitle mPageTitle;

  /**
   * Receives each view already found by the subclass, in exactly this parameter order;
   * _localFieldCount tells the base class how many observable child slots to track.
   */
  protected ActOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView GroupName, CardView TransporterDetail, CardView cardInvoice, CardView cardone,
      CardView deliveryCard, CardView driverDetail, View footer, HeaderBinding header,
      ImageView imgSignature, LinearLayout llContactName, LinearLayout llPhone,
      LinearLayout llTracking, LinearLayout llTranspoterStatus, ProgressBar progress,
      RecyclerView rvImages, TextView textviewDeliveryDate, TextView tvBox, TextView tvCommentDate,
      TextView tvConsignmentValue, TextView tvContactMobile, TextView tvContactName,
      TextView tvDeliveredDate, TextView tvDestination, TextView tvDispatchDate,
      TextView tvDocketNo, TextView tvDriverEmail, TextView tvDriverFirstName,
      TextView tvDriverLastName, TextView tvDriverMobile, TextView tvEWayBillDate,
      TextView tvEwayBillNumber, TextView tvInvoiceDate, TextView tvInvoiceNo, TextView tvLeadTime,
      TextView tvPartyCode, TextView tvPartyName, TextView tvPcs, TextView tvPhone, TextView tvSONO,
      TextView tvSite, TextView tvState, TextView tvTotal, TextView tvTransportName,
      TextView tvTruckNo, TextView tvWeight, TextView tvZone, TextView tvtDeliveredDate,
      TextView tvtDispatchDate, TextView tvtStaus, TextView tvtTracking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.GroupName = GroupName;
    this.TransporterDetail = TransporterDetail;
    this.cardInvoice = cardInvoice;
    this.cardone = cardone;
    this.deliveryCard = deliveryCard;
    this.driverDetail = driverDetail;
    this.footer = footer;
    this.header = header;
    // Registers the header as a contained binding so the base class ties its rebind scheduling and
    // lifecycle to this one; it must run after the field is assigned because it reads this.header.
    setContainedBinding(this.header);
    this.imgSignature = imgSignature;
    this.llContactName = llContactName;
    this.llPhone = llPhone;
    this.llTracking = llTracking;
    this.llTranspoterStatus = llTranspoterStatus;
    this.progress = progress;
    this.rvImages = rvImages;
    this.textviewDeliveryDate = textviewDeliveryDate;
    this.tvBox = tvBox;
    this.tvCommentDate = tvCommentDate;
    this.tvConsignmentValue = tvConsignmentValue;
    this.tvContactMobile = tvContactMobile;
    this.tvContactName = tvContactName;
    this.tvDeliveredDate = tvDeliveredDate;
    this.tvDestination = tvDestination;
    this.tvDispatchDate = tvDispatchDate;
    this.tvDocketNo = tvDocketNo;
    this.tvDriverEmail = tvDriverEmail;
    this.tvDriverFirstName = tvDriverFirstName;
    this.tvDriverLastName = tvDriverLastName;
    this.tvDriverMobile = tvDriverMobile;
    this.tvEWayBillDate = tvEWayBillDate;
    this.tvEwayBillNumber = tvEwayBillNumber;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvLeadTime = tvLeadTime;
    this.tvPartyCode = tvPartyCode;
    this.tvPartyName = tvPartyName;
    this.tvPcs = tvPcs;
    this.tvPhone = tvPhone;
    this.tvSONO = tvSONO;
    this.tvSite = tvSite;
    this.tvState = tvState;
    this.tvTotal = tvTotal;
    this.tvTransportName = tvTransportName;
    this.tvTruckNo = tvTruckNo;
    this.tvWeight = tvWeight;
    this.tvZone = tvZone;
    this.tvtDeliveredDate = tvtDeliveredDate;
    this.tvtDispatchDate = tvtDispatchDate;
    this.tvtStaus = tvtStaus;
    this.tvtTracking = tvtTracking;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind that forwards it to the
   * header.
   */
  public abstract void setPageTitle(@Nullable PageTitle pageTitle);

  @Nullable
  public PageTitle getPageTitle() {
    // Returns the last value stored by setPageTitle, or null if none was set.
    return mPageTitle;
  }

  @NonNull
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding built for it; component is handed on to binding adapters.
    return ViewDataBinding.<ActOrderDetailBinding>inflateInternal(inflater, R.layout.act_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActOrderDetailBinding>inflateInternal(inflater, R.layout.act_order_detail, null, false, component);
  }

  public static ActOrderDetailBinding bind(@NonNull View view) {
    // Meant for a view tree already inflated from act_order_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding class the helper builds, and the result is
    // cast to this type.
    return (ActOrderDetailBinding)bind(component, view, R.layout.act_order_detail);
  }
}
