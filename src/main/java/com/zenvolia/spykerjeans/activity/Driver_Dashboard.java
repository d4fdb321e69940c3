/*
 * Builds the driver's home screen: a profile card filled from the user JSON kept in preferences,
 * and a list of the first page of orders from OrderViewModel. Click handlers set once in onCreate
 * open the profile, the full order list, an order's details or the driver-change screen, passing
 * the tapped OrderModel as the order extra. onResume reloads both the profile and the orders each
 * time the screen returns, so changes made on the screens it opens show without restarting it.
 * Back presses finish the screen or, while isApiCalled is set, need a second press within two
 * seconds.
 */
package com.zenvolia.spykerjeans.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.Parser.OrderListParser;
import com.zenvolia.spykerjeans.activity.adapter.DriverOrderAdapter;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.listener.OnDriverPhoneCall;
import com.zenvolia.spykerjeans.activity.listener.onChnageDriverClick;
import com.zenvolia.spykerjeans.activity.listener.onOrderClickEvent;
import com.zenvolia.spykerjeans.activity.model.OrderModel;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.Util;
import com.zenvolia.spykerjeans.activity.viewmodel.OrderViewModel;
import com.zenvolia.spykerjeans.databinding.DriverDashboardBinding;

import java.util.ArrayList;
import java.util.List;

public class Driver_Dashboard extends BaseActivity {

    DriverDashboardBinding binding;
    UserModel userModel;
    /**
     * singleBack marks a first back press inside the two-second window; isApiCalled selects the
     * double-press path in onBackPressed.
     */
    boolean singleBack = false, isApiCalled = false;
    DriverOrderAdapter adapter;
    List<OrderModel> orderModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.driver_dashboard);

        binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Driver_Dashboard.this, ViewProfileActivity.class));
            }
        });

        binding.btnNextOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Driver_Dashboard.this, DriverOrderList.class));
            }
        });

        // The adapter is given the orderModels list that driverLoad clears, refills and then
        // announces with notifyDataSetChanged.
        adapter = new DriverOrderAdapter(this, orderModels);
        binding.rvOrders.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOrders.setAdapter(adapter);
        adapter.onManagerClick(new onOrderClickEvent() {
            @Override
            public void onManagerClick(OrderModel orderModel) {
                // putExtra with an object compiles only for Serializable or Parcelable values, so
                // OrderModel must remain one of these for the opened screens to receive it.
                startActivity(new Intent(Driver_Dashboard.this, Driver_Detail.class).putExtra("order", orderModel));
            }
        });
        adapter.onChangeClick(new onChnageDriverClick() {
            @Override
            public void onChange(OrderModel orderModel) {
                startActivity(new Intent(Driver_Dashboard.this, Activity_AddDriver.class).putExtra("order", orderModel));
            }
        });

        adapter.makePhoneCall(new OnDriverPhoneCall() {
            @Override
            public void makeCall(OrderModel orderModel) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Profile and orders are reloaded on every resume, not only on creation, so returning from
        // the opened screens shows fresh data.
        showDriverDetail();

        // Values are in pixels: elevation 20 plus translation 10 gives a z of 30, which lifts the
        // button's shadow above the list; showDriverDetail also calls bringToFront on it, but only
        // when a user was loaded.
        binding.btnCurrentDelivery.setElevation(20);
        binding.btnCurrentDelivery.setTranslationZ(10);
        driverLoad();
    }

    private void showDriverDetail() {
        try {
            binding.setPageTitle(setPageTitle("Driver", false));
            // A missing or empty stored string makes fromJson return null, which skips the whole
            // card; malformed JSON throws and is only logged.
            userModel = new Gson().fromJson(appPreferences.getString(Constants.USER), UserModel.class);
            if (userModel != null) {
                binding.tvName.setText(userModel.FirstName + " " + userModel.LastName);
                // A null phone shows as an empty field, while the name is built by string
                // concatenation, which prints a null part as the text null.
                binding.tvPhone.setText(userModel.Phone != null ? userModel.Phone : "");
                // Any non-empty image value is handed to Picasso to load; otherwise the bundled
                // default avatar is shown.
                if (userModel.Image != null && !userModel.Image.isEmpty()) {
                    Picasso.with(this).load(userModel.Image).into(binding.imgProfileImage);
                }
                else {
                    Picasso.with(this).load(R.drawable.default_avatar).into(binding.imgProfileImage);
                }
                binding.btnCurrentDelivery.bringToFront();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (isApiCalled) {
            if (singleBack) {
                super.onBackPressed();
            } else {
                singleBack = true;
                Util.showValidation(this, "Double Tap to exit");
                // The flag is cleared after 2000 ms, so a second press counts only within two
                // seconds of the first.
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

    private void driverLoad() {
        if (Spyker.getInstance().isNetworkAvailable()) {
            // Page 1 is always requested with the shared page size, and the observer clears before
            // adding, so each resume replaces the shown orders instead of appending to them.
            new OrderViewModel()
                    .getDriverOrders(appPreferences.getString(Constants.TOKEN),
                            1,
                            Constants.PAGE_SIZE,
                            binding.progress).observe(this, new Observer<OrderListParser>() {
                @Override
                public void onChanged(OrderListParser parser) {
                    if (parser != null) {
                        try {
                            if (parser.orderModels != null&&parser.orderModels.size()>0) {
                                orderModels.clear();
                                orderModels.addAll(parser.orderModels);
                                binding.rvOrders.setVisibility(View.VISIBLE);
                                binding.tvNoDataFound.setVisibility(View.GONE);
                            } else {
                                // A null or empty order list hides the list and shows the no-data
                                // view; orderModels keeps whatever it held before.
                                binding.tvNoDataFound.setVisibility(View.VISIBLE);
                                binding.rvOrders.setVisibility(View.GONE);
                            }
                            // Called in both branches, so the adapter matches the list after every
                            // non-null response.
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {

                        }
                    }
                }
            });
        } else {
            Util.showValidation(this, getString(R.string.internet_connection));
        }
    }

    /**
     * Request code that onRequestPermissionsResult matches to pick out the call-permission result.
     */
    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 3;

    private boolean checkPermission(String permission)
    {
        // Returns true only when the permission is already granted; any other state, including
        // denied, gives false.
        int permissionState = ContextCompat.checkSelfPermission(this, permission);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode)
        {
            case MAKE_CALL_PERMISSION_REQUEST_CODE:
            {
                // grantResults can be empty when the request was interrupted, so its length is
                // checked before index 0 is read.
                if (grantResults.length>0)
                {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    {
                    }
                }

                break;
            }
        }
    }
}
