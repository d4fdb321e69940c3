/*
 * Shows one party's dashboard: a profile card, the party's orders in the "on way" status, and the
 * company and managers linked to that party. The party comes from the "company" extra when there
 * is one. Otherwise each handler parses the user stored as JSON in preferences with Gson at the
 * moment it needs it. onCreate wires the taps and the order adapter, then starts the order request
 * and the header request, which answer independently. onResume repaints the card and the title.
 * isApiCalled is true while the order request is pending, and it decides whether leaving takes one
 * back press or two.
 */
package com.zenvolia.spykerjeans.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.Parser.CompanyHeadParser;
import com.zenvolia.spykerjeans.activity.Parser.OrderListParser;
import com.zenvolia.spykerjeans.activity.adapter.CompanyDashboardAdapter;
import com.zenvolia.spykerjeans.activity.adapter.CurrentOrder;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.listener.onOrderClickEvent;
import com.zenvolia.spykerjeans.activity.model.OrderModel;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.Util;
import com.zenvolia.spykerjeans.activity.viewmodel.DashboardViewModel;
import com.zenvolia.spykerjeans.activity.viewmodel.OrderViewModel;
import com.zenvolia.spykerjeans.databinding.CompanyDashboardBinding;

import java.util.ArrayList;
import java.util.List;

