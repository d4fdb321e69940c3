/*
 * Shows the signed-in user's dashboard: a card built from the stored user, plus a server list of
 * regional managers that a search field filters through the adapter's filter. onCreate builds the
 * adapter over the shared list and wires the tap handlers. Each onResume reloads the list,
 * repaints the card, and rewires the search button and text watcher. Tapping a row, its call
 * action or its photo moves the onClick selection flag to that row, then opens the next screen.
 * isApiCalled is true while the list request is pending, and it decides between single and double
 * back presses.
 */
package com.zenvolia.spykerjeans.activity;

import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.Parser.ManagerParser;
import com.zenvolia.spykerjeans.activity.adapter.DashboardAdapter;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.listener.OnPhoneCall;
import com.zenvolia.spykerjeans.activity.listener.OnPhotoClick;
import com.zenvolia.spykerjeans.activity.listener.onManagerClickEvent;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.KeyBoardHandling;
import com.zenvolia.spykerjeans.activity.util.Util;
import com.zenvolia.spykerjeans.activity.viewmodel.DashboardViewModel;
import com.zenvolia.spykerjeans.databinding.DashboardBinding;

import java.util.ArrayList;
import java.util.List;

public class Dashboard extends BaseActivity {
    DashboardAdapter adapter;
    DashboardBinding binding;
    TextWatcher searchWatcher;
    /**
     * Armed by the first back press during a pending request and cleared by a Handler after 2000
     * ms.
     */
    boolean singleBack = false;
    /**
     * Set when the list request starts. It is cleared after the response is handled, including
     * when handling throws.
     */
    boolean isApiCalled = false;
    /**
     * Page number sent with each list request. Nothing here changes it, so every reload fetches
     * page 1.
     */
    int currentPage = 1;
    /**
     * Overwritten with TotalPage from each non-empty response.
     */
    int totalPage = 1;
    /**
     * Shared with the adapter. Each non-empty response replaces its contents.
     */
    List<UserModel> list = new ArrayList<>();

    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dashboard);
        adapter = new DashboardAdapter(Dashboard.this, list);
        binding.rvManager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvManager.setAdapter(adapter);

        adapter.onManagerClick(new onManagerClickEvent() {
            @Override
            public void onManagerClick(UserModel model) {
                // Clears the first flagged row, then flags the tapped one. If only one row was
                // flagged before, only one stays flagged.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).onClick) {
                        list.get(i).onClick = false;
                        break;
                    }
                }
                model.onClick = true;
                adapter.notifyDataSetChanged();
                startActivity(new Intent(Dashboard.this, RegionalManager_Dashboard.class).putExtra("regionalManagerID", model));
            }
        });

        // Despite the callback's name, no call is placed here. It moves the selection and opens
        // RegionalManager_Dashboard with the model under "regionalManagerID", exactly as a row tap
        // does.
        adapter.makePhoneCall(new OnPhoneCall() {
            @Override
            public void makeCall(UserModel employeeModel) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).onClick) {
                        list.get(i).onClick = false;
                        break;
                    }
                }
                employeeModel.onClick = true;
                adapter.notifyDataSetChanged();

                startActivity(new Intent(Dashboard.this, RegionalManager_Dashboard.class).putExtra("regionalManagerID", employeeModel));
            }
        });

        // Same selection step, but the photo opens the profile screen with the row under "user".
        adapter.onPhotoClick(new OnPhotoClick() {
            @Override
            public void photoClick(UserModel employeeModel) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).onClick) {
                        list.get(i).onClick = false;
                        break;
                    }
                }
                employeeModel.onClick = true;
                adapter.notifyDataSetChanged();

                startActivity(new Intent(Dashboard.this, ViewProfileActivity.class).putExtra("user", employeeModel));
            }
        });

        binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile screen with no extra, unlike the photo tap, which passes a
                // row's user.
                startActivity(new Intent(Dashboard.this, ViewProfileActivity.class));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.setPageTitle(setPageTitle("Dashboard", false));
        // Runs on every resume, and each successful response replaces the rows in list.
        loadManagerList();
        // loadManagerList already calls this, so the card is painted twice per resume.
        showUserDetails();

        // The request started above answers later, so list still holds the previous response's
        // rows. On the first resume it is empty and the button stays hidden until a response shows
        // it.
        if (list.size() > 0) {
            binding.header.btnSearch.setVisibility(View.VISIBLE);
            // Adds ALIGN_PARENT_RIGHT to the button's existing layout params, pinning it to the
            // header's right edge.
            RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) binding.header.btnSearch.getLayoutParams();
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            binding.header.btnSearch.setVisibility(View.GONE);
        }


        // setOnClickListener replaces the earlier click listener, and the watcher replaces the
        // earlier one.
        searchMethod();

    }


    private void loadManagerList() {
        try {
            if (Spyker.getInstance().isNetworkAvailable()) {
                DashboardViewModel model = new DashboardViewModel();
                isApiCalled = true;
                model.getRegionalManager(appPreferences.getString(Constants.TOKEN), currentPage, Constants.PAGE_SIZE, binding.progress).observe(this, new Observer<ManagerParser>() {
                    @Override
                    public void onChanged(ManagerParser parserResponse) {
                        try {
                            if (parserResponse.status) {

                                if (parserResponse.userModel != null && parserResponse.userModel.size() > 0) {
                                    totalPage = parserResponse.TotalPage;
                                    // Clear before addAll replaces the rows, so repeated resumes
                                    // never show the same manager twice.
                                    list.clear();
                                    list.addAll(parserResponse.userModel);
                                    adapter.notifyDataSetChanged();
                                    binding.rvManager.setVisibility(View.VISIBLE);
                                    binding.tvNoDataFound.setVisibility(View.GONE);

                                } else {
                                    // An empty successful response hides the list but leaves the
                                    // old rows in list.
                                    binding.rvManager.setVisibility(View.GONE);
                                    binding.tvNoDataFound.setVisibility(View.VISIBLE);
                                }
                                // Each successful response's watcher replaces the earlier one
                                // and forwards the typed text to the adapter filter.
                                binding.header.edtSearch.removeTextChangedListener(searchWatcher);
                                binding.header.edtSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        adapter.getFilter().filter(s);

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {

                                    }
                                });

                                // The search button appears only when this response had rows.
                                if (parserResponse.userModel != null && parserResponse.userModel.size() > 0) {
                                    binding.header.btnSearch.setVisibility(View.VISIBLE);
                                    RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) binding.header.btnSearch.getLayoutParams();
                                    rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                } else {
                                    binding.header.btnSearch.setVisibility(View.GONE);
                                }

                            } else {
                                binding.rvManager.setVisibility(View.GONE);
                                binding.tvNoDataFound.setVisibility(View.VISIBLE);
                            }
                            isApiCalled = false;
                        } catch (Exception e) {
                            isApiCalled = false;
                            Util.showValidation(Dashboard.this, e.toString());
                        }
                    }
                });
            } else {
                // Offline, no request is sent and isApiCalled keeps its earlier value.
                Util.showValidation(Dashboard.this, getResources().getString(R.string.internet_connection));
            }
            // The card is refreshed whether or not a request went out.
            showUserDetails();

        } catch (Exception e) {
        }
    }

    /**
     * Fills the header from the stored user; the role label is always "Regional Sales Manager". A
     * null Image shows the default avatar.
     */
    private void showUserDetails() {
        try {
            UserModel model = new Gson().fromJson(appPreferences.getString(Constants.USER), UserModel.class);
            if (model != null) {
                binding.tvName.setText(model.FirstName + " " + model.LastName);
                binding.tvPhone.setText(model.Phone);
                if (model.Image != null && !model.Image.isEmpty()) {
                    Picasso.with(Dashboard.this).load(model.Image).into(binding.imgProfileImage);
                }else{
                    Picasso.with(Dashboard.this).load(R.drawable.default_avatar).into(binding.imgProfileImage);
                }
                binding.tvManager.setText("Regional Sales Manager");
            }
        } catch (Exception e) {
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
                // For example, presses at 0 s and 1 s leave, while presses at 0 s and 3 s only arm
                // the flag again.
                singleBack = true;
                Util.showValidation(Dashboard.this, "Double Tap to exit");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        singleBack = false;
                    }
                }, 2000);
            }
        } else {
            // With nothing pending, one press finishes the activity.
            finish();
        }
    }

    /**
     * True only when the permission is already granted. Nothing here requests it.
     */
    private boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks the first result for the call request code and takes no step on a grant.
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

    /**
     * Makes the search button toggle the search field and attaches the watcher that filters the
     * adapter. Run on each resume, it replaces both the earlier listener and the earlier watcher.
     */
    private void searchMethod(){
        binding.header.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is cleared first. Through the watcher, this filters the adapter with
                // an empty string before the field is shown or hidden.
                binding.header.edtSearch.setText("");
                KeyBoardHandling.hideSoftKeyboard(Dashboard.this);
                final View myView = binding.header.edtSearch;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The reveal starts at the field's centre and grows to a corner. For example,
                    // width 400 and height 100 give cx 200, cy 50 and a radius of about 206.2.
                    int cx = myView.getWidth() / 2;
                    int cy = myView.getHeight() / 2;
                    float finalRadius = (float) Math.hypot(cx, cy);
                    Animator anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, finalRadius);
                    // Visibility flips before the animation starts, so the check below reads the
                    // new state.
                    myView.setVisibility(myView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    anim.start();
                    // Focus and the keyboard follow only when the field has just become visible.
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


        // Removing the stored watcher first keeps only one watcher from this class attached,
        // whichever of the two places set it last.
        binding.header.edtSearch.removeTextChangedListener(searchWatcher);
        binding.header.edtSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


}
