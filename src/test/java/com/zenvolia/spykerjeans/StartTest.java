/*
 * A single Robolectric test that sets up LoginAct, checks that the username field and login button
 * are shown, and prints the server URL and every visible text on the screen. It then draws the
 * window into a bitmap and saves it as a PNG file. The class runs in native graphics mode, which
 * is what makes the drawing produce real pixels.
 */
package com.zenvolia.spykerjeans;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvolia.spykerjeans.activity.LoginAct;
import com.zenvolia.spykerjeans.databinding.LoginBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: LoginAct on its login screen against the backend stand-in; prints the texts the
 * screen shows and writes a picture of it to target/login.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void loginScreenOpens() throws Exception {
        LoginAct activity = Robolectric.buildActivity(LoginAct.class).setup().get();
        LoginBinding binding = binding(activity);
        assertNotNull(binding);
        assertTrue(binding.editUsername.isShown() && binding.btnLogin.isShown());

        System.out.println("Backend stand-in: " + server.baseUrl());
        printTexts(binding.getRoot());
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup, so it covers the whole laid-out
        // window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target folder is resolved against the working directory and must already exist, or
        // the stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/login.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the tree depth first, printing each shown TextView (buttons and edit fields included)
     * as its text, or as its hint in brackets when empty. An empty view without a hint prints
     * "[null]".
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
