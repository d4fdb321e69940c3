/*
 * Records a delivery for an order. It shows the signed-in driver from the stored user JSON and the
 * order from the intent, then collects up to three camera photos and a signature as files in the
 * cache directory. Every capture returns through onActivityResult, keyed by request code: 1 to 3
 * fill photoFiles and SIGNATURE_REQUEST_CODE fills signatureFile. onSaveClick needs at least one
 * photo, the signature and a location. It sends them as multipart parts with the current time and
 * closes the screen when the server reports success.
 */
package com.zenvolia.spykerjeans.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.Parser.VerifyOTPParser;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.model.OrderModel;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.GpsTracker;
import com.zenvolia.spykerjeans.activity.util.Util;
import com.zenvolia.spykerjeans.activity.viewmodel.OrderViewModel;
import com.zenvolia.spykerjeans.databinding.DriverDetailBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Proof of delivery for one of the driver's orders: up to three photos from the camera and the
 * receiver's signature, sent with the location and time of the delivery.
 */
public class Driver_Detail extends BaseActivity {

    DriverDetailBinding binding;
    /**
     * Order from the "order" extra. When it is null, showOrderDetail leaves the order fields
     * empty.
     */
    OrderModel model;
    /**
     * The photo files by slot, index 0 for rlImage1 to 2 for rlImage3; a slot stays null until a
     * photo is taken for it.
     */
    File[] photoFiles = new File[3];
    /**
     * Set only when Signature returns bytes. Each new signature writes a new temp file and
     * replaces this reference.
     */
    File signatureFile = null;

