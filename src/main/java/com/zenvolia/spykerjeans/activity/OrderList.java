/*
 * Shows a party's orders in a list that can be switched between two statuses, "dispatch" and
 * "complete", and narrowed by a search field. The party comes from the launching intent. Each
 * status change clears the shared filterList and calls showOrder, whose observer appends the
 * returned orders to the same list the adapter displays. isApiCalled is raised while a request is
 * pending; it blocks tab switches and makes back need a double press. Tapping an order opens its
 * detail screen.
 */
package com.zenvolia.spykerjeans.activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.Parser.OrderListParser;
import com.zenvolia.spykerjeans.activity.adapter.OrderAdapter;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.listener.onOrderClickEvent;
import com.zenvolia.spykerjeans.activity.model.OrderModel;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.KeyBoardHandling;
import com.zenvolia.spykerjeans.activity.util.Util;
import com.zenvolia.spykerjeans.activity.viewmodel.OrderViewModel;
import com.zenvolia.spykerjeans.databinding.ActivityOrderBinding;

import java.util.ArrayList;
import java.util.List;

public class OrderList extends BaseActivity {

    ActivityOrderBinding binding;
    /**
     * Set by the first back press during a pending request and cleared 2000 ms later; a second
     * press while it is set leaves the screen.
     */
    boolean singleBack = false;
    /**
     * True from the start of a request until its observer fires or setup throws; it stays false
     * when offline because no request starts.
     */
    boolean isApiCalled = false;
    /**
     * Page number sent with each request; both tab handlers reset it to 1.
     */
    int currentPage = 1;
    /**
     * Holds the TotalPage value of the last response that reached the observer.
     */
    int totalRecord = 1;
    OrderAdapter adapter;
    UserModel userModel;
    /**
     * This same list instance is handed to the adapter, so clearing or appending here changes what
     * the adapter shows once it is notified.
     */
    List<OrderModel> filterList = new ArrayList<>();
    /**
     * Either "dispatch" or "complete"; it starts as dispatch to match the pending tab that
     * firstSelect highlights.
     */
    String orderStatus = "dispatch";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order);
        // showOrder below reads userModel.PatyCode, so the intent is expected to carry a UserModel
        // under "party".
        if (getIntent().getExtras() != null) {
            userModel = ((UserModel) getIntent().getSerializableExtra("party"));
        }
        // Only wires the tab click handlers; no request is made here.
        filter();
        binding.header.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also resets the adapter's filter through the watcher added
                // below.
                binding.header.edtSearch.setText("");
                KeyBoardHandling.hideSoftKeyboard(OrderList.this);
                final View myView = binding.header.edtSearch;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // get the center for the clipping circle
                    int cx = myView.getWidth() / 2;
                    // For a 400 by 100 field, cx is 200, cy is 50 and finalRadius is about 206.2,
                    // the distance from the centre to a corner, so the circle ends up covering the
                    // whole view.
                    int cy = myView.getHeight() / 2;
                    // get the final radius for the clipping circle
                    float finalRadius = (float) Math.hypot(cx, cy);
                    // create the animator for this view (the start radius is zero)
                    Animator anim =
                            ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, finalRadius);
                    // toggle the view's visibility and start the animation
                    myView.setVisibility(myView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    // The same reveal from radius 0 to finalRadius runs whether the toggle just
                    // showed or hid the field.
                    anim.start();
                    // Focus and the keyboard are requested only when the toggle left the field
                    // visible.
                    if (binding.header.edtSearch.getVisibility() == View.VISIBLE) {
                        binding.header.edtSearch.requestFocus();
                        KeyBoardHandling.showSoftKeyboard(myView);
                    }
                } else {
                    // Below Lollipop the field is shown or hidden without the reveal.
                    myView.setVisibility(myView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
        // Created before firstSelect and showOrder so the response observer has an adapter to
        // notify.
        adapter = new OrderAdapter(this, filterList);
        binding.rvOrders.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvOrders.setAdapter(adapter);
        adapter.onManagerClick(new onOrderClickEvent() {
            @Override
            public void onManagerClick(OrderModel model) {
                // The tapped OrderModel is passed whole under "order", which putExtra accepts only
                // for Serializable or Parcelable types.
                startActivity(new Intent(OrderList.this, ActivtyOrderDetail.class).putExtra("order", model));
            }
        });
        firstSelect();
        // First load fetches the dispatch status on page 1, with the token read from preferences.
        showOrder(appPreferences.getString(Constants.TOKEN), currentPage, Constants.PAGE_SIZE, orderStatus, userModel.PatyCode);
        binding.header.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering is delegated to the adapter on every text change; no request is made.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * Attaches the two status tab handlers. Each ignores taps while isApiCalled is set. Otherwise
     * it hides and clears the search, swaps the highlight, resets to page 1 with its own status,
     * empties filterList and fetches again.
     */
    public void filter() {
        binding.tvPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardHandling.hideSoftKeyboard(OrderList.this);
                if (!isApiCalled) {
                    binding.header.edtSearch.setText("");
                    binding.header.edtSearch.setVisibility(View.GONE);
                    binding.header.btnSearch.setVisibility(View.GONE);
                    binding.tvPending.setBackgroundResource(R.drawable.round_black);
                    binding.tvComplete.setBackground(null);
                    binding.tvComplete.setTextColor(getColor(R.color.text_color));
                    binding.tvComplete.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.tvPending.setTextColor(getColor(R.color.white));
                    binding.tvPending.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    currentPage = 1;
                    orderStatus = "dispatch";
                    // Cleared before the request so the observer's addAll starts from an empty
                    // list instead of appending to the other tab's orders.
                    filterList.clear();
                    showOrder(appPreferences.getString(Constants.TOKEN), currentPage, Constants.PAGE_SIZE, orderStatus, userModel.PatyCode);
                }
            }
        });
        binding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardHandling.hideSoftKeyboard(OrderList.this);
                if (!isApiCalled) {
                    binding.header.edtSearch.setText("");
                    binding.header.edtSearch.setVisibility(View.GONE);
                    binding.header.btnSearch.setVisibility(View.GONE);
                    binding.tvComplete.setBackgroundResource(R.drawable.round_black);
                    binding.tvPending.setBackground(null);
                    binding.tvComplete.setTextColor(getColor(R.color.white));
                    binding.tvComplete.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.tvPending.setTextColor(getColor(R.color.text_color));
                    binding.tvPending.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    currentPage = 1;
                    orderStatus = "complete";
                    filterList.clear();
                    showOrder(appPreferences.getString(Constants.TOKEN), currentPage, Constants.PAGE_SIZE, orderStatus, userModel.PatyCode);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both branches anchor the search button to the right. They differ only in the last
        // setPageTitle flag, which is true when orders are loaded.
        if (filterList.size() > 0) {
            binding.setPageTitle(setPageTitle(getString(R.string.orderlist), false, false, true));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.header.btnSearch.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            binding.setPageTitle(setPageTitle(getString(R.string.orderlist), false, false, false));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.header.btnSearch.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }

    /**
     * Starts one order request through a new OrderViewModel and observes the returned LiveData
     * with this activity as lifecycle owner. The observer appends to filterList rather than
     * replacing it, which is why callers clear the list first.
     */
    private void showOrder(String token, int current_page, int page_size, String status, String patycode) {
        try {
            if (Spyker.getInstance().isNetworkAvailable()) {
                isApiCalled = true;
                OrderViewModel orderViewModel = new OrderViewModel();
                orderViewModel.getOrders(token, current_page, page_size, binding.progress, status, patycode).observe(this, new Observer<OrderListParser>() {
                    @Override
                    public void onChanged(OrderListParser orderListParser) {
                        isApiCalled = false;
                        try {
                            // Recorded before the status check, so it is updated even when the
                            // response reports failure.
                            totalRecord = orderListParser.TotalPage;
                            if (orderListParser.status) {
                                // A successful response with a null or empty orderModels shows the
                                // no-data view in place of the list.
                                if (orderListParser.orderModels != null && orderListParser.orderModels.size() > 0) {
                                    binding.rvOrders.setVisibility(View.VISIBLE);
                                    binding.tvNoDataFound.setVisibility(View.GONE);
                                    filterList.addAll(orderListParser.orderModels);
                                    binding.setPageTitle(setPageTitle(getString(R.string.orderlist), false, false, true));
                                    adapter.notifyDataSetChanged();
                                } else {
                                    binding.rvOrders.setVisibility(View.GONE);
                                    binding.tvNoDataFound.setVisibility(View.VISIBLE);
                                    binding.setPageTitle(setPageTitle(getString(R.string.orderlist), false, false, false));
                                }
                            } else {
                                Util.showValidation(OrderList.this, orderListParser.message);
                                binding.setPageTitle(setPageTitle(getString(R.string.orderlist), false, false, false));
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response is shown to the user as the
                            // exception text.
                            isApiCalled = false;
                            Util.showValidation(OrderList.this, e.toString());
                            binding.setPageTitle(setPageTitle(getString(R.string.orderlist), false, false, false));
                        }
                    }
                });
            } else {
                // Offline, isApiCalled is never raised, so the tabs and back stay usable.
                Util.showValidation(this, getResources().getString(R.string.internet_connection));
            }
        } catch (Exception ex) {
            // Setup failures clear the flag so the tabs are not left locked.
            isApiCalled = false;
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // With no request pending, one press finishes the activity.
        if (isApiCalled) {
            if (singleBack) {
                super.onBackPressed();
            } else {
                singleBack = true;
                Util.showValidation(this, "Double Tap to exit");
                // A press at 0 s arms the flag and a press at 1.5 s leaves. A second press at 2.5
                // s only arms it again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        singleBack = false;
                    }
                }, 2000);
            }
        } else {
            finish();
        }

    }

    /**
     * Applies the same pending-tab styling as the tvPending handler, matching the initial
     * "dispatch" status.
     */
    private void firstSelect() {
        binding.tvPending.setBackgroundResource(R.drawable.round_black);
        binding.tvComplete.setBackground(null);
        binding.tvComplete.setTextColor(getColor(R.color.text_color));
        binding.tvComplete.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvPending.setTextColor(getColor(R.color.white));
        binding.tvPending.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
