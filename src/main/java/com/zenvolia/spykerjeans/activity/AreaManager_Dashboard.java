/*
 * Shows a dashboard for an area sales manager: a profile card for either the UserModel passed in
 * the intent or the signed-in user stored in preferences, and a list of parties fetched from
 * DashboardViewModel. Each onResume hides the search controls, reads the intent, reloads the list
 * and redraws the card, so the list is rebuilt every time the screen returns to the front. When a
 * response arrives, a new DashboardAdapter is bound, its row, phone and photo callbacks keep a
 * single highlighted row and open the next screen, and the header search field filters through
 * that adapter. The isApiCalled flag links loading to back handling, which asks for a double tap
 * while a request is pending.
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

public class AreaManager_Dashboard extends BaseActivity {
    DashboardBinding binding;
    UserModel areaManager;
    /**
     * Last watcher added to the search field, kept so the next reload can remove it before adding
     * its own.
     */
    TextWatcher searchWatcher;
    /**
     * Set by the first back press during a pending request and cleared by a Handler 2000 ms later;
     * a second press inside that window closes the screen.
     */
    boolean singleBack = false;
    /**
     * True from the moment a request is sent until its response, or a failure inside the observer,
     * has been handled.
     */
    boolean isApiCalled = false;
    /**
     * Page number sent with each request; no shown code changes it from 1.
     */
    int currentPage = 1;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any listener or onResume step touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.dashboard);

        binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an area manager the profile screen is opened with no extra; otherwise
                // the same UserModel is passed under the "user" key.
                if (areaManager == null) {
                    startActivity(new Intent(AreaManager_Dashboard.this, ViewProfileActivity.class));
                } else {
                    startActivity(new Intent(AreaManager_Dashboard.this, ViewProfileActivity.class).putExtra("user", areaManager));
                }


            }
        });
    }

    /**
     * Requests one page of parties for the current area manager and rebuilds the list from the
     * response; without a network only a message is shown.
     */
    private void loadManagerList() {
        try {
            if (Spyker.getInstance().isNetworkAvailable()) {
                DashboardViewModel model = new DashboardViewModel();
                // Set before the call so a back press during loading asks for a double tap.
                isApiCalled = true;
                // The manager's USERID goes as a string, or "0" when no manager was passed, and
                // the progress view is handed to the view model. Each call creates a fresh view
                // model and registers a new observer tied to this activity's lifecycle.
                model.getCompany(appPreferences.getString(Constants.TOKEN), areaManager != null ? areaManager.USERID + "" : "0", currentPage, Constants.PAGE_SIZE, binding.progress).observe(this, new Observer<ManagerParser>() {
                    @Override
                    public void onChanged(final ManagerParser managerParser) {
                        try {
                            // A false status shows the server's message and leaves the previous
                            // list in place.
                            if (managerParser.status) {
                                // A null or empty list hides the RecyclerView and shows the
                                // no-data text instead.
                                if (managerParser.userModel != null && managerParser.userModel.size() > 0) {
                                    binding.rvManager.setVisibility(View.VISIBLE);
                                    binding.tvNoDataFound.setVisibility(View.GONE);
                                    // A new adapter and layout manager replace the old ones on
                                    // every reload, so all callbacks below close over this
                                    // response's list.
                                    final DashboardAdapter adapter = new DashboardAdapter(AreaManager_Dashboard.this, managerParser.userModel);
                                    binding.rvManager.setLayoutManager(new LinearLayoutManager(AreaManager_Dashboard.this));
                                    binding.rvManager.setAdapter(adapter);
                                    adapter.onManagerClick(new onManagerClickEvent() {
                                        @Override
                                        public void onManagerClick(UserModel userModel) {
                                            // Clears the first row marked onClick, then marks the
                                            // tapped row, so at most one row is highlighted;
                                            // tapping row 3 while row 1 is marked unmarks row 1,
                                            // marks row 3, and notifyDataSetChanged redraws both.
                                            for (int i = 0; i < managerParser.userModel.size(); i++) {
                                                if (managerParser.userModel.get(i).onClick) {
                                                    managerParser.userModel.get(i).onClick = false;
                                                    break;
                                                }
                                            }
                                            userModel.onClick = true;
                                            adapter.notifyDataSetChanged();
                                            startActivity(new Intent(AreaManager_Dashboard.this, Company_Dashboard.class).putExtra("company", userModel));
                                        }
                                    });
                                    // This callback does not dial; it highlights the row and opens
                                    // Company_Dashboard just as a row tap does.
                                    adapter.makePhoneCall(new OnPhoneCall() {
                                        @Override
                                        public void makeCall(UserModel userModel) {
                                            for (int i = 0; i < managerParser.userModel.size(); i++) {
                                                if (managerParser.userModel.get(i).onClick) {
                                                    managerParser.userModel.get(i).onClick = false;
                                                    break;
                                                }
                                            }

                                            userModel.onClick = true;
                                            adapter.notifyDataSetChanged();
                                            startActivity(new Intent(AreaManager_Dashboard.this, Company_Dashboard.class).putExtra("company", userModel));
                                        }
                                    });
                                    // A photo tap highlights the row like the others but opens the
                                    // profile screen with that row's UserModel.
                                    adapter.onPhotoClick(new OnPhotoClick() {
                                        @Override
                                        public void photoClick(UserModel userModel) {
                                            for (int i = 0; i < managerParser.userModel.size(); i++) {
                                                if (managerParser.userModel.get(i).onClick) {
                                                    managerParser.userModel.get(i).onClick = false;
                                                    break;
                                                }
                                            }

                                            userModel.onClick = true;
                                            adapter.notifyDataSetChanged();
                                            startActivity(new Intent(AreaManager_Dashboard.this, ViewProfileActivity.class).putExtra("user", userModel));
                                        }
                                    });
                                    // Each reload's watcher, bound to that reload's adapter,
                                    // replaces the earlier one.
                                    binding.header.edtSearch.removeTextChangedListener(searchWatcher);
                                    binding.header.edtSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            // Every keystroke reruns the adapter's filter with the
                                            // whole current text.
                                            adapter.getFilter().filter(charSequence);
                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {

                                        }
                                    });
                                    if (managerParser.userModel.size() > 0) {
                                        // Shows the search button that searchMethod hid and pins
                                        // it to its parent's right edge by adding
                                        // ALIGN_PARENT_RIGHT to its existing layout params.
                                        binding.header.btnSearch.setVisibility(View.VISIBLE);
                                        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) binding.header.btnSearch.getLayoutParams();
                                        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    } else {
                                        binding.header.btnSearch.setVisibility(View.GONE);
                                    }
                                } else {
                                    binding.rvManager.setVisibility(View.GONE);
                                    binding.tvNoDataFound.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Util.showValidation(AreaManager_Dashboard.this, managerParser.message);
                            }
                            // Cleared on every handled response, success or not, so back presses
                            // go back to closing at once.
                            isApiCalled = false;
                        } catch (Exception e) {
                            // Any exception while binding the response, such as a null parser, is
                            // reported as a message and still clears the flag.
                            isApiCalled = false;
                            Util.showValidation(AreaManager_Dashboard.this, e.toString());
                        }
                    }
                });
            } else {
                // No network: only a message is shown, and isApiCalled stays false.
                Util.showValidation(this, getResources().getString(R.string.internet_connection));
            }
            // Runs whether or not a request was sent, redrawing the card for the manager set in
            // onResume.
            showUserDetails();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call happens before areaManager is read from the intent, so on the first resume it
        // draws the stored user; loadManagerList redraws the card after the assignment.
        showUserDetails();
        // Hides both search controls on each resume; the button reappears only when a loaded list
        // is non-empty.
        searchMethod();
        if (getIntent().getExtras() != null) {
            // The "areaManagerID" extra holds a whole serialized UserModel, not an id; with extras
            // but no such key, areaManager becomes null.
            areaManager = (UserModel) getIntent().getSerializableExtra("areaManagerID");
        }

        loadManagerList();
        binding.setPageTitle(setPageTitle("Area Sales Manager", false));
    }

    private void showUserDetails() {
        try {
            // A passed area manager wins; otherwise the signed-in user is parsed from the JSON
            // stored under Constants.USER, and a null result leaves the card unchanged.
            UserModel model = areaManager != null ? areaManager : new Gson().fromJson(appPreferences.getString(Constants.USER), UserModel.class);
            if (model != null) {
                // String concatenation prints a missing name part as "null".
                binding.tvName.setText(model.FirstName + " " + model.LastName);
                binding.tvPhone.setText(model.Phone);
                // A null or empty Image URL falls back to the bundled default avatar.
                if (model.Image != null && !model.Image.isEmpty()) {
                    Picasso.with(this).load(model.Image).into(binding.imgProfileImage);
                } else {
                    Picasso.with(this).load(R.drawable.default_avatar).into(binding.imgProfileImage);

                }
                binding.tvManager.setText("Party List");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // While a request is pending the first press only warns and arms singleBack, and a second
        // press within 2000 ms runs the normal back handling; with no request pending the screen
        // closes at once.
        if (isApiCalled) {
            if (singleBack) {
                super.onBackPressed();
                return;
            }
            singleBack = true;
            Util.showValidation(this, "Double Tap to exit");
            // The Handler is bound to the calling thread's looper, the main thread here, so the
            // reset runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    singleBack = false;
                }
            }, 2000);
        } else {
            finish();
        }


    }

    private boolean checkPermission(String permission) {
        // True only when the permission is currently granted to this app.
        int check = ContextCompat.checkSelfPermission(this, permission);
        return (check == PackageManager.PERMISSION_GRANTED);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case MAKE_CALL_PERMISSION_REQUEST_CODE:

                // With an empty result array the case falls through to default, which also just
                // breaks.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    }
                    break;
                }
            default:
                break;
        }
    }

    private void searchMethod() {
        // Both controls start hidden; the click listener below toggles only the text field.
        binding.header.btnSearch.setVisibility(View.GONE);
        binding.header.edtSearch.setVisibility(View.GONE);
        binding.header.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the current search watcher, rerunning the adapter filter
                // on empty text before the field is toggled.
                binding.header.edtSearch.setText("");
                KeyBoardHandling.hideSoftKeyboard(AreaManager_Dashboard.this);
                final View myView = binding.header.edtSearch;
                // Circular reveal exists only from Lollipop on; older versions just toggle
                // visibility.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    // get the center for the clipping circle
                    int cx = myView.getWidth() / 2;
                    // For a 400×100 field, cx is 200, cy is 50 and the radius is hypot(200, 50) ≈
                    // 206, the distance from the centre to a corner, so the circle covers the
                    // whole view.
                    int cy = myView.getHeight() / 2;

                    // get the final radius for the clipping circle
                    float finalRadius = (float) Math.hypot(cx, cy);

                    // create the animation (the start radius is zero)
                    Animator anim =
                            ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0f, finalRadius);

                    // toggle the view's visibility and start the animation
                    myView.setVisibility(myView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    // The animation starts after the visibility toggle, whichever way it went.
                    anim.start();
                    // Focus and the keyboard are requested only when the field has just been
                    // shown.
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
}
