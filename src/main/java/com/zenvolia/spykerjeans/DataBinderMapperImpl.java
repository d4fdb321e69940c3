/*
 * Maps twenty layout resource ids and root-view tag strings to their binding classes, so a binding
 * of the right type can be built for an inflated view. getDataBinder first turns the R.layout id
 * into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view's tag
 * string names that same layout before it constructs the binding. getLayoutId goes the other way,
 * from tag string to R.layout id, and convertBrIdToString turns BR ids into property names. All
 * tables are static and filled once in static initializers, and the two nested holder classes are
 * initialized on their first use.
 */
package com.zenvolia.spykerjeans;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvolia.spykerjeans.databinding.ActAddDriverBindingImpl;
import com.zenvolia.spykerjeans.databinding.ActOrderDetailBindingImpl;
import com.zenvolia.spykerjeans.databinding.ActPaymentDetailBindingImpl;
import com.zenvolia.spykerjeans.databinding.ActPaymentDetailsBindingImpl;
import com.zenvolia.spykerjeans.databinding.ActSignatureBindingImpl;
import com.zenvolia.spykerjeans.databinding.ActivityCompanySelectionBindingImpl;
import com.zenvolia.spykerjeans.databinding.ActivityDeliveryOrderBindingImpl;
import com.zenvolia.spykerjeans.databinding.ActivityOrderBindingImpl;
import com.zenvolia.spykerjeans.databinding.ActivityOtpBindingImpl;
import com.zenvolia.spykerjeans.databinding.ActivityPaymentBindingImpl;
import com.zenvolia.spykerjeans.databinding.ActivitySecondBindingImpl;
import com.zenvolia.spykerjeans.databinding.CompanyDashboardBindingImpl;
import com.zenvolia.spykerjeans.databinding.DashboardBindingImpl;
import com.zenvolia.spykerjeans.databinding.DriverDashboardBindingImpl;
import com.zenvolia.spykerjeans.databinding.DriverDetailBindingImpl;
import com.zenvolia.spykerjeans.databinding.EditProfileScreenBindingImpl;
import com.zenvolia.spykerjeans.databinding.HeaderBindingImpl;
import com.zenvolia.spykerjeans.databinding.ListOrderBindingImpl;
import com.zenvolia.spykerjeans.databinding.LoginBindingImpl;
import com.zenvolia.spykerjeans.databinding.ProfileScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 20. This keeps 0 free, because SparseIntArray.get returns 0 for a key
   * it does not hold, and getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTADDDRIVER = 1;

  private static final int LAYOUT_ACTORDERDETAIL = 2;

  private static final int LAYOUT_ACTPAYMENTDETAIL = 3;

  private static final int LAYOUT_ACTPAYMENTDETAILS = 4;

  private static final int LAYOUT_ACTSIGNATURE = 5;

  private static final int LAYOUT_ACTIVITYDELIVERYORDER = 6;

  private static final int LAYOUT_ACTIVITYCOMPANYSELECTION = 7;

  private static final int LAYOUT_ACTIVITYORDER = 8;

  private static final int LAYOUT_ACTIVITYOTP = 9;

  private static final int LAYOUT_ACTIVITYPAYMENT = 10;

  private static final int LAYOUT_ACTIVITYSECOND = 11;

  private static final int LAYOUT_COMPANYDASHBOARD = 12;

  private static final int LAYOUT_DASHBOARD = 13;

  private static final int LAYOUT_DRIVERDASHBOARD = 14;

  private static final int LAYOUT_DRIVERDETAIL = 15;

  private static final int LAYOUT_EDITPROFILESCREEN = 16;

  private static final int LAYOUT_HEADER = 17;

  private static final int LAYOUT_LISTORDER = 18;

  private static final int LAYOUT_LOGIN = 19;

  private static final int LAYOUT_PROFILESCREEN = 20;

  /**
   * Keyed by R.layout resource id, valued by local id; the initial capacity of 20 matches the
   * twenty puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_driver, LAYOUT_ACTADDDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_detail, LAYOUT_ACTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_payment_detail, LAYOUT_ACTPAYMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_payment_details, LAYOUT_ACTPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_signature, LAYOUT_ACTSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity__delivery_order, LAYOUT_ACTIVITYDELIVERYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_selection, LAYOUT_ACTIVITYCOMPANYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_second, LAYOUT_ACTIVITYSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_dashboard, LAYOUT_COMPANYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard, LAYOUT_DASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_dashboard, LAYOUT_DRIVERDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_detail, LAYOUT_DRIVERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_profile_screen, LAYOUT_EDITPROFILESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header, LAYOUT_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_order, LAYOUT_LISTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_screen, LAYOUT_PROFILESCREEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.header gives local id 17; an id that was never put gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layout ids skip the tag check and reach the final return null.
    if(localizedLayoutId > 0) {
      // The tag on the root view is what proves the view was inflated from the expected layout, so
      // a missing tag fails fast here rather than producing a binding for the wrong view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag to one exact string and throws IllegalArgumentException on any
      // mismatch. For example, layout id R.layout.login with tag "layout/login_0" returns a
      // LoginBindingImpl, but the same id with tag "layout/header_0" throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTADDDRIVER: {
          if ("layout/act_add_driver_0".equals(tag)) {
            return new ActAddDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_add_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTORDERDETAIL: {
          if ("layout/act_order_detail_0".equals(tag)) {
            return new ActOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPAYMENTDETAIL: {
          if ("layout/act_payment_detail_0".equals(tag)) {
            return new ActPaymentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_payment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPAYMENTDETAILS: {
          if ("layout/act_payment_details_0".equals(tag)) {
            return new ActPaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_payment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSIGNATURE: {
          if ("layout/act_signature_0".equals(tag)) {
            return new ActSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELIVERYORDER: {
          // The tag and the resource keep the double underscore, while the constant and the
          // binding class names drop it; the string must match InnerLayoutIdLookup exactly.
          if ("layout/activity__delivery_order_0".equals(tag)) {
            return new ActivityDeliveryOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity__delivery_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYSELECTION: {
          if ("layout/activity_company_selection_0".equals(tag)) {
            return new ActivityCompanySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECOND: {
          if ("layout/activity_second_0".equals(tag)) {
            return new ActivitySecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_second is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDASHBOARD: {
          if ("layout/company_dashboard_0".equals(tag)) {
            return new CompanyDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for company_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARD: {
          if ("layout/dashboard_0".equals(tag)) {
            return new DashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVERDASHBOARD: {
          if ("layout/driver_dashboard_0".equals(tag)) {
            return new DriverDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVERDETAIL: {
          if ("layout/driver_detail_0".equals(tag)) {
            return new DriverDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROFILESCREEN: {
          if ("layout/edit_profile_screen_0".equals(tag)) {
            return new EditProfileScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADER: {
          if ("layout/header_0".equals(tag)) {
            return new HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTORDER: {
          if ("layout/list_order_0".equals(tag)) {
            return new ListOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGIN: {
          if ("layout/login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILESCREEN: {
          if ("layout/profile_screen_0".equals(tag)) {
            return new ProfileScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // switch case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check, this overload returns null for every layout id, known or not.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell the
    // two cases apart.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/dashboard_0" gives R.layout.dashboard. A tag without the "layout/"
    // prefix or "_0" suffix finds no key and yields 0, because the unboxing is guarded by the null
    // check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 1 gives "pageTitle" and 0 gives "_all"; any other id finds no entry and returns
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds only the mapper from the data-binding library's base adapters, with capacity set to
    // that single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors the constants in BR. Each key here must equal the matching BR field value, or
   * convertBrIdToString returns the wrong name.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two BR constants.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "pageTitle");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder, from tag string to R.layout id. Each key must be
   * the very string that getDataBinder compares against, so that both directions agree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 20 matches the twenty layouts registered in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/act_add_driver_0", com.zenvolia.spykerjeans.R.layout.act_add_driver);
      sKeys.put("layout/act_order_detail_0", com.zenvolia.spykerjeans.R.layout.act_order_detail);
      sKeys.put("layout/act_payment_detail_0", com.zenvolia.spykerjeans.R.layout.act_payment_detail);
      sKeys.put("layout/act_payment_details_0", com.zenvolia.spykerjeans.R.layout.act_payment_details);
      sKeys.put("layout/act_signature_0", com.zenvolia.spykerjeans.R.layout.act_signature);
      sKeys.put("layout/activity__delivery_order_0", com.zenvolia.spykerjeans.R.layout.activity__delivery_order);
      sKeys.put("layout/activity_company_selection_0", com.zenvolia.spykerjeans.R.layout.activity_company_selection);
      sKeys.put("layout/activity_order_0", com.zenvolia.spykerjeans.R.layout.activity_order);
      sKeys.put("layout/activity_otp_0", com.zenvolia.spykerjeans.R.layout.activity_otp);
      sKeys.put("layout/activity_payment_0", com.zenvolia.spykerjeans.R.layout.activity_payment);
      sKeys.put("layout/activity_second_0", com.zenvolia.spykerjeans.R.layout.activity_second);
      sKeys.put("layout/company_dashboard_0", com.zenvolia.spykerjeans.R.layout.company_dashboard);
      sKeys.put("layout/dashboard_0", com.zenvolia.spykerjeans.R.layout.dashboard);
      sKeys.put("layout/driver_dashboard_0", com.zenvolia.spykerjeans.R.layout.driver_dashboard);
      sKeys.put("layout/driver_detail_0", com.zenvolia.spykerjeans.R.layout.driver_detail);
      sKeys.put("layout/edit_profile_screen_0", com.zenvolia.spykerjeans.R.layout.edit_profile_screen);
      sKeys.put("layout/header_0", com.zenvolia.spykerjeans.R.layout.header);
      sKeys.put("layout/list_order_0", com.zenvolia.spykerjeans.R.layout.list_order);
      sKeys.put("layout/login_0", com.zenvolia.spykerjeans.R.layout.login);
      sKeys.put("layout/profile_screen_0", com.zenvolia.spykerjeans.R.layout.profile_screen);
    }
  }
}