public class Company_Dashboard extends BaseActivity {
    CompanyDashboardBinding binding;
    /**
     * Set by the first back press during a pending order request. A Handler clears it two seconds
     * later, so only a press inside that window leaves.
     */
    boolean singleBack = false;
    /**
     * Only showOrder touches this flag. The header request does not count as pending for back
     * handling.
     */
    boolean isApiCalled = false;
    /**
     * Page index sent with the order request. Nothing in this class changes it, so it stays 0.
     */
    int currentPage = 0;
    /**
     * Overwritten with TotalPage from each order response that carries at least one row.
     */
    int totalRecord=1;
    UserModel userModel;
    CurrentOrder currentOrderAdapter;
    List<OrderModel> filterList = new ArrayList<>();
    /**
     * Backing list shared with currentOrderAdapter. Responses append to it, and nothing here
     * removes rows.
     */
    List<OrderModel> currentOrderList = new ArrayList<>();
    /**
     * Rebuilt on each header response with at most three entries, in the order company, regional
     * manager, area manager.
     */
    List<UserModel> userModelList = new ArrayList<>();
    /**
     * Status filter sent with every order request made from onCreate.
     */
    String orderStatus = "on way";
    /**
     * The value that onRequestPermissionsResult matches against.
     */
    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.company_dashboard);
        if (this.getIntent().getExtras() != null) {
            // The extra is cast to UserModel. Without extras, userModel stays null and every later
            // step uses the stored user.
            userModel = (UserModel) this.getIntent().getSerializableExtra("company");
        }

        binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no party extra, the profile screen opens without a "user" extra and is left
                // to show its own default.
                if (userModel == null) {
                    startActivity(new Intent(Company_Dashboard.this, ViewProfileActivity.class));
                } else {
                    startActivity(new Intent(Company_Dashboard.this, ViewProfileActivity.class).putExtra("user", userModel));
                }
            }
        });

        binding.rlOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userModel != null) {
                    startActivity(new Intent(Company_Dashboard.this, OrderList.class).putExtra("party", userModel));
                } else {
                    // Fallback to the stored user. If the stored JSON parses to null, the tap does
                    // nothing.
                    UserModel model = new Gson().fromJson(appPreferences.getString(Constants.USER), UserModel.class);
                    if (model != null) {
                        startActivity(new Intent(Company_Dashboard.this, OrderList.class).putExtra("party", model));
                    }
                }
            }
        });

        binding.rlPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same choice of party as the order tile, but it opens ActivityPayment.
                if (userModel != null) {
                    startActivity(new Intent(Company_Dashboard.this, ActivityPayment.class).putExtra("party", userModel));
                } else {
                    UserModel model = new Gson().fromJson(appPreferences.getString(Constants.USER), UserModel.class);
                    if (model != null) {
                        startActivity(new Intent(Company_Dashboard.this, ActivityPayment.class).putExtra("party", model));
                    }
                }
            }
        });

        // The adapter holds currentOrderList itself, so the rows only update through addAll
        // followed by notifyDataSetChanged.
        currentOrderAdapter = new CurrentOrder(Company_Dashboard.this, currentOrderList);
        binding.lvCurrentOrder.setLayoutManager(new LinearLayoutManager(Company_Dashboard.this));
        binding.lvCurrentOrder.setAdapter(currentOrderAdapter);

        // Tapping an order row opens the detail screen with that OrderModel under the "order" key.
        currentOrderAdapter.onManagerClick(new onOrderClickEvent() {
            @Override
            public void onManagerClick(OrderModel model) {
                startActivity(new Intent(Company_Dashboard.this, ActivtyOrderDetail.class).putExtra("order", model));
            }
        });
        filterList.clear();
        // The first page uses the party code from the extra, or else from the stored user. If
        // neither exists, no order request is made.
        if (userModel != null) {
            showOrder(appPreferences.getString(Constants.TOKEN), currentPage, Constants.PAGE_SIZE, orderStatus, userModel.PatyCode);
        } else {
            UserModel model = new Gson().fromJson(appPreferences.getString(Constants.USER), UserModel.class);
            if (model != null) {
                showOrder(appPreferences.getString(Constants.TOKEN), currentPage, Constants.PAGE_SIZE, orderStatus, model.PatyCode);
            }
        }
        // Started right after the order request. Each response fills its own list, so the two may
        // arrive in either order.
        getCompanyHeader();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // A translationZ of 10 plus bringToFront keeps the current-order button drawn above the
        // views it overlaps.
        binding.btnCurrentOrder.setTranslationZ(10.0f);
        binding.btnCurrentOrder.bringToFront();
        // Repaints on every resume, so changes to the stored user made on another screen show when
        // this one returns.
        showCompanyDetail();
        binding.setPageTitle(setPageTitle("Party", false));
    }

    /**
     * Fills the name, contact line and avatar from the party, or else from the stored user. The
     * contact line is "Name | Mobile" when the contact name is non-empty and otherwise the mobile
     * alone. For example, "Ravi" with "98100" gives "Ravi | 98100". An exception is only printed,
     * and the card keeps its earlier text.
     */
    private void showCompanyDetail() {
        try {
            if (userModel != null) {
                binding.tvName.setText(userModel.FirstName + " " + userModel.LastName);
                if (userModel.CompanyPersonName != null && userModel.CompanyPersonMobile != null) {
                    binding.tvPhone.setText(!userModel.CompanyPersonName.isEmpty() ? userModel.CompanyPersonName + " | " + userModel.CompanyPersonMobile : "" + userModel.CompanyPersonMobile);
                } else {
                    binding.tvPhone.setText(userModel.CompanyPersonName != null && !userModel.CompanyPersonName.isEmpty() ? userModel.CompanyPersonName + " | " + userModel.CompanyPersonMobile : userModel.CompanyPersonMobile);
                }
                // A null or empty image URL loads the bundled default avatar instead.
                if (userModel.Image != null && !userModel.Image.isEmpty()) {
                    Picasso.with(Company_Dashboard.this).load(userModel.Image).into(binding.imgProfileImage);
                } else {
                    Picasso.with(this).load(R.drawable.default_avatar).into(binding.imgProfileImage);
                }

            } else {
                UserModel model = new Gson().fromJson(appPreferences.getString(Constants.USER), UserModel.class);
                if (model != null) {
                    binding.tvName.setText(model.FirstName + " " + model.LastName);
                    if (model.CompanyPersonName != null && model.CompanyPersonMobile != null) {
                        binding.tvPhone.setText(!model.CompanyPersonName.isEmpty() ? model.CompanyPersonName + " | " + model.CompanyPersonMobile : model.CompanyPersonMobile);
                    } else {
                        binding.tvPhone.setText(model.CompanyPersonName != null && !model.CompanyPersonName.isEmpty() ? model.CompanyPersonName + " | " + model.CompanyPersonMobile : "" + model.CompanyPersonMobile);
                    }
                    if (model.Image != null && !model.Image.isEmpty()) {
                        Picasso.with(Company_Dashboard.this).load(model.Image).into(binding.imgProfileImage);
                    } else {
                        Picasso.with(this).load(R.drawable.default_avatar).into(binding.imgProfileImage);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one order page request if the network is up; offline, it only shows the internet
     * message. The LiveData is observed with this activity as owner, so callbacks stop once the
     * activity is destroyed.
     */
    private void showOrder(String authToken, int currnetPage, int pageSize, String orderStatus, String patyCode) {
        try {
            if (Spyker.getInstance().isNetworkAvailable()) {
                // Set before the request goes out, so a back press before the answer needs a
                // second tap.
                isApiCalled = true;
                OrderViewModel model = new OrderViewModel();
                model.getOrders(authToken, currnetPage, pageSize, binding.progress, orderStatus, patyCode).observe(this, new Observer<OrderListParser>() {
                    @Override
                    public void onChanged(OrderListParser responseParser) {
                        // Cleared at the start of the callback, whatever the response holds.
                        isApiCalled = false;
                        try {
                            // A false status hides the list and shows the server's message.
                            if (responseParser.status) {
                                if (responseParser.orderModels != null && responseParser.orderModels.size() > 0) {
                                    totalRecord= responseParser.TotalPage;
                                    binding.tvMsg.setVisibility(View.GONE);
                                    // Rows are appended, not replaced, so a further call adds its
                                    // page after the rows already shown.
                                    currentOrderList.addAll(responseParser.orderModels);
                                    currentOrderAdapter.notifyDataSetChanged();

                                    if (currentOrderList.size() > 0) {
                                        binding.lvCurrentOrder.setVisibility(View.VISIBLE);
                                        binding.tvMsg.setVisibility(View.GONE);
                                    } else {
                                        binding.tvMsg.setVisibility(View.VISIBLE);
                                        binding.lvCurrentOrder.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A successful but empty page hides the list and shows the
                                    // message, even when earlier pages added rows.
                                    binding.lvCurrentOrder.setVisibility(View.GONE);
                                    binding.tvMsg.setVisibility(View.VISIBLE);
                                }
                            } else {
                                binding.lvCurrentOrder.setVisibility(View.GONE);
                                binding.tvMsg.setVisibility(View.VISIBLE);
                                Util.showValidation(Company_Dashboard.this, responseParser.message);
                            }
                        } catch (Exception e) {
                            isApiCalled = false;
                            // A failure while handling the response shows the exception text to
                            // the user.
                            Util.showValidation(Company_Dashboard.this, e.toString());
                        }
                    }
                });
            } else {
                Util.showValidation(Company_Dashboard.this, getResources().getString(R.string.internet_connection));
            }
        } catch (Exception e) {
            // Exceptions thrown while starting the request clear the flag and are only printed.
            isApiCalled = false;
            e.printStackTrace();
        }
    }

    // While a request is running, leaving needs a second back press within two seconds.
    @Override
    public void onBackPressed() {
        if (isApiCalled) {
            if (singleBack) {
                super.onBackPressed();
            } else {
                // The first press only arms the flag. For example, presses at 0 s and 1.5 s leave,
                // while presses at 0 s and 2.5 s just arm it again.
                singleBack = true;
                Util.showValidation(Company_Dashboard.this, "Double Tap to exit");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        singleBack = false;
                    }
                }, 2000);
            }
        } else {
            // With no order request pending, one press finishes the activity.
            finish();
        }
    }

    /**
     * Loads the company and managers linked to the party code and lists them in rvOrder, using a
     * separate view model from the order request.
     */
    private void getCompanyHeader() {
        try {
            if (Spyker.getInstance().isNetworkAvailable()) {
                String PartyCode;
                // The party code comes from the extra, or else from the stored user.
                if (userModel == null) {
                    UserModel model = new Gson().fromJson(appPreferences.getString(Constants.USER), UserModel.class);
                    PartyCode = model.PatyCode;
                } else {
                    PartyCode = userModel.PatyCode;
                }
                DashboardViewModel model = new DashboardViewModel();
                model.getHeadCompany(appPreferences.getString(Constants.TOKEN), PartyCode, binding.progress).observe(Company_Dashboard.this, new Observer<CompanyHeadParser>() {
                    @Override
                    public void onChanged(CompanyHeadParser response) {
                        try {
                            if (response != null) {
                                userModelList.clear();
                                // A USERID of 0 counts as no such person. For example, company 12,
                                // regional 0 and area 7 give two rows: the company, then the area
                                // manager.
                                if (response.Company != null && response.Company.USERID != 0) {
                                    userModelList.add(response.Company);
                                }

                                if (response.RegionalManager != null && response.RegionalManager.USERID != 0) {
                                    userModelList.add(response.RegionalManager);
                                }

                                if (response.AreaManager != null && response.AreaManager.USERID != 0) {
                                    userModelList.add(response.AreaManager);
                                }
                                // Each response sets a new adapter over the rebuilt list, rather
                                // than notifying the old one.
                                binding.rvOrder.setLayoutManager(new LinearLayoutManager(Company_Dashboard.this));
                                binding.rvOrder.setAdapter(new CompanyDashboardAdapter(Company_Dashboard.this, userModelList));

                                // When none of the three has a non-zero USERID, the "no data" text
                                // replaces the list.
                                if (userModelList.size() > 0) {
                                    binding.rvOrder.setVisibility(View.VISIBLE);
                                    binding.tvNoDataFound.setVisibility(View.GONE);
                                } else {
                                    binding.rvOrder.setVisibility(View.GONE);
                                    binding.tvNoDataFound.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });

            } else {
                Util.showValidation(Company_Dashboard.this, getResources().getString(R.string.internet_connection));
            }
        } catch (Exception e) {
            // Exceptions thrown while starting the request are shown as text.
            Util.showValidation(Company_Dashboard.this, e.toString());
        }
    }

    /**
     * Returns true only when the permission is already granted. It never asks for it.
     */
    private boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Matches the call request code and checks the first result. No further step follows a grant
     * here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MAKE_CALL_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
                break;
        }
    }
}
