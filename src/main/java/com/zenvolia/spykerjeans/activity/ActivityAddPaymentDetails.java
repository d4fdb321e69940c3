/*
 * Records a payment for one party: the user picks a payment type, enters an RTGS transaction ID or
 * a six-digit cheque number, an amount, an optional remark and a photo, and the screen uploads
 * everything as one multipart request. onCreate reads the order list, payment types and party code
 * from the intent and asks for camera and storage permissions. The listeners are wired and the
 * spinner is filled only when an order list was passed. The order field opens Act_OrderList with
 * request code 101, and the IDs it returns come back in onActivityResult and are sent again on the
 * next open so earlier picks stay ticked. Photos come back from ImagePickerActivity, are
 * re-encoded to a JPEG file held in imagefile1, and are shown as a rounded preview. While an
 * upload is in flight, isApiCalled turns Back into a double-tap exit.
 */
package com.zenvolia.spykerjeans.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.squareup.picasso.Picasso;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.Parser.PaymentTypeParser;
import com.zenvolia.spykerjeans.activity.Parser.VerifyOTPParser;
import com.zenvolia.spykerjeans.activity.adapter.PaymentTypeAdapter;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.model.PaymentModel;
import com.zenvolia.spykerjeans.activity.model.PaymentTypeModel;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.ImagePickerActivity;
import com.zenvolia.spykerjeans.activity.util.RoundedCornersTransform;
import com.zenvolia.spykerjeans.activity.util.Util;
import com.zenvolia.spykerjeans.activity.viewmodel.PaymentViewModel;
import com.zenvolia.spykerjeans.databinding.ActPaymentDetailBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ActivityAddPaymentDetails extends BaseActivity {

    ActPaymentDetailBinding binding;
    /**
     * Set by the first Back press during an upload and cleared 2 seconds later; a second press
     * inside that window leaves the screen.
     */
    boolean singleBack = false;
    /**
     * JPEG file written by saveImage for the current photo; null until a photo is picked, and Save
     * refuses to upload while it is null.
     */
    File imagefile1 = null;
    PaymentViewModel paymentViewModel;
    ArrayList<PaymentModel> paymentModels;
    ArrayList<PaymentTypeModel> paymentTypeModels;
    /**
     * Sent as payment_id; stays "0" until a type at a spinner position above 0 is chosen.
     */
    String paymentTypeID = "0";
    private boolean isPermitted;
    /**
     * True from the moment addOrder is called until its observer fires or the call throws.
     */
    boolean isApiCalled = false;

    String partyCode = "";
    /**
     * Comma-joined order IDs from the last Act_OrderList result; passed back as "selected_order"
     * so that screen can pre-select them.
     */
    String selectInvoices = "";

    /**
     * These codes are kept apart from 101, which onActivityResult uses to tell the order-list
     * result from the photo results.
     */
    public final int GALLERY_REQUEST_CODE = 1000;
    public final int CAMERA_REQUEST_CODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_payment_detail);
        paymentViewModel = new PaymentViewModel();

        if (getIntent().getExtras() != null) {
            paymentModels = (ArrayList<PaymentModel>)
                    getIntent().getSerializableExtra("order_list");
            paymentTypeModels = (ArrayList<PaymentTypeModel>)
                    getIntent().getSerializableExtra("payment_list");
            partyCode = getIntent().getStringExtra("party_code");
        }

        checkRunTimePermission();
        if (paymentModels != null) {
            binding.edtOrders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(ActivityAddPaymentDetails.this, Act_OrderList.class)
                                    .putExtra("order_list", paymentModels)
                                    .putExtra("selected_order", selectInvoices)
                            , 101);
                }
            });
            binding.rlPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPic();
                }
            });

            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exceptions thrown inside onSaveClick land in the catch below and are shown
                    // to the user, for example a NumberFormatException from parsing an amount that
                    // does not fit in an int.
                    try {
                        if (Spyker.getInstance().isNetworkAvailable()) {
                            onSaveClick();
                        } else {
                            Util.showValidation(ActivityAddPaymentDetails.this,
                                    getResources().getString(R.string.internet_connection));
                        }

                    } catch (Exception e) {
                        Util.showValidation(ActivityAddPaymentDetails.this, e.toString());
                    }
                }
            });
            paymentType();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.setPageTitle(setPageTitle("Add Payment Details", false, false));
    }

    /**
     * Fetches the payment types from the server with the stored token, then fills the spinner the
     * same way paymentType does, but without the per-type input rules; with no network it only
     * shows the connectivity message.
     */
    private void paymentTypeAPI() {
        if (Spyker.getInstance().isNetworkAvailable()) {
            new PaymentViewModel().paymentList(appPreferences.getString(Constants.TOKEN), binding.progress).observe(this, new Observer<PaymentTypeParser>() {
                @Override
                public void onChanged(PaymentTypeParser paymentTypeParser) {
                    if (paymentTypeParser != null && paymentTypeParser.paymentTypeModel != null && paymentTypeParser.paymentTypeModel.size() > 0) {
                        PaymentTypeAdapter adapter = new PaymentTypeAdapter(paymentTypeParser.paymentTypeModel, ActivityAddPaymentDetails.this);
                        binding.spPaymentType.setAdapter(adapter);
                        adapter.addItemAtZero();
                        binding.spPaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                                PaymentTypeModel model = (PaymentTypeModel) parent.getItemAtPosition(position);
                                if (model != null) {
                                    if (position > 0) {
                                        paymentTypeID = "" + model.PaymentID;
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                }
            });
        } else {
            Util.showValidation(this, getResources().getString(R.string.internet_connection));
        }

    }

    /**
     * Fills the spinner from the intent's list and, on each pick, changes the reference field to
     * suit that type. onSaveClick later reads the hint set here to decide which checks to apply.
     */
    private void paymentType() {

        PaymentTypeAdapter adapter = new PaymentTypeAdapter(paymentTypeModels, this);
        binding.spPaymentType.setAdapter(adapter);
        // Called after setAdapter, so the adapter's extra first entry sits at position 0, which
        // both the listener and onSaveClick treat as "nothing chosen".
        adapter.addItemAtZero();
        binding.spPaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                PaymentTypeModel model = (PaymentTypeModel) parent.getItemAtPosition(position);
                if (model != null) {
                    // Picking position 0 after a real type leaves the old paymentTypeID in place,
                    // but Save still blocks because the spinner position is 0.
                    if (position > 0) {
                        paymentTypeID = "" + model.PaymentID;
                    }

                    if (model.PaymentType.equalsIgnoreCase("RTGS")) {
                        binding.edtTypeDetail.setText("");
                        binding.tiTypeDetail.setHint("RTGS Transaction Id");
                        // Returning "" rejects the whole inserted chunk if any character in it is
                        // not a letter or digit, so a pasted "AB-12" adds nothing; returning null
                        // keeps the input as typed.
                        InputFilter filter = new InputFilter() {
                            @Override
                            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                                for (int i = start; i < end; i++) {
                                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                                        return "";
                                    }
                                }
                                return null;
                            }
                        };
                        // setFilters replaces the whole filter array, so switching from Cheque to
                        // RTGS also drops the 6-character limit, and the reverse drops this
                        // letter/digit filter.
                        binding.edtTypeDetail.setFilters(new InputFilter[]{filter});
                        binding.edtTypeDetail.setKeyListener(DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
                        binding.edtTypeDetail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    } else if (model.PaymentType.equalsIgnoreCase("Cheque")) {
                        binding.edtTypeDetail.setText("");
                        binding.tiTypeDetail.setHint("Cheque No");
                        // Caps the cheque number at 6 characters; together with the length check
                        // in onSaveClick, a cheque number must have exactly 6 digits.
                        binding.edtTypeDetail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                        binding.edtTypeDetail.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                        binding.edtTypeDetail.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * The checks run in order and stop at the first failure, so only one message shows per tap,
     * and the upload starts only once all of them pass.
     */
    private void onSaveClick() {

        if (binding.spPaymentType.getSelectedItemPosition() == 0) {
            Util.showValidation(this, "Please select payment type");
        } else if (TextUtils.isEmpty(binding.edtTypeDetail.getText().toString())) {
            // Chooses which field to blame from the current hint: any hint other than the RTGS one
            // gets the cheque message.
            Util.showValidation(this,
                    binding.tiTypeDetail.getHint().toString().equalsIgnoreCase("RTGS Transaction Id") ?
                            "Please enter RTGS Transaction Id" : "Please enter cheque number");
        } else if (binding.tiTypeDetail.getHint().toString().equalsIgnoreCase("Cheque No") &&
                Integer.parseInt(binding.edtTypeDetail.getText().toString()) <= 0) {
            Util.showValidation(this, "Please enter valid cheque number");
        } else if (binding.tiTypeDetail.getHint().toString().equalsIgnoreCase("Cheque No") &&
                binding.edtTypeDetail.getText().length() < 6) {
            Util.showValidation(this, "Please enter valid cheque number");
        } else if (TextUtils.isEmpty(binding.edtAmount.getText().toString())) {
            Util.showValidation(this, "Please enter amount");
        } else if (Integer.parseInt(binding.edtAmount.getText().toString()) <= 0) {
            Util.showValidation(this, "Please enter amount greater than zero");
        } else if (imagefile1 == null) {
            Util.showValidation(this, "Please select or capture image");
        } else if (imagefile1 != null) {

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Device-clock time as "yyyy-MM-dd HH:mm:ss", sent as the timeStamp part.
            String gpsTimeStamp = sdf.format(cal.getTime());

            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imagefile1);
            // The photo travels in the "photo" form field under the saved file's name; each other
            // value below becomes its own text part.
            MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", imagefile1.getName(), requestFile);
            RequestBody party_code = RequestBody.create(MediaType.parse("multipart/form-data"), partyCode);
            RequestBody amount = RequestBody.create(MediaType.parse("multipart/form-data"), binding.edtAmount.getText().toString());
            RequestBody remark = RequestBody.create(MediaType.parse("multipart/form-data"), binding.edtRemark.getText().toString());
            RequestBody timeStamp = RequestBody.create(MediaType.parse("multipart/form-data"), gpsTimeStamp);
            RequestBody payment_id = RequestBody.create(MediaType.parse("multipart/form-data"), paymentTypeID);
            RequestBody reference_no = RequestBody.create(MediaType.parse("multipart/form-data"), binding.edtTypeDetail.getText().toString());
            // Keeps the user from submitting twice; the button is enabled again when the observer
            // fires or the call throws.
            binding.btnSave.setEnabled(false);

            try {
                isApiCalled = true;
                paymentViewModel.addOrder(appPreferences.getString(Constants.TOKEN), party_code, photo, amount,
                        payment_id, timeStamp, remark, reference_no, binding.progress).observe(this,
                        new Observer<VerifyOTPParser>() {
                            @Override
                            public void onChanged(VerifyOTPParser verifyOTPParser) {
                                // Runs when addOrder delivers its result; the flag and button are
                                // reset before the status is checked so a failed save can be
                                // retried.
                                isApiCalled = false;
                                binding.btnSave.setEnabled(true);
                                if (verifyOTPParser != null) {
                                    if (verifyOTPParser.status) {
                                        Util.showValidation(ActivityAddPaymentDetails.this, verifyOTPParser.message);
                                        // On success the message is shown, deletePhotoDirectory is
                                        // called and the screen closes; on failure the form stays
                                        // filled for another try.
                                        deletePhotoDirectory();
                                        finish();
                                    } else {
                                        Util.showValidation(ActivityAddPaymentDetails.this, verifyOTPParser.message);
                                    }

                                }
                            }
                        });
            } catch (Exception e) {
                Util.showValidation(ActivityAddPaymentDetails.this, e.toString());
                isApiCalled = false;
                binding.btnSave.setEnabled(true);
            }
        }

    }

    private void selectPic() {

        try {
            ImagePickerActivity.pickSquareImage(this, CAMERA_REQUEST_CODE, GALLERY_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a "spyker" folder and returns the file's
     * absolute path, or "" if writing fails, which both callers check before using the path.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File wallpaperDirectory;
        // Up to Android 10 (Q) the folder sits on shared external storage; on later versions it is
        // the app's own external files directory.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            wallpaperDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/spyker/");
        } else {
            wallpaperDirectory = new File(String.valueOf(getApplicationContext().getExternalFilesDir("spyker")));
        }
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }
        try {
            // The file name is the current time in milliseconds, so each save makes a new file.
            File f = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpg");
            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
            // Tells the media scanner about the new JPEG so gallery apps can list it.
            MediaScannerConnection.scanFile(this,
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());
            return f.getAbsolutePath();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the image URI from the "path" extra, decodes it and re-saves it through saveImage.
     * Only a non-empty path updates imagefile1 and swaps the placeholder views for the rounded
     * preview.
     */
    private String onCaptureImageResult(Intent data) {
        Uri uri_image = data.getParcelableExtra("path");
        Bitmap bitmap = null;
        String path = "";
        try {
            bitmap =
                    MediaStore.Images.Media.getBitmap(getContentResolver(), uri_image);
            path = saveImage(bitmap);
            if (!path.isEmpty()) {
                imagefile1 = new File(path);
                Picasso.with(this).load(Uri.fromFile(imagefile1)).transform(new RoundedCornersTransform()).into(binding.imgSignature);
                binding.tvAdd.setVisibility(View.GONE);
                binding.img.setVisibility(View.GONE);
                binding.imgSignature.setVisibility(View.VISIBLE);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return path;
    }

    /**
     * Works the same way as onCaptureImageResult and also reads the URI from "path"; failures
     * outside the decode step are logged and the user gets a "Try Again..." toast.
     */
    private String onSelectFromGalleryResult(Intent data) {
        String store_path = "";
        try {
            Uri uri_photo = data.getParcelableExtra("path");
            Uri selectedImage = data.getData();
            Bitmap bitmap = null;
            try {
                bitmap =
                        MediaStore.Images.Media.getBitmap(getContentResolver(), uri_photo);
                store_path = saveImage(bitmap);
                if (!store_path.isEmpty()) {
                    imagefile1 = new File(store_path);
                    Picasso.with(this).load(Uri.fromFile(imagefile1)).transform(new RoundedCornersTransform()).into(binding.imgSignature);
                    binding.tvAdd.setVisibility(View.GONE);
                    binding.img.setVisibility(View.GONE);
                    binding.imgSignature.setVisibility(View.VISIBLE);
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        } catch (Exception e) {
            Log.e("Error...", e.getMessage());
            Toast.makeText(this, "Try Again...", Toast.LENGTH_LONG).show();
        }
        return store_path;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.PERMISSION_FOR_CAMERA) {
            // Both camera and storage must be granted before the picker reopens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults.length > 0 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                selectPic();
            }
            if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                // When the system will no longer show its own prompt, the dialog's OK button opens
                // this app's system settings page so the user can grant the permissions there;
                // Cancel does nothing.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

                } else {
                    Util.showAlertDialogWithTwoClickListener(this, getResources().getString(R.string.permission_camera), getResources().getString(R.string.ok), getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package",
                                    getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                }
            }
        }

        // 11111 is the code used by checkRunTimePermission; isPermitted is overwritten on each
        // pass, so it ends up holding the result of the last permission in the array.
        if (requestCode == 11111) {
            for (int i = 0; i < grantResults.length; i++) {
                String permission = permissions[i];

                isPermitted = grantResults[i] == PackageManager.PERMISSION_GRANTED;

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    shouldShowRequestPermissionRationale(permission);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    onCaptureImageResult(data);

                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } else if (requestCode == GALLERY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    onSelectFromGalleryResult(data);


                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } else if (requestCode == 101) {

            // The data string is the comma-joined ID text Act_OrderList returns, for example
            // "12,15"; an empty string means nothing was selected.
            selectInvoices = data.getDataString();
        }
    }

    /**
     * Asks for camera and external-storage write access when the screen opens, on Android 6.0 (M)
     * and above; earlier versions are not asked.
     */
    private void checkRunTimePermission() {
        String[] permissionArrays = new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissionArrays, 11111);
        }
    }

    @Override
    public void onBackPressed() {
        // With no upload running, Back closes the screen at once.
        if (!isApiCalled) {
            finish();
        } else {
            if (singleBack) {
                super.onBackPressed();
                return;
            }
            this.singleBack = true;
            Util.showValidation(this, "Double Tap to exit");
            // Clears singleBack after 2000 ms, so a second press must come within 2 seconds to
            // count as the exit tap.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    singleBack = false;
                }
            }, 2000);
        }
    }
}
