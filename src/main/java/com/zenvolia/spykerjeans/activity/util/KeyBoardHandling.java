package com.zenvolia.spykerjeans.activity.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Static helpers that hide or show the soft keyboard for an activity or a view.
 */
public class KeyBoardHandling {

    /**
     * Hides the keyboard of the focused view; with no focused view there is nothing to hide.
     */
    public static void hideSoftKeyboard(Activity activity) {
        // getCurrentFocus only looks in the activity's own window, so a focused view inside a
        // dialog is not found.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The view should hold the focus, as the callers' search field does after requestFocus.
     */
    public static void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT lets the system decline to show the keyboard when the user did not ask for
        // it directly.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
