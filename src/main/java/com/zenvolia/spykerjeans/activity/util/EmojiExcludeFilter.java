/*
 * An input filter that rejects a typed or pasted chunk of text if any of its characters is a
 * surrogate or falls in the OTHER_SYMBOL category.
 */
package com.zenvolia.spykerjeans.activity.util;

import android.text.InputFilter;
import android.text.Spanned;

public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        for (int index = start; index < end; index++) {

            int type = Character.getType(source.charAt(index));

            // A surrogate char is one half of a character outside the basic plane, which covers
            // most emoji. Returning an empty string drops the whole inserted span, while returning
            // null keeps it as typed.
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }
}
