package com.zenvolia.spykerjeans.activity.netowork;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Preference keys, the page size of list requests, a permission request code and the date
 * layouts that Util converts between. The formats are shared instances, so they are used on the
 * main thread only.
 */
public class Constants {

    // Preference keys: the token with its "Bearer " prefix, the user as JSON, the role id.
    public static final String TOKEN = "token";
    public static final String USER = "user";
    /**
     * Stored as an int. It reads 0 when missing and after Logout.
     */
    public static final String ROLE = "role";

    public static final int PAGE_SIZE = 10;

    /**
     * The code returned to onRequestPermissionsResult, which tells the camera permission request
     * apart.
     */
    public static final int PERMISSION_FOR_CAMERA = 100;

    /**
     * Order dates from the server (invoice, dispatch, commit, delivered), for example
     * "2020-03-05"; ActivtyOrderDetail counts lead days over the same fields with this layout.
     */
    public static final SimpleDateFormat from_df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * Delivery and e-way bill time stamps, for example "2020-03-05 14:30:00"; the app sends its
     * own time stamps in this layout.
     */
    public static final SimpleDateFormat from_df_one = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    /**
     * A payment's "created_at", for example "2020-03-05T14:30:00.000000Z"; parsing stops after
     * the seconds, so the fraction and zone are not read.
     */
    public static final SimpleDateFormat payment_df_one = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

    // Display layouts, for example "05 Mar 2020" and "05-03-2020".
    public static final SimpleDateFormat to_df = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    /**
     * The day comes first: "03-05-2020" parses as the 3rd of May.
     */
    public static final SimpleDateFormat to_df_ddMMYYY = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
}
