/*
 * Lists a party's payments in two tabs, unpaid and paid, fetched through PaymentViewModel for the
 * party passed in as the "party" extra. onCreate builds one PaymentAdapter over two lists and
 * wires search, row taps, the add-payment button and the tab buttons. onResume and each tab tap
 * call makeAPI, whose observer refills the lists in place and sets the header and the no-data
 * view. The isAPiCalled flag is raised while a request is in flight; it blocks tab switches and
 * the add-payment button, and back presses also read it. A response, a missing connection or an
 * exception clears it.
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

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.Parser.PaymentParser;
import com.zenvolia.spykerjeans.activity.adapter.PaymentAdapter;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.listener.onPaymentClickEvent;
import com.zenvolia.spykerjeans.activity.listener.onPaymentTransactionClickEvent;
import com.zenvolia.spykerjeans.activity.model.NewPaymentModel;
import com.zenvolia.spykerjeans.activity.model.PaymentModel;
import com.zenvolia.spykerjeans.activity.model.PaymentTypeModel;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.KeyBoardHandling;
import com.zenvolia.spykerjeans.activity.util.Util;
import com.zenvolia.spykerjeans.activity.viewmodel.PaymentViewModel;
import com.zenvolia.spykerjeans.databinding.ActivityPaymentBinding;

import java.util.ArrayList;

public class ActivityPayment extends BaseActivity {
    ActivityPaymentBinding binding;
    /**
     * Armed by the first back press during a request and cleared 2000 ms later.
     */
    boolean singleBack = false;
    /**
     * Page sent with each request; tab switches reset it to 1.
     */
    int currentPage = 1;
    int totalRecord = 1;
    /**
     * Both lists are handed to the adapter once in onCreate and afterwards only cleared and
     * refilled, never replaced, so the adapter keeps working on the same instances.
     */
    ArrayList<NewPaymentModel> filterlist = new ArrayList<>();
    ArrayList<PaymentModel> pendingfilterlist = new ArrayList<>();
    /**
     * Payment types from the latest response that had any, passed on to the add-payment screen.
     */
    ArrayList<PaymentTypeModel> paymentTypeModels = new ArrayList<>();
    PaymentAdapter adapter;
    /**
     * Tab the current list belongs to; onResume reloads with it, so returning from another screen
     * keeps the chosen tab.
     */
    String status = "unpaid";
    boolean loadMore = false;
    /**
     * True from sending a request until its response, a missing connection or an exception.
     */
    boolean isAPiCalled = false;
    UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        paymentTypeModels.clear();
        adapter = new PaymentAdapter(ActivityPayment.this, filterlist, pendingfilterlist);
        binding.rvPayment.setLayoutManager(new LinearLayoutManager(ActivityPayment.this));

        binding.rvPayment.setAdapter(adapter);

        binding.header.btnAddPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored during a request, so the add screen gets lists from a completed response
                // rather than ones about to be refilled.
                if (!isAPiCalled) {
                    Intent intent = new Intent(ActivityPayment.this, ActivityAddPaymentDetails.class);
                    intent.putExtra("order_list", pendingfilterlist);
                    intent.putExtra("payment_list", paymentTypeModels);
                    // Falls back to an empty code when no party was passed or the party has no
                    // code.
                    intent.putExtra("party_code", userModel != null && userModel.PatyCode != null ? userModel.PatyCode : "");
                    startActivity(intent);
                }
            }
        });

        binding.header.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke passes the whole field text to the adapter's own search.
                adapter.searchFilter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        adapter.onClick(new onPaymentClickEvent() {
            @Override
            public void onClick(NewPaymentModel paymentModel) {
                // Only a present but empty transaction list shows the message; otherwise the
                // transaction screen opens with the list under "payment". The search text is
                // cleared in both cases.
                if (paymentModel.paymentModelList != null && paymentModel.paymentModelList.size() == 0) {
                    binding.header.edtSearch.setText("");
                    Util.showValidation(ActivityPayment.this, "Payment transaction is not available");
                } else {
                    startActivity(new Intent(ActivityPayment.this, ActivityPaymentTransaction.class).putExtra("payment", paymentModel.paymentModelList));
                    binding.header.edtSearch.setText("");
                }
            }
        });

        // A second onClick overload handles transaction rows, opening the detail screen for a
        // non-null row.
        adapter.onClick(new onPaymentTransactionClickEvent() {
            @Override
            public void onClick(PaymentModel paymentModel) {
                if (paymentModel != null) {
                    startActivity(new Intent(ActivityPayment.this, ActivityPaymentDetail.class).putExtra("payment", paymentModel));
                }
            }
        });


        filter();

        binding.header.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                binding.header.edtSearch.setText("");
                KeyBoardHandling.hideSoftKeyboard(ActivityPayment.this);
                final View myView = binding.header.edtSearch;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Same reveal as the party list: centred, with the centre-to-corner distance
                    // as radius, so a 300×40 field gives about 151.3.
                    int cx = myView.getWidth() / 2;
                    int cy = myView.getHeight() / 2;
                    float finalRadius = (float) Math.hypot(cx, cy);
                    Animator anim =
                            ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0f, finalRadius);
                    myView.setVisibility(myView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    anim.start();

                    if (binding.header.edtSearch.getVisibility() == View.VISIBLE) {
                        binding.header.edtSearch.requestFocus();
                        KeyBoardHandling.showSoftKeyboard(myView);
                    }
                } else {
                    myView.setVisibility(myView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.setPageTitle(setPageTitle("Payment", false, false, false));
        // The search field is collapsed on every resume before the reload.
        binding.header.edtSearch.setVisibility(View.GONE);

        // Without extras no party is known and nothing is loaded; with them the party is read as a
        // Serializable and the current tab reloaded.
        if (getIntent().getExtras() != null) {
            userModel = (UserModel) getIntent().getSerializableExtra("party");
            makeAPI(status);
        }
    }

    public void filter() {
        binding.tvPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardHandling.hideSoftKeyboard(ActivityPayment.this);
                if (!isAPiCalled) {
                    // Emptied before the request so the reply fills only this tab's rows, and the
                    // search is cleared and hidden because its filter applied to the old rows.
                    filterlist.clear();
                    pendingfilterlist.clear();
                    paymentTypeModels.clear();
                    binding.setPageTitle(setPageTitle("Payment", false, false));
                    binding.header.edtSearch.setText("");
                    binding.header.edtSearch.setVisibility(View.GONE);
                    binding.header.btnSearch.setVisibility(View.GONE);
                    binding.tvPending.setBackgroundResource(R.drawable.round_black);
                    binding.tvComplete.setBackground(null);
                    binding.tvComplete.setTextColor(getColor(R.color.text_color));
                    binding.tvComplete.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.tvPending.setTextColor(getColor(R.color.white));
                    binding.tvPending.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // Switching tab restarts from the first page and reloads with status "unpaid".
                    currentPage = 1;
                    status = "unpaid";
                    makeAPI(status);
                }
            }

        });

        // Mirrors the pending tab with the styles swapped and status "paid".
        binding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardHandling.hideSoftKeyboard(ActivityPayment.this);
                if (!isAPiCalled) {
                    filterlist.clear();
                    pendingfilterlist.clear();
                    paymentTypeModels.clear();
                    binding.setPageTitle(setPageTitle("Payment", false, false));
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
                    status = "paid";
                    makeAPI(status);
                }
            }
        });
    }

    /**
     * The parameter shadows the status field, so the observer's role check uses the status this
     * request was sent with.
     */
    private void makeAPI(String status) {
        try {
            if (Spyker.getInstance().isNetworkAvailable()) {
                PaymentViewModel model = new PaymentViewModel();
                // Raised before the request so taps in the meantime are ignored until the observer
                // clears it.
                isAPiCalled = true;
                // userModel must already be set by onResume; a null party throws here and the
                // catch clears the flag.
                model.paymentList(appPreferences.getString(Constants.TOKEN), currentPage, Constants.PAGE_SIZE, binding.progress, status, userModel.PatyCode)
                        .observe(ActivityPayment.this, new Observer<PaymentParser>() {
                            @Override
                            public void onChanged(PaymentParser paymentParser) {
                                isAPiCalled = false;
                                // A null reply only clears the flag, leaving the lists and views
                                // as they were.
                                if (paymentParser != null) {
                                    totalRecord = paymentParser.TotalPage;
                                    filterlist.clear();
                                    pendingfilterlist.clear();

                                    if (paymentParser.paymentTypeModel != null && paymentParser.paymentTypeModel.size() > 0) {
                                        paymentTypeModels.clear();
                                        paymentTypeModels.addAll(paymentParser.paymentTypeModel);
                                    }

                                    if (paymentParser.paymentModelList != null && paymentParser.paymentModelList.size() > 0) {
                                        loadMore = true;
                                        filterlist.clear();
                                        filterlist.addAll(paymentParser.paymentModelList);
                                    }
                                    if (paymentParser.paymentList != null && paymentParser.paymentList.size() > 0) {
                                        loadMore = true;
                                        pendingfilterlist.clear();
                                        pendingfilterlist.addAll(paymentParser.paymentList);
                                    }

                                    // One notify after both lists are refilled redraws the adapter
                                    // from them.
                                    adapter.notifyDataSetChanged();

                                    // role 6 may add payments while viewing unpaid entries
                                    if (appPreferences.getInteger(Constants.ROLE) == 6) {
                                        if (status.equalsIgnoreCase("unpaid")) {
                                            binding.setPageTitle(setPageTitle("Payment", false, true, true));
                                            ((RelativeLayout.LayoutParams) binding.header.btnSearch.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.btnAddPayment);
                                        }
                                    } else {
                                        // Other roles get the four-argument title with true and
                                        // the search button pinned to the right edge; role 6 on
                                        // the paid tab gets neither call.
                                        binding.setPageTitle(setPageTitle("Payment", false, false, true));
                                        ((RelativeLayout.LayoutParams) binding.header.btnSearch.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    }
                                    // A missing response list counts as empty.
                                    if ((paymentParser.paymentModelList == null || paymentParser.paymentModelList.size() == 0) && (paymentParser.paymentList == null || paymentParser.paymentList.size() == 0)) {
                                        // The no-data text is shown only when both lists are
                                        // empty; one non-empty list is enough for the list view.
                                        loadMore = false;
                                        filterlist.clear();
                                        pendingfilterlist.clear();
                                        binding.rvPayment.setVisibility(View.GONE);
                                        binding.tvNoDataFound.setVisibility(View.VISIBLE);
                                    } else {
                                        loadMore = false;
                                        binding.rvPayment.setVisibility(View.VISIBLE);
                                        binding.tvNoDataFound.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
            } else {
                isAPiCalled = false;
                Util.showValidation(ActivityPayment.this, getResources().getString(R.string.internet_connection));
            }
        } catch (Exception e) {
            // Any exception while starting the request clears the flag so the tabs and add button
            // respond again.
            isAPiCalled = false;
        }
    }


    @Override
    public void onBackPressed() {
        // Double-tap exit applies only during a request: the first press warns and arms singleBack
        // for 2000 ms, and a second press within that window goes back. With no request running,
        // the screen finishes at once.
        if (isAPiCalled) {
            if (singleBack) {
                super.onBackPressed();
            } else {
                singleBack = true;
                Util.showValidation(ActivityPayment.this, "Double Tap to exit");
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
}
