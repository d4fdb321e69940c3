package com.zenvolia.spykerjeans.activity.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes one picture from the camera ("image_picker_option" 0) or the gallery (1), crops it to
 * "aspect_ratio_x":"aspect_ratio_Y" when "lock_aspect_ratio" is set, scales it within
 * "max_width" x "max_height" when "set_bitmap_max_width_height" is set, and writes it as a JPEG
 * into the cache directory. The result is RESULT_OK with the file's Uri under "path", or
 * RESULT_CANCELED when nothing was picked. It has no layout of its own.
 */
public class ImagePickerActivity extends AppCompatActivity {

    private static final int REQUEST_IMAGE_CAPTURE = 0;
    private static final int REQUEST_GALLERY_IMAGE = 1;

    private boolean lockAspectRatio = false, setBitmapMaxWidthHeight = false;
    /**
     * These are the defaults when the extras are missing: a 1:1 crop and a 1000x1000 cap.
     */
    private int aspectRatioX = 1, aspectRatioY = 1, bitmapMaxWidth = 1000, bitmapMaxHeight = 1000;

    public interface PickerOptionListener {
        void onTakeCameraSelected();

        void onChooseGallerySelected();
    }

    /**
     * Asks camera or gallery; the listener then starts this activity with the matching option.
     */
    public static void showImagePickerOptions(Context context, final PickerOptionListener listener) {
        // Index 0 is the camera; any other choice goes to the gallery.
        String[] options = {"Take a picture", "Choose from gallery"};
        new AlertDialog.Builder(context)
                .setTitle("Set image")
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            listener.onTakeCameraSelected();
                        } else {
                            listener.onChooseGallerySelected();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Asks camera or gallery and starts this activity for a square picture, with the caller's
     * request code for each choice.
     */
    public static void pickSquareImage(final Activity activity, final int cameraRequestCode, final int galleryRequestCode) {
        showImagePickerOptions(activity, new PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                Intent intent = new Intent(activity, ImagePickerActivity.class);
                // 0 asks ImagePickerActivity for the camera and 1 for the gallery. Both lock a 1:1
                // crop, and only the camera path also caps the size at 1000x1000.
                intent.putExtra("image_picker_option", 0);
                // setting aspect ratio
                intent.putExtra("lock_aspect_ratio", true);
                intent.putExtra("aspect_ratio_x", 1);
                intent.putExtra("aspect_ratio_Y", 1);
                // setting maximum bitmap width and height
                intent.putExtra("set_bitmap_max_width_height", true);
                intent.putExtra("max_width", 1000);
                intent.putExtra("max_height", 1000);
                // The result comes back to the caller's onActivityResult under the caller's own
                // request code.
                activity.startActivityForResult(intent, cameraRequestCode);
            }

            @Override
            public void onChooseGallerySelected() {
                Intent intent = new Intent(activity, ImagePickerActivity.class);
                intent.putExtra("image_picker_option", 1);
                // setting aspect ratio
                intent.putExtra("lock_aspect_ratio", true);
                intent.putExtra("aspect_ratio_x", 1);
                intent.putExtra("aspect_ratio_Y", 1);
                activity.startActivityForResult(intent, galleryRequestCode);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        lockAspectRatio = intent.getBooleanExtra("lock_aspect_ratio", false);
        // The key has a capital Y. pickSquareImage uses the same spelling, and any other spelling
        // falls back to 1.
        aspectRatioX = intent.getIntExtra("aspect_ratio_x", aspectRatioX);
        aspectRatioY = intent.getIntExtra("aspect_ratio_Y", aspectRatioY);
        setBitmapMaxWidthHeight = intent.getBooleanExtra("set_bitmap_max_width_height", false);
        bitmapMaxWidth = intent.getIntExtra("max_width", bitmapMaxWidth);
        bitmapMaxHeight = intent.getIntExtra("max_height", bitmapMaxHeight);

        // A recreated activity already has its camera or gallery request open.
        if (savedInstanceState != null) {
            // The fields above are read again from the intent, so a recreated activity keeps its
            // options.
            return;
        }
        // A missing option reads as -1 and ends in a cancelled result.
        int option = intent.getIntExtra("image_picker_option", -1);
        if (option == 0) {
            // Without EXTRA_OUTPUT the camera returns a thumbnail bitmap in the "data" extra.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
        } else if (option == 1) {
            Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
            pickIntent.setType("image/*");
            startActivityForResult(pickIntent, REQUEST_GALLERY_IMAGE);
        } else {
            setResultCancelled();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        // A cancelled camera or gallery returns a code other than RESULT_OK, so it also ends in a
        // cancelled result.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_IMAGE_CAPTURE && data.getExtras() != null) {
                bitmap = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == REQUEST_GALLERY_IMAGE && data.getData() != null) {
                try {
                    InputStream in = getContentResolver().openInputStream(data.getData());
                    // decodeStream returns null for content that is not a decodable image, which
                    // leads to a cancelled result below.
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // No data, a cancel and a failed decode all end here with RESULT_CANCELED.
        if (bitmap == null) {
            setResultCancelled();
            return;
        }

        // Cropping comes before scaling, so the cap applies to the cropped size. At 1:1 with a
        // 1000x1000 cap, 1600x1200 crops to 1200x1200 and then scales to 1000x1000. Scaling first
        // would end at 750x750.
        if (lockAspectRatio) {
            bitmap = cropToAspectRatio(bitmap);
        }
        if (setBitmapMaxWidthHeight) {
            bitmap = scaleWithinBounds(bitmap);
        }

        // The time in the name gives each pick its own file. Earlier files stay in the cache
        // directory.
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            setResultCancelled();
            return;
        }
        Intent result = new Intent();
        result.putExtra("path", Uri.fromFile(file));
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * The largest centred part with the requested ratio, for example 400x300 at 1:1 gives the
     * middle 300x300.
     */
    private Bitmap cropToAspectRatio(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        // Both ratio values must be positive, since a zero aspectRatioX divides by zero. Integer
        // division drops fractions: a 1000-wide image at 16:9 gets a crop height of 562.
        int cropHeight = width * aspectRatioY / aspectRatioX;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * aspectRatioX / aspectRatioY;
        }
        // For 400x300 at 1:1 the offsets are (400-300)/2 = 50 and 0.
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    /**
     * Shrinks keeping the ratio so that both sides fit; a smaller image is left as it is.
     */
    private Bitmap scaleWithinBounds(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= bitmapMaxWidth && height <= bitmapMaxHeight) {
            return bitmap;
        }
        // For 2000x1500 within 1000x1000 the scale is min(0.5, 0.667) = 0.5, which gives 1000x750.
        float scale = Math.min((float) bitmapMaxWidth / width, (float) bitmapMaxHeight / height);
        // Math.max keeps each side at least 1 pixel for very thin images, because
        // createScaledBitmap rejects a side of 0.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }

    private void setResultCancelled() {
        // An empty Intent is sent rather than null data.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }
}
