/*
 * Fills the form from the stored user JSON and sends back first name, last name and email, with a
 * new photo when one has been picked. onSaveClick validates the fields, then calls the plain or
 * the multipart overload depending on whether onActivityResult has set imageFile. The response
 * message is always shown, and success closes the screen. Here the stored user JSON is only read,
 * never written back.
 */
package com.zenvolia.spykerjeans.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.Parser.VerifyOTPParser;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.ImagePickerActivity;
import com.zenvolia.spykerjeans.activity.util.RoundedCornersTransform;
import com.zenvolia.spykerjeans.activity.util.Util;
import com.zenvolia.spykerjeans.activity.viewmodel.LoginViewModel;
import com.zenvolia.spykerjeans.databinding.EditProfileScreenBinding;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Edits the signed-in user's name and email, and optionally the photo. The phone number is shown
 * but not sent, since profile/update does not take it.
 */
public class EditProfile extends BaseActivity {

    EditProfileScreenBinding binding;
    /**
     * The photo picked through ImagePickerActivity; null sends the plain form without an image.
     */
    File imageFile = null;

    /**
     * The picker's result comes back with one of these two codes. onActivityResult accepts either
     * one.
     */
    public final int GALLERY_REQUEST_CODE = 1000;
    public final int CAMERA_REQUEST_CODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.edit_profile_screen);
        binding.setPageTitle(setPageTitle("Edit Profile", false));

        // Camera permission is requested before the form loads, ahead of any photo pick.
        checkRunTimePermission();
        showUserDetail();

        binding.imgProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePickerActivity.pickSquareImage(EditProfile.this, CAMERA_REQUEST_CODE, GALLERY_REQUEST_CODE);
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Spyker.getInstance().isNetworkAvailable()) {
                    onSaveClick();
                } else {
                    Util.showValidation(EditProfile.this, getString(R.string.internet_connection));
                }
            }
        });
    }

    private void showUserDetail() {
        try {
            // The USER preference holds the user as JSON. Any parse error is printed, and the form
            // stays empty.
            UserModel userModel = new Gson().fromJson(appPreferences.getString(Constants.USER), UserModel.class);
            if (userModel != null) {
                binding.edFirstName.setText(userModel.FirstName != null ? userModel.FirstName : "");
                binding.edLastName.setText(userModel.LastName != null ? userModel.LastName : "");
                binding.edtEmail.setText(userModel.Email != null ? userModel.Email : "");
                // Shown for reference only, because onSaveClick never reads this field.
                binding.edtPhone.setText(userModel.Phone != null ? userModel.Phone : "");
                if (userModel.Image != null && !userModel.Image.isEmpty()) {
                    // The stored image URL is used when there is one, otherwise the bundled
                    // default avatar, both with rounded corners.
                    Picasso.with(this).load(userModel.Image).transform(new RoundedCornersTransform()).into(binding.imgProfileImage);
                } else {
                    Picasso.with(this).load(R.drawable.default_avatar).transform(new RoundedCornersTransform()).into(binding.imgProfileImage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSaveClick() {
        String firstName = binding.edFirstName.getText().toString().trim();
        String lastName = binding.edLastName.getText().toString().trim();
        String email = binding.edtEmail.getText().toString().trim();
        // Only first name must be non-empty. Last name is not checked and may be sent empty. Email
        // is judged only by Util.isValidEmail.
        if (TextUtils.isEmpty(firstName)) {
            Util.showValidation(this, "Please enter first name");
        } else if (!Util.isValidEmail(email)) {
            Util.showValidation(this, "Please enter valid email");
        } else {
            // A new view model per save, because both updateUserProfile overloads share one
            // cached result. The controller shows no progress, so it is shown here until a
            // response arrives.
            LoginViewModel loginViewModel = new LoginViewModel();
            // Shown before the request starts and hidden on any response, including a null one.
            binding.progress.setVisibility(View.VISIBLE);
            Observer<VerifyOTPParser> observer = new Observer<VerifyOTPParser>() {
                @Override
                public void onChanged(VerifyOTPParser verifyOTPParser) {
                    binding.progress.setVisibility(View.GONE);
                    if (verifyOTPParser != null) {
                        Util.showValidation(EditProfile.this, verifyOTPParser.message);
                        if (verifyOTPParser.status) {
                            finish();
                        }
                    }
                }
            };
            // With no photo, the strings go to the plain overload.
            if (imageFile == null) {
                loginViewModel.updateUserProfile(appPreferences.getString(Constants.TOKEN), firstName, lastName, email).observe(this, observer);
            } else {
                // The photo goes in the part named "profile_pic" under the file's own name. Each
                // text field becomes its own multipart body.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                MultipartBody.Part image = MultipartBody.Part.createFormData("profile_pic", imageFile.getName(), requestFile);
                RequestBody first_name = RequestBody.create(MediaType.parse("multipart/form-data"), firstName);
                RequestBody last_name = RequestBody.create(MediaType.parse("multipart/form-data"), lastName);
                RequestBody emaill = RequestBody.create(MediaType.parse("multipart/form-data"), email);
                loginViewModel.updateUserProfile(appPreferences.getString(Constants.TOKEN), first_name, last_name, emaill, image).observe(this, observer);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker paths return a file Uri of the app's own under "path".
        if ((requestCode == CAMERA_REQUEST_CODE || requestCode == GALLERY_REQUEST_CODE) && resultCode == RESULT_OK) {
            Uri uri = data.getParcelableExtra("path");
            if (uri != null) {
                // A later pick replaces the earlier file, so only the last photo picked is sent.
                imageFile = new File(uri.getPath());
                // The preview loads from the same file that will be uploaded.
                Picasso.with(this).load(Uri.fromFile(imageFile)).transform(new RoundedCornersTransform()).into(binding.imgProfileImage);
            }
        }
    }

    private void checkRunTimePermission() {
        String[] permissionArrays = new String[]{android.Manifest.permission.CAMERA};
        // Runtime permission requests exist only from API 23. Earlier versions grant them at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissionArrays, 11111);
        }
    }
}
