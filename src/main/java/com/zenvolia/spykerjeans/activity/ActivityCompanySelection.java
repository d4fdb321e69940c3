/*
 * Shows the signed-in user's party list and lets them open a party or its profile. onCreate binds
 * the layout and wires the search toggle once. onResume fetches the list through LoginViewModel
 * with the stored token each time the screen comes to the front. Its observer rebuilds a
 * DashboardAdapter over companyList, attaches three tap handlers and a search watcher, and
 * switches between the list and the no-data view. The tap handlers share companyList and keep at
 * most one row flagged through UserModel.onClick before starting the next screen.
 */
package com.zenvolia.spykerjeans.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.Parser.ManagerParser;
import com.zenvolia.spykerjeans.activity.adapter.DashboardAdapter;
import com.zenvolia.spykerjeans.activity.listener.OnPhoneCall;
import com.zenvolia.spykerjeans.activity.listener.OnPhotoClick;
import com.zenvolia.spykerjeans.activity.listener.onManagerClickEvent;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.KeyBoardHandling;
import com.zenvolia.spykerjeans.activity.viewmodel.LoginViewModel;
import com.zenvolia.spykerjeans.databinding.ActivityCompanySelectionBinding;

import java.util.ArrayList;

public class ActivityCompanySelection extends BaseActivity {

    ActivityCompanySelectionBinding binding;
    /**
     * Backing list for the adapter, cleared and refilled in place on each response so the adapter
     * built from it and the tap handlers see the same rows.
     */
    ArrayList<UserModel> companyList = new ArrayList<>();
    /**
     * Held so the next response can detach the watcher added by the previous one before adding its
     * own.
     */
    TextWatcher searchWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company_selection);
        // Wires the search button once, while the list itself is loaded in onResume so it
        // refreshes whenever the user returns.
        searchMethod();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.setPageTitle(setPageTitle("Party List", false, false));


            LoginViewModel model = new LoginViewModel();
            // A new view model and observer are created on each resume, so coming back from a
            // dashboard or profile fetches the parties again; the progress view is handed to the
            // call for the loading period.
            model.getCompanyList(appPreferences.getString(Constants.TOKEN), binding.progress)
                    .observe(ActivityCompanySelection.this, new Observer<ManagerParser>() {
                        @Override
                        public void onChanged(ManagerParser managerParser) {
                            companyList.clear();
                            // Clearing first stops rows from a previous response from being
                            // duplicated when the new userModel list is copied in.
                            companyList.addAll(managerParser.userModel);
                            if (companyList != null && companyList.size() > 0) {
                                // A fresh adapter and layout manager are installed per response
                                // rather than notifying an existing adapter.
                                DashboardAdapter adapter = new DashboardAdapter(ActivityCompanySelection.this, companyList);
                                binding.rvCompanyList.setLayoutManager(new LinearLayoutManager(ActivityCompanySelection.this));
                                binding.rvCompanyList.setAdapter(adapter);
                                adapter.onManagerClick(new onManagerClickEvent() {
                                    @Override
                                    public void onManagerClick(UserModel userModel) {
                                        // Unflags the first flagged row and stops, which is enough
                                        // while at most one row is flagged; with rows A, B, C and
                                        // B flagged, tapping C unflags B and then flags C.
                                        for (int i = 0; i < companyList.size(); i++) {
                                            if (companyList.get(i).onClick) {
                                                companyList.get(i).onClick = false;
                                                break;
                                            }
                                        }

                                        userModel.onClick = true;
                                        adapter.notifyDataSetChanged();
                                        startActivity(new Intent(ActivityCompanySelection.this, Company_Dashboard.class).putExtra("company", userModel));
                                    }
                                });

                                // Phone-call taps take the same path as row taps: the row is
                                // flagged and Company_Dashboard opens with it under "company".
                                adapter.makePhoneCall(new OnPhoneCall() {
                                    @Override
                                    public void makeCall(UserModel userModel) {
                                        for (int i = 0; i < companyList.size(); i++) {
                                            if (companyList.get(i).onClick) {
                                                companyList.get(i).onClick = false;
                                                break;
                                            }
                                        }

                                        userModel.onClick = true;
                                        adapter.notifyDataSetChanged();
                                        startActivity(new Intent(ActivityCompanySelection.this, Company_Dashboard.class).putExtra("company", userModel));
                                    }
                                });

                                // Photo taps flag the row the same way but open
                                // ViewProfileActivity with the model under the "user" key.
                                adapter.onPhotoClick(new OnPhotoClick() {
                                    @Override
                                    public void photoClick(UserModel userModel) {
                                        for (int i = 0; i < companyList.size(); i++) {
                                            if (companyList.get(i).onClick) {
                                                companyList.get(i).onClick = false;
                                                break;
                                            }
                                        }

                                        userModel.onClick = true;
                                        adapter.notifyDataSetChanged();
                                        startActivity(new Intent(ActivityCompanySelection.this, ViewProfileActivity.class).putExtra("user", userModel));
                                    }
                                });

                                // Each emission's watcher replaces the earlier one, so a keystroke
                                // reaches only the adapter built last.
                                binding.header.edtSearch.removeTextChangedListener(searchWatcher);
                                binding.header.edtSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        // Hands the typed text to the adapter's Filter on each
                                        // keystroke.
                                        adapter.getFilter().filter(charSequence);
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });
                                // Reached only with at least one party, so the list replaces the
                                // no-data message.
                                binding.tvNoDataFound.setVisibility(View.GONE);
                                binding.rvCompanyList.setVisibility(View.VISIBLE);

                                if (companyList != null && companyList.size() > 0) {
                                    // With rows present the four-argument title is set with true
                                    // and the search button is shown, pinned to the header's right
                                    // edge.
                                    binding.setPageTitle(setPageTitle("Party List", false, false, true));
                                    binding.header.btnSearch.setVisibility(View.VISIBLE);
                                    ((RelativeLayout.LayoutParams) binding.header.btnSearch.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                } else {
                                    binding.setPageTitle(setPageTitle("Party List", false, false, false));
                                    binding.header.btnSearch.setVisibility(View.GONE);
                                }
                            } else {
                                // An empty response hides the list and shows the no-data text; the
                                // title and search button keep whatever state they already had.
                                binding.tvNoDataFound.setVisibility(View.VISIBLE);
                                binding.rvCompanyList.setVisibility(View.GONE);
                            }
                        }
                    });

    }

    /**
     * Toggles the header search field with a circular reveal, clearing its text and hiding the
     * keyboard first so a reopened search starts empty.
     */
    private void searchMethod() {
        binding.header.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                binding.header.edtSearch.setText("");
                KeyBoardHandling.hideSoftKeyboard(ActivityCompanySelection.this);
                final View myView = binding.header.edtSearch;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The reveal is centred in the field and ends at the centre-to-corner
                    // distance, covering it fully; a 300×40 field gives cx 150, cy 20 and a radius
                    // of about 151.3.
                    int cx = myView.getWidth() / 2;
                    int cy = myView.getHeight() / 2;
                    float finalRadius = (float) Math.hypot(cx, cy);
                    Animator anim =
                            ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0f, finalRadius);
                    // Visibility flips before the animation starts, so the same tap both opens and
                    // closes the field.
                    myView.setVisibility(myView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    anim.start();

                    // Focus and keyboard are given only when this tap made the field visible.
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
    }
}
