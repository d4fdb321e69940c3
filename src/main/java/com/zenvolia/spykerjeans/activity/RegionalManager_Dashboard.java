/*
 * Shows a dashboard with one user's name, phone and photo in a header, and below it a list of area
 * managers fetched for that user's id, with search, profile and drill-down navigation. onResume
 * drives the flow each time the screen returns. It reads the "regionalManagerID" extra into
 * regionalManager, fills the header, resets the search controls, then requests the list. The list
 * callback builds a fresh adapter and wires its three row callbacks, each of which marks one row
 * and opens another screen. It also moves the search watcher onto that adapter. isApiCalled is set
 * while a request is pending, and back needs a double tap only while it is set.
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

import androidx.annotation.NonNull;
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

public class RegionalManager_Dashboard extends BaseActivity {
    DashboardBinding binding;
    /**
     * The user whose area managers are listed. When the screen starts without the extra it is
     * null: the request then sends "0" as the id, and the header falls back to the stored user.
     */
    UserModel regionalManager;
    /**
     * Holds the watcher last attached to the search box, because a TextWatcher can only be removed
     * by passing the same reference.
     */
    TextWatcher searchWatcher;
    /**
     * True for 2000 ms after a first back press made while a request is pending; a second press
     * inside that window closes the screen.
     */
    boolean singleBack = false;
    /**
     * Set just before the list request and cleared once its response is handled, including when
     * handling throws. It is never set while offline, because no request is made then.
     */
    boolean isApiCalled = false;
    /**
     * Page number sent with each request; nothing in this class changes it, so every load asks for
     * page 1 with Constants.PAGE_SIZE rows.
     */
    int currentPage = 1;
    List<UserModel> list = new ArrayList<>();
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.dashboard);

        // Tapping the header card opens the profile screen. With no regionalManager no extra is
        // passed, and ViewProfileActivity then shows the signed-in user's own profile with logout.
        binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (regionalManager==null){
                    startActivity(new Intent(RegionalManager_Dashboard.this,ViewProfileActivity.class));
                }else {
                    startActivity(new Intent(RegionalManager_Dashboard.this,ViewProfileActivity.class).putExtra("user",regionalManager));
                }

            }
        });

    }
    /**
     * Requests one page of area managers under regionalManager and rebuilds the list from the
     * response. The view model receives the token, the id as a string, the page, the page size and
     * the progress view. Its LiveData is observed with this activity as owner, so delivery stops
     * once the activity is destroyed. onResume calls this method, so every return to the screen
     * issues a fresh request with a fresh observer.
     */
    private void loadManagerList() {
        if (Spyker.getInstance().isNetworkAvailable()) {
            DashboardViewModel model = new DashboardViewModel();
            isApiCalled = true;
            model.getAreaManager(appPreferences.getString(Constants.TOKEN), regionalManager!=null ? ""+regionalManager.USERID : "0", currentPage, Constants.PAGE_SIZE, binding.progress).observe(this, new Observer<ManagerParser>() {
                @Override
                public void onChanged(ManagerParser managerParser) {
                    // The list is made visible before the response is checked. Only a missing or
                    // empty userModel hides it behind the no-data text; a false status keeps
                    // whatever the list already showed.
                    binding.rvManager.setVisibility(View.VISIBLE);
                    binding.tvNoDataFound.setVisibility(View.GONE);
                    try {
                        if (managerParser.status){
                            if (managerParser.userModel!=null && managerParser.userModel.size()>0){
                                    DashboardAdapter adapter = new DashboardAdapter(RegionalManager_Dashboard.this, managerParser.userModel);
                                    // Each response installs a new layout manager and adapter, so
                                    // the scroll position and any filter typed earlier are lost.
                                    binding.rvManager.setLayoutManager(new LinearLayoutManager(RegionalManager_Dashboard.this));
                                    binding.rvManager.setAdapter(adapter);
                                    // The three row callbacks share one pattern. Each clears the
                                    // first row already flagged onClick; the loop stops there
                                    // because at most one row is flagged. It then flags the tapped
                                    // row, redraws so the highlight moves, and opens a screen. For
                                    // example, tapping row 2 after row 0 clears row 0's flag and
                                    // sets row 2's.
                                    adapter.onManagerClick(new onManagerClickEvent() {
                                        @Override
                                        public void onManagerClick(UserModel userModel) {
                                            for (int i=0;i<managerParser.userModel.size();i++){
                                                if (managerParser.userModel.get(i).onClick){
                                                    managerParser.userModel.get(i).onClick = false;
                                                    break;
                                                }
                                            }
                                            userModel.onClick = true;
                                            adapter.notifyDataSetChanged();
                                            // The tapped area manager goes to the next dashboard
                                            // level as a Serializable under "areaManagerID".
                                            startActivity(new Intent(RegionalManager_Dashboard.this,AreaManager_Dashboard.class).putExtra("areaManagerID",userModel));

                                        }
                                    });

                                // This callback marks the row and opens the area-manager
                                // dashboard, exactly as a row tap does; no call is placed and no
                                // permission is checked here.
                                adapter.makePhoneCall(new OnPhoneCall() {
                                    @Override
                                    public void makeCall(UserModel userModel) {
                                        for (int i=0;i<managerParser.userModel.size();i++){
                                            if (managerParser.userModel.get(i).onClick){
                                                managerParser.userModel.get(i).onClick = false;
                                                break;
                                            }
                                        }
                                        userModel.onClick = true;
                                        adapter.notifyDataSetChanged();
                                        startActivity(new Intent(RegionalManager_Dashboard.this,AreaManager_Dashboard.class).putExtra("areaManagerID",userModel));

                                    }
                                });
                                // A photo tap opens the tapped user's profile under the "user"
                                // key, which ViewProfileActivity reads as the passed-user case.
                                adapter.onPhotoClick(new OnPhotoClick() {
                                    @Override
                                    public void photoClick(UserModel userModel) {
                                        for (int i=0;i<managerParser.userModel.size();i++){
                                            if (managerParser.userModel.get(i).onClick){
                                                managerParser.userModel.get(i).onClick = false;
                                                break;
                                            }
                                        }
                                        userModel.onClick = true;
                                        adapter.notifyDataSetChanged();

                                        startActivity(new Intent(RegionalManager_Dashboard.this,ViewProfileActivity.class).putExtra("user",userModel));
                                    }
                                });
                                    // Each response's watcher replaces the earlier one, so a
                                    // keystroke filters only the adapter built last.
                                    binding.header.edtSearch.removeTextChangedListener(searchWatcher);
                                    binding.header.edtSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            // Each keystroke passes the whole current text,
                                            // including an empty one, to the filter of the adapter
                                            // this watcher was created with.
                                            adapter.getFilter().filter(charSequence);
                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {

                                        }
                                    });
                                    // Inside the non-empty branch this test holds, so a non-empty
                                    // response always shows the search button pinned to the
                                    // parent's right edge.
                                    if (managerParser.userModel.size()>0){
                                        binding.header.btnSearch.setVisibility(View.VISIBLE);
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.header.btnSearch.getLayoutParams();
                                        // The rule is added to the button's existing layout params
                                        // object in place.
                                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    }else {
                                        binding.header.btnSearch.setVisibility(View.GONE);
                                    }

                            }else {
                                binding.rvManager.setVisibility(View.GONE);
                                binding.tvNoDataFound.setVisibility(View.VISIBLE);
                            }

                        }else {
                            // A false status shows the server message and leaves the list as it
                            // was.
                            Util.showValidation(RegionalManager_Dashboard.this,managerParser.message);
                        }
                        isApiCalled = false;
                    }catch (Exception e){
                        // Any exception while handling the response, such as a null response,
                        // clears isApiCalled and shows the exception text, so the back button
                        // returns to single-press behaviour.
                        isApiCalled = false;
                        Util.showValidation(RegionalManager_Dashboard.this,e.toString());
                    }

                }
            });
        }
        else {
            // Offline, no request is made and isApiCalled keeps its current value.
            Util.showValidation(this,getResources().getString(R.string.internet_connection));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra must be read before showUserDetails, which shows the passed regional manager,
        // and before loadManagerList, which uses its USERID.
        if (getIntent().getExtras()!=null){
            regionalManager = (UserModel) getIntent().getSerializableExtra("regionalManagerID");
        }
        // searchMethod runs before the load, so the search button starts hidden and only a
        // non-empty response shows it again.
        showUserDetails();
        searchMethod();
        loadManagerList();
        binding.setPageTitle(setPageTitle("Regional Sales Manager",false));

    }

    /**
     * Shows the passed regional manager, or else the user stored in preferences as JSON. Any
     * failure is logged and leaves the header as it was.
     */
    private void showUserDetails() {

        try {
            UserModel model=null;
            if(regionalManager!=null){
                 model = regionalManager;
            }else {
                 model  = new Gson().fromJson(appPreferences.getString(Constants.USER), UserModel.class);
            }
            // A null model leaves the header untouched; a null FirstName or LastName prints as the
            // text "null" in the concatenated name.
            if (model != null) {
                binding.tvName.setText(model.FirstName + " " + model.LastName);
                binding.tvPhone.setText(model.Phone!=null ? model.Phone:"");
                // Only a non-empty image URL is loaded; otherwise the bundled default avatar
                // replaces whatever photo was shown.
                if (model.Image != null && !model.Image.isEmpty()) {

                    Picasso.with(RegionalManager_Dashboard.this)
                            .load(model.Image)
                            .into(binding.imgProfileImage);
                } else {
                    Picasso.with(RegionalManager_Dashboard.this)
                            .load(R.drawable.default_avatar)
                            .into(binding.imgProfileImage);
                }
                // The role label gets this fixed text whichever user is shown.
                binding.tvManager.setText("Area Sales Manager");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides the search button and box, then makes the button toggle the box. Each tap clears the
     * text, hides the keyboard and flips the box's visibility. On Lollipop and later, a circular
     * reveal from the box's centre plays alongside the flip.
     */
    private void searchMethod() {
        binding.header.btnSearch.setVisibility(View.GONE);
        binding.header.edtSearch.setVisibility(View.GONE);
        binding.header.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a watcher attached, clearing the text passes an empty query to the current
                // adapter's filter before the box toggles.
                binding.header.edtSearch.setText("");
                KeyBoardHandling.hideSoftKeyboard(RegionalManager_Dashboard.this);
                View myView = binding.header.edtSearch;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // get the center for the clipping circle
                    int cx = myView.getWidth() / 2;
                    // The final radius is the hypotenuse of cx and cy, which is half the diagonal,
                    // so the circle reaches the corners. A 400 by 100 box gives cx 200, cy 50 and
                    // a radius of about 206.
                    int cy = myView.getHeight() / 2;

                    // get the final radius for the clipping circle
                    float finalRadius = (float) Math.hypot(cx, cy);

                    // create the animator for this view (the start radius is zero)
                    Animator anim =
                            ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, finalRadius);

                    // toggle the view visibility and start the animation
                    myView.setVisibility(myView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    anim.start();
                    // Focus and the keyboard are requested only when the flip has just made the
                    // box visible.
                    if (binding.header.edtSearch.getVisibility() == View.VISIBLE) {
                        binding.header.edtSearch.requestFocus();
                        KeyBoardHandling.showSoftKeyboard(myView);
                    }
                }else {
                    // Before Lollipop the box just toggles, with no animation, focus or keyboard.
                    myView.setVisibility(myView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });

    }



    /**
     * While a list request is pending, the first press only shows a warning and sets singleBack
     * for 2000 ms; a second press within that time runs the default back behaviour. With no
     * request pending, the screen finishes at once.
     */
    @Override
    public void onBackPressed() {


        if (isApiCalled) {
            if (singleBack) {
                super.onBackPressed();
                return;
            }
            this.singleBack = true;
            Util.showValidation(this, "Double Tap to exit");
            // The Handler is created on the UI thread here, so the reset also runs on that thread
            // two seconds later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    singleBack = false;
                }
            }, 2000);
        }else {
            finish();
        }

    }

    /**
     * Returns whether this app currently holds the given permission.
     */
    private boolean checkPermission(String permission) {

        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only MAKE_CALL_PERMISSION_REQUEST_CODE is matched, and the grant test guards only the
        // break, so no other work happens for any result.
        switch (requestCode) {
            case MAKE_CALL_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)


                break;
        }
    }

}
