/*
 * Reports a caught exception by printing its stack trace and logging its message. It also shows a
 * generic toast when a Context is given, and a null exception does nothing.
 */
package com.zenvolia.spykerjeans.activity.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class ExceptionsHelper {

    public static void manage(Exception e){
        // With no Context, the exception is only logged and no toast is shown.
        manage(null, e);
    }

    public static void manage(Context context, Exception ex){
        if(ex != null) {
            ex.printStackTrace();
            Log.e("EXCEPTION::", "" + ex.getLocalizedMessage() + " ");

            if (context != null) {
                Toast.makeText(context, "Something went wrong, Please try again!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