    /**
     * Request codes 1 to 3 are the photo slots; SIGNATURE_REQUEST_CODE opens Signature.
     */
    public final int SIGNATURE_REQUEST_CODE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.driver_detail);
        binding.setPageTitle(setPageTitle("Order Details", false));
        if (getIntent().getExtras() != null) {
            model = (OrderModel) getIntent().getSerializableExtra("order");
        }

        // Asked for before any capture, because both the photos and the save need these
        // permissions.
        checkRunTimePermission();
        showDriverDetail();
        showOrderDetail();

        // Each slot passes its own number as the request code, and onActivityResult turns that
        // number back into the array index.
        binding.rlImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto(1);
            }
        });
        binding.rlImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto(2);
            }
        });
        binding.rlImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto(3);
            }
        });
        binding.rlSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Driver_Detail.this, Signature.class), SIGNATURE_REQUEST_CODE);
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Spyker.getInstance().isNetworkAvailable()) {
                    onSaveClick();
                } else {
                    Util.showValidation(Driver_Detail.this, getString(R.string.internet_connection));
                }
            }
        });
    }

    private void showDriverDetail() {
        try {
            // The USER preference holds the user as JSON. A parse or load error is printed, and
            // the driver card keeps its layout defaults.
            UserModel userModel = new Gson().fromJson(appPreferences.getString(Constants.USER), UserModel.class);
            if (userModel != null) {
                binding.tvName.setText(userModel.FirstName + " " + userModel.LastName);
                binding.tvPhone.setText(userModel.Phone != null ? userModel.Phone : "");
                if (userModel.Image != null && !userModel.Image.isEmpty()) {
                    Picasso.with(this).load(userModel.Image).into(binding.imgProfileImage);
                } else {
                    // With no image URL, the bundled default avatar is shown.
                    Picasso.with(this).load(R.drawable.default_avatar).into(binding.imgProfileImage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showOrderDetail() {
        if (model != null) {
            // Null order fields are shown as empty text.
            binding.tvOrderNo.setText(model.DOCKET_NUMBER != null ? model.DOCKET_NUMBER : "");
            binding.tvCompanyName.setText(model.ORDER_PARTY_NAME != null ? model.ORDER_PARTY_NAME : "");
            binding.tvReceiptNo.setText(model.ORDER_INVOICE_NO != null ? model.ORDER_INVOICE_NO : "");
            binding.tvLocation.setText(model.ORDER_DESTINATION != null ? model.ORDER_DESTINATION : "");
            binding.tvOrderStatus.setText(model.TRANSPORTER_STATUS != null ? model.TRANSPORTER_STATUS : "");
        }
    }

    private void takePhoto(int slot) {
        // The camera app returns a small Bitmap under "data", which onActivityResult writes to a
        // file for the upload.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), slot);
    }

    private void onSaveClick() {
        List<MultipartBody.Part> images = new ArrayList<>();
        // Empty slots are skipped, and parts are numbered by how many have been added rather than
        // by slot. Photos only in slots 1 and 3 go up as "image1" and "image2".
        for (int i = 0; i < photoFiles.length; i++) {
            if (photoFiles[i] != null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), photoFiles[i]);
                images.add(MultipartBody.Part.createFormData("image" + (images.size() + 1), photoFiles[i].getName(), requestFile));
            }
        }
        // The last known location is read at the moment of saving.
        GpsTracker gpsTracker = new GpsTracker(this);
        // The checks stop at the first missing item, in the order photo, signature, location.
        if (images.size() == 0) {
            Util.showValidation(this, "Please capture photo");
        } else if (signatureFile == null) {
            Util.showValidation(this, "Please add signature");
        } else if (!gpsTracker.canGetLocation()) {
            Util.showValidation(this, "Unable to get your location, please turn on location");
        } else {
            RequestBody signatureBody = RequestBody.create(MediaType.parse("multipart/form-data"), signatureFile);
            MultipartBody.Part signature = MultipartBody.Part.createFormData("signature", signatureFile.getName(), signatureBody);
            // Concatenating with "" turns the order id into the text of its part.
            RequestBody order_id = RequestBody.create(MediaType.parse("multipart/form-data"), "" + model.ORDER_ID);
            RequestBody latitude = RequestBody.create(MediaType.parse("multipart/form-data"), "" + gpsTracker.getLatitude());
            RequestBody longitude = RequestBody.create(MediaType.parse("multipart/form-data"), "" + gpsTracker.getLongitude());
            // The timestamp is the moment of sending, in the Constants.from_df_one format.
            RequestBody date_time = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.from_df_one.format(new Date()));
            // The button stays disabled until a response arrives, so a second tap can't send a
            // second upload. onChanged enables it again whatever the outcome.
            binding.btnSave.setEnabled(false);
            new OrderViewModel().uploadDriverImages(appPreferences.getString(Constants.TOKEN),
                    images.toArray(new MultipartBody.Part[0]), order_id, signature, latitude, longitude, date_time,
                    binding.progress).observe(this, new Observer<VerifyOTPParser>() {
                @Override
                public void onChanged(VerifyOTPParser parser) {
                    binding.btnSave.setEnabled(true);
                    if (parser != null) {
                        // The server's message is shown on both success and failure, and only
                        // success closes the screen.
                        Util.showValidation(Driver_Detail.this, parser.message);
                        if (parser.status) {
                            finish();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or one with no data, leaves that slot or the signature as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            // Request codes 1 to 3 map to indexes 0 to 2. For example, code 2 fills photoFiles[1]
            // and previews in imgPhoto2, and a retake replaces that slot's file.
            if (requestCode >= 1 && requestCode <= 3) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                if (bitmap != null) {
                    photoFiles[requestCode - 1] = saveImage(bitmap, "photo" + requestCode);
                    ImageView[] photoViews = {binding.imgPhoto1, binding.imgPhoto2, binding.imgPhoto3};
                    photoViews[requestCode - 1].setImageBitmap(bitmap);
                }
            } else if (requestCode == SIGNATURE_REQUEST_CODE) {
                // The bytes are written to the file as they are, and separately decoded only for
                // the on-screen preview.
                byte[] bytes = data.getByteArrayExtra("signature");
                if (bytes != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    signatureFile = File.createTempFile("signature", ".png", getCacheDir());
                    // try-with-resources closes the stream even when the write throws.
                    try (FileOutputStream fo = new FileOutputStream(signatureFile)) {
                        fo.write(bytes);
                    }
                    binding.imgSignature.setImageBitmap(bitmap);
                    // The "add" placeholder and its icon are hidden once a signature exists.
                    binding.tvAdd.setVisibility(View.GONE);
                    binding.img.setVisibility(View.GONE);
                    binding.imgSignature.setVisibility(View.VISIBLE);
                }
            }
        } catch (IOException e) {
            // A failure to create or write a file shows its text. Files already captured stay in
            // place.
            Util.showValidation(this, e.toString());
        }
    }

    /**
     * Writes the bitmap as a JPEG to a new file in the cache directory.
     */
    private File saveImage(Bitmap bitmap, String prefix) throws IOException {
        // createTempFile puts generated digits between the prefix and ".jpg", so each capture gets
        // a new name even in the same slot.
        File file = File.createTempFile(prefix, ".jpg", getCacheDir());
        FileOutputStream fo = new FileOutputStream(file);
        // Saved at JPEG quality 100 from the camera's bitmap, so the file is only as detailed as
        // that bitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
        fo.close();
        return file;
    }

    private void checkRunTimePermission() {
        // The camera is needed for the photos and the location for the delivery's coordinates.
        String[] permissionArrays = new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION};
        // Runtime permission requests exist only from API 23. Earlier versions grant them at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissionArrays, 11111);
        }
    }
}
