/*
 * Static helpers for screens: showing a toast or a two-button dialog, checking an email address,
 * reformatting date strings, mapping a numeric role to a label, and counting whole days between
 * two dates. The date helpers use formatter fields held in Constants and differ only in which
 * input format they parse with and which output format they write.
 */
package com.zenvolia.spykerjeans.activity.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.netowork.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util {

    public static void showValidation(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showAlertDialogWithTwoClickListener(Context context, String msgString,
                                                           String positiveText, String negativeText, DialogInterface.OnClickListener onClickListenerPositive,
                                                           DialogInterface.OnClickListener onClickListenerNegative) {
        // The dialog shows the launcher icon and cannot be cancelled, so the back key and outside
        // touches do not close it. Only the two buttons close it.
        new AlertDialog.Builder(context)
                .setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
                .setMessage(msgString)
                .setPositiveButton(positiveText, onClickListenerPositive)
                .setNegativeButton(negativeText, onClickListenerNegative)
                .setCancelable(false)
                .create()
                .show();
    }

    public static boolean isValidEmail(CharSequence email) {
        // Null or empty text fails before the pattern is tried. Otherwise the whole string must
        // match the platform's email pattern.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String parseDate(String date) {
        Date from_date = null;
        try {
            from_date = Constants.from_df.parse(date);
        }catch (Exception e){
        }

        return Constants.to_df.format(from_date);
    }

    /**
     * Parses with the same input format as parseDate but writes the day-month-year output format
     * from Constants.
     */
    public static String parseDateDDMMYYYY(String date) {
        Date from_date = null;
        try {
            from_date = Constants.from_df.parse(date);
        }catch (Exception e){
        }

        return Constants.to_df_ddMMYYY.format(from_date);
    }

    /**
     * Unlike the other helpers this is an instance method, so it needs a Util object. IDs 1 to 6
     * map to labels, and any other value, including 0 or a negative number, gives "NO ROLE
     * ASSIGN".
     */
    public String getRoleName(int RoleID){
        String ROLE = "";
        switch (RoleID){
            case 1:
                ROLE = "ADMIN";
                break;

            case 2:
                ROLE = "OWNER";
                break;

            case 3:
                ROLE = "REGIONAL MANAGER";
                break;

            case 4:
                ROLE = "AREA MANAGER";
                break;

            case 5:
                ROLE = "DRIVER";
                break;

            case 6:
                ROLE = "COMPANY";
                break;

            default:
                ROLE = "NO ROLE ASSIGN";
                break;
        }

        return ROLE;
    }

    public static String DeliveryparseDate(String date) {
        Date from_date = null;
        try {
            // Reads input with Constants.from_df_one instead of from_df, and writes the same to_df
            // output as parseDate.
            from_date = Constants.from_df_one.parse(date);
        }catch (Exception e){
        }
        return Constants.to_df.format(from_date);
    }

    public static String PaymentparseDate(String date) {
        Date from_date = null;
        try {
            // Reads input with Constants.payment_df_one and writes the same to_df output.
            from_date = Constants.payment_df_one.parse(date);
        }catch (Exception e){
        }
        return Constants.to_df.format(from_date);
    }


    public static long Daybetween(String StartDate, String EndDate, String pattern){
        // Both dates are read with the one given pattern in an English locale, so month and day
        // names parse the same whatever the device's locale is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern,Locale.ENGLISH);
        Date LeaveStartDate = null;
        Date LeaveEndDate = null;
        try {
            LeaveStartDate = simpleDateFormat.parse(StartDate);
            LeaveEndDate = simpleDateFormat.parse(EndDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The millisecond difference is divided by 86,400,000 and truncated. For example, an end
        // 36 hours after the start gives 129,600,000 / 86,400,000 = 1, and an end before the start
        // gives a negative count.
        return ((LeaveEndDate.getTime() - LeaveStartDate.getTime())/(1000 * 60 * 60 * 24));
    }

}
