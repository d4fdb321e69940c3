/*
 * Collects a new driver's details for an order's docket, plus an optional photo, and sends them.
 * onSaveClick checks the fields in a fixed order and shows only the first problem it finds. It
 * then chooses the plain or the multipart request, depending on whether onActivityResult has set
 * imageFile. A successful response opens DriverOtpActivity with every value entered. A failed one
 * shows the server's message and stays on this screen.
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

import com.squareup.picasso.Picasso;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.Parser.VerifyOTPParser;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.model.OrderModel;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.ImagePickerActivity;
import com.zenvolia.spykerjeans.activity.util.RoundedCornersTransform;
import com.zenvolia.spykerjeans.activity.util.Util;
import com.zenvolia.spykerjeans.activity.viewmodel.LoginViewModel;
import com.zenvolia.spykerjeans.databinding.ActAddDriverBinding;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Hands an order over to another driver: registers the new driver for the order's docket, which
 * sends that driver an OTP, then opens DriverOtpActivity with the same details.
 */
public class Activity_AddDriver extends BaseActivity {

    ActAddDriverBinding binding;
    /**
     * The order from the "order" extra. When it is null, the docket number is sent as "".
     */
    OrderModel model;
    /**
     * The optional photo picked through ImagePickerActivity; its path goes on to DriverOtpActivity,
     * which sends it again with the OTP.
     */
    File imageFile = null;

    /**
     * The picker's result comes back with one of these two codes. They only need to differ from
     * each other for onActivityResult to accept either one.
     */
    public final int GALLERY_REQUEST_CODE = 1000;
    public final int CAMERA_REQUEST_CODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_add_driver);
        binding.setPageTitle(setPageTitle("Change Driver", false));
        if (getIntent().getExtras() != null) {
            model = (OrderModel) getIntent().getSerializableExtra("order");
        }

        // Runs on every creation, before any photo can be picked.
        checkRunTimePermission();

        binding.imgProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker returns through onActivityResult with CAMERA_REQUEST_CODE or
                // GALLERY_REQUEST_CODE.
                ImagePickerActivity.pickSquareImage(Activity_AddDriver.this, CAMERA_REQUEST_CODE, GALLERY_REQUEST_CODE);
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before validation, so an offline tap shows only the
                // connection message.
                if (Spyker.getInstance().isNetworkAvailable()) {
                    onSaveClick();
                } else {
                    Util.showValidation(Activity_AddDriver.this, getString(R.string.internet_connection));
                }
            }
        });
    }

    private void onSaveClick() {
        // Values are trimmed, so input of only spaces counts as empty. They are final so the
        // observer below can capture them for the next screen.
        final String firstName = binding.edFirstName.getText().toString().trim();
        final String lastName = binding.edLastName.getText().toString().trim();
        final String email = binding.edtEmail.getText().toString().trim();
        final String mobile = binding.edtPhone.getText().toString().trim();
        final String truckNo = binding.edtTruck.getText().toString().trim();
        final String docketNo = model != null && model.DOCKET_NUMBER != null ? model.DOCKET_NUMBER : "";
        // The checks stop at the first failure and don't follow the order of the fields on screen.
        // For example, a blank last name with a bad email shows only the last-name message, and
        // email is checked after the truck number.
        if (TextUtils.isEmpty(firstName)) {
            Util.showValidation(this, "Please enter first name");
        } else if (TextUtils.isEmpty(lastName)) {
            Util.showValidation(this, "Please enter last name");
        } else if (TextUtils.isEmpty(mobile)) {
            Util.showValidation(this, "Please enter mobile number");
        } else if (TextUtils.isEmpty(truckNo)) {
            Util.showValidation(this, "Please enter truck number");
        } else if (TextUtils.isEmpty(email)) {
            Util.showValidation(this, "Please enter email");
        } else if (!Util.isValidEmail(email)) {
            Util.showValidation(this, "Please enter valid email");
        } else {
            // One observer serves both requests. A null parser is ignored, so the screen simply
            // stays as it is.
            Observer<VerifyOTPParser> observer = new Observer<VerifyOTPParser>() {
                @Override
                public void onChanged(VerifyOTPParser parser) {
                    if (parser != null) {
                        if (parser.status) {
                            // DriverOtpActivity reads every one of these extras; "photo" is ""
                            // when no photo was picked.
                            startActivity(new Intent(Activity_AddDriver.this, DriverOtpActivity.class)
                                    .putExtra("mobile", mobile)
                                    .putExtra("docNo", docketNo)
                                    .putExtra("firstname", firstName)
                                    .putExtra("lastname", lastName)
                                    .putExtra("email", email)
                                    .putExtra("truck", truckNo)
                                    .putExtra("photo", imageFile != null ? imageFile.getAbsolutePath() : ""));
                        } else {
                            Util.showValidation(Activity_AddDriver.this, parser.message);
                        }
                    }
                }
            };
            // A new view model per save, because both addNewDriver overloads share one cached
            // result.
            if (imageFile == null) {
                // With no photo, the strings go to the plain overload. binding.progress is passed
                // along so the view model can show the request's progress.
                new LoginViewModel().addNewDriver(appPreferences.getString(Constants.TOKEN),
                        docketNo, mobile, firstName, lastName, email, truckNo, binding.progress).observe(this, observer);
            } else {
                // With a photo, every text field becomes its own multipart body, matching the
                // multipart overload's parameters one for one.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                // The file goes in the part named "profile_pic", under the file's own name.
                MultipartBody.Part body = MultipartBody.Part.createFormData("profile_pic", imageFile.getName(), requestFile);
                RequestBody docnoo = RequestBody.create(MediaType.parse("multipart/form-data"), docketNo);
                RequestBody mobilee = RequestBody.create(MediaType.parse("multipart/form-data"), mobile);
                RequestBody firstname = RequestBody.create(MediaType.parse("multipart/form-data"), firstName);
                RequestBody lastname = RequestBody.create(MediaType.parse("multipart/form-data"), lastName);
                RequestBody emaill = RequestBody.create(MediaType.parse("multipart/form-data"), email);
                RequestBody truckno = RequestBody.create(MediaType.parse("multipart/form-data"), truckNo);
                new LoginViewModel().addNewDriver(appPreferences.getString(Constants.TOKEN),
                        docnoo, mobilee, firstname, lastname, emaill, truckno, body, binding.progress).observe(this, observer);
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
                // The preview loads from the same file that will be uploaded, with rounded
                // corners.
                Picasso.with(this).load(Uri.fromFile(imageFile)).transform(new RoundedCornersTransform()).into(binding.imgProfileImage);
            }
        }
    }

    private void checkRunTimePermission() {
        String[] permissionArrays = new String[]{android.Manifest.permission.CAMERA};
        // Runtime permission requests exist only from API 23. Earlier versions grant the manifest
        // permissions at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissionArrays, 11111);
        }
    }
}
