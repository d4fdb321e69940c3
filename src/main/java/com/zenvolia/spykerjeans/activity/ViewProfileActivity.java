/*
 * Shows a profile, either of a user passed in under the "user" extra or, when there are no extras,
 * of the signed-in user fetched from the server by token. onResume chooses the source each time
 * the screen returns. The passed-user path only fills the views and decides whether logout is
 * offered. The own-profile path shows logout, builds the title with its flag true and calls
 * bindProfile, which also overwrites the stored user JSON. model holds the user shown most
 * recently.
 */
package com.zenvolia.spykerjeans.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.Parser.VerifyOTPParser;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.RoundedCornersTransform;
import com.zenvolia.spykerjeans.activity.util.Util;
import com.zenvolia.spykerjeans.activity.viewmodel.LoginViewModel;
import com.zenvolia.spykerjeans.databinding.ProfileScreenBinding;

import java.util.ArrayList;

public class ViewProfileActivity extends BaseActivity {
    ProfileScreenBinding binding;
    /**
     * The user currently shown; set from the extra, or replaced when the profile response arrives.
     */
    UserModel model;
    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.profile_screen);
        // The edit button opens the profile editor with no extras.
        binding.header.imgEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ViewProfileActivity.this,EditProfile.class));
            }
        });
        // Logout removes the stored users, blanks the token and sets the role to 0 before starting
        // the login screen. The two flags clear the task, so back cannot return to this screen.
        binding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataContext.deleteUsers();
                appPreferences.set(Constants.TOKEN,"");
                appPreferences.set(Constants.ROLE,0);
                startActivity(new Intent(ViewProfileActivity.this,LoginAct.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
        binding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    protected void onResume() {
        // All of onResume's work runs inside one try; any exception is swallowed silently, the
        // views keep what was already set, and super.onResume still runs afterwards.
        try {
            // Any extra, not only "user", selects the passed-user path. If "user" is absent, only
            // the logout-hiding and title steps below run.
            if (getIntent().getExtras()!=null){
                model = (UserModel) getIntent().getSerializableExtra("user");

                if (model!=null){
                    // A null FirstName, LastName or Phone counts as empty.
                    if (TextUtils.isEmpty(model.FirstName) && TextUtils.isEmpty(model.LastName)){
                        // With neither a first nor a last name, the contact person's name is used
                        // instead, or an empty string if that is null too.
                        binding.tvName.setText(model.CompanyPersonName!=null ? model.CompanyPersonName :"");
                    }else {
                        binding.tvName.setText(model.FirstName+" "+model.LastName);

                    }

                    if (!TextUtils.isEmpty(model.Phone)){
                        binding.tvPhone.setText(model.Phone);

                    }
                    else {
                        // Without a phone, the line joins the contact name and mobile: a contact
                        // "A" with mobile "123" gives "A | 123". With no contact name only the
                        // mobile is shown, and a null mobile in the joined form prints as "null".
                        binding.tvPhone.setText(model.CompanyPersonName!=null ? model.CompanyPersonName+" | "+model.CompanyPersonMobile : model.CompanyPersonMobile);
                    }
                    binding.tvEmail.setText(model.Email);
                    // Both the URL image and the default avatar go through
                    // RoundedCornersTransform, so the shape matches either way.
                    if (model.Image!=null && !model.Image.isEmpty()){
                        Picasso.with(ViewProfileActivity.this)
                                .load(model.Image)
                                .transform(new RoundedCornersTransform())
                                .into(binding.imgProfileImage);
                    }else {
                        Picasso.with(ViewProfileActivity.this)
                                .load(R.drawable.default_avatar)
                                .transform(new RoundedCornersTransform())
                                .into(binding.imgProfileImage);
                    }

                }


                // For role 6, logout is shown only when a stored local user has the same PatyCode.
                if (model!=null && model.RoleID==6){
                    binding.btnLogout.setVisibility(View.GONE);
                    binding.setPageTitle(setPageTitle("Profile", false));
                    ArrayList<UserModel> list = (ArrayList<UserModel>) dataContext.getAllUsers();
                    if (list!=null && list.size()>0){
                        for (int i=0;i<list.size();i++){
                            // PatyCode is compared ignoring case. A null PatyCode on the shown
                            // user never matches, and the first match ends the search with logout
                            // visible.
                            if (model.PatyCode!=null && model.PatyCode.equalsIgnoreCase((list.get(i).PatyCode))){
                                binding.btnLogout.setVisibility(View.VISIBLE);
                                binding.setPageTitle(setPageTitle("Profile", false));
                                break;
                            }
                        }
                    }else {
                        // With no stored users, logout stays hidden.
                        binding.btnLogout.setVisibility(View.GONE);
                        binding.setPageTitle(setPageTitle("Profile", false));
                    }

                }else {
                    binding.btnLogout.setVisibility(View.GONE);
                    binding.setPageTitle(setPageTitle("Profile", false));
                }


            }else {

                // Without extras the signed-in user's own profile is shown, so logout is offered.
                // The title is built with its flag set to true, unlike every passed-user case.
                binding.btnLogout.setVisibility(View.VISIBLE);
                binding.setPageTitle(setPageTitle("Profile", true));
                bindProfile();

            }

        }catch (Exception e){

        }
        super.onResume();
    }

    /**
     * Fetches the signed-in user's profile with the stored token and fills the views from it.
     * Offline, nothing happens and no message is shown. With an empty token, a validation message
     * appears and no request is made. The response is observed with this activity as owner, and
     * since onResume calls this method, each return to the screen issues a new request.
     */
    private void bindProfile(){
        LoginViewModel loginViewModel = new LoginViewModel();
        if (Spyker.getInstance().isNetworkAvailable()) {
            if (TextUtils.isEmpty(appPreferences.getString(Constants.TOKEN))) {
                Util.showValidation(ViewProfileActivity.this, "Token is empty.");
            } else {
                loginViewModel.viewUserProfile(appPreferences.getString(Constants.TOKEN), binding.progress).observe(ViewProfileActivity.this, new Observer<VerifyOTPParser>() {
                    @Override
                    public void onChanged(VerifyOTPParser verifyOTPParser) {
                        try {
                            if (verifyOTPParser.status) {
                                String userJson = new Gson().toJson(verifyOTPParser.userModel);
                                // The stored user is overwritten before the null check, so a
                                // successful response whose userModel is null still replaces it.
                                appPreferences.set(Constants.USER, userJson);
                                UserModel userModel = verifyOTPParser.userModel;
                                if (userModel!=null){
                                    // model is replaced so that later reads in this activity see
                                    // the fresh profile.
                                    model = userModel;
                                    binding.tvEmail.setText(userModel.Email);
                                    if (TextUtils.isEmpty(userModel.FirstName) && TextUtils.isEmpty(userModel.LastName)){
                                        binding.tvName.setText(userModel.CompanyPersonName!=null ? userModel.CompanyPersonName :"");
                                    }else {
                                        binding.tvName.setText(userModel.FirstName+" "+userModel.LastName);
                                    }

                                    if (!TextUtils.isEmpty(userModel.Phone)){
                                        binding.tvPhone.setText(userModel.Phone);
                                    }
                                    else {
                                        binding.tvPhone.setText(userModel.CompanyPersonName!=null ? userModel.CompanyPersonName+" | "+userModel.CompanyPersonMobile : userModel.CompanyPersonMobile);
                                    }

                                    if (userModel.Image!=null && !userModel.Image.isEmpty()){

                                        Picasso.with(ViewProfileActivity.this)
                                                .load(userModel.Image)
                                                .transform(new RoundedCornersTransform())
                                                .into(binding.imgProfileImage);
                                    }else {
                                        Picasso.with(ViewProfileActivity.this)
                                                .load(R.drawable.default_avatar)
                                                .transform(new RoundedCornersTransform())
                                                .into(binding.imgProfileImage);
                                    }

                                }

                            } else {
                                // A false status shows the server message and leaves the views
                                // unchanged.
                                Util.showValidation(ViewProfileActivity.this, verifyOTPParser.message);
                            }

                        } catch (Exception e) {

                            // Exceptions, such as a null response, are only printed to the log;
                            // the screen keeps its current contents.
                            e.printStackTrace();
                        }

                    }
                });

            }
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
        // break.
        switch (requestCode) {
            case MAKE_CALL_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)


                break;
        }
    }

    /**
     * Back always closes this screen directly with finish.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
