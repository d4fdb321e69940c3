package com.zenvolia.spykerjeans.activity.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops the image to a centred square and rounds its corners by a
 * fifth of the side, for profile photos and picked images.
 */
public class RoundedCornersTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // For 400x300, size is 300, x is 50 and y is 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        // When the region covers the whole of an immutable source, createBitmap can return the
        // source itself, hence the check below.
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // Picasso requires the source to be recycled when a new bitmap is returned.
        if (squared != source) {
            source.recycle();
        }

        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A side of 300 gives a radius of 60.
        float radius = size / 5f;
        canvas.drawRoundRect(new RectF(0, 0, size, size), radius, radius, paint);
        // The rounded result has its own pixels, so the square copy is no longer needed once
        // drawn.
        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        // The radius follows from the size, so one fixed key covers every image in Picasso's
        // cache.
        return "rounded_corners";
    }
}
