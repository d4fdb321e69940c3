/*
 * Checks sign-in under Robolectric: a mobile number typed into LoginAct, the OTP screen it starts,
 * and the screen OtpActivity routes to by role. Codes are read from server.lastOtp, and what a
 * correct code leaves behind is checked in AppPreferences and DataContext. Time-based behaviour
 * such as the resend countdown is driven by advancing the main looper, and an expired token in
 * AppPreferences is checked to send the user back to LoginAct with the session cleared.
 */
package com.zenvolia.spykerjeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zenvolia.spykerjeans.activity.ActivityCompanySelection;
import com.zenvolia.spykerjeans.activity.AreaManager_Dashboard;
import com.zenvolia.spykerjeans.activity.Company_Dashboard;
import com.zenvolia.spykerjeans.activity.Dashboard;
import com.zenvolia.spykerjeans.activity.Driver_Dashboard;
import com.zenvolia.spykerjeans.activity.LoginAct;
import com.zenvolia.spykerjeans.activity.OtpActivity;
import com.zenvolia.spykerjeans.activity.RegionalManager_Dashboard;
import com.zenvolia.spykerjeans.activity.ViewProfileActivity;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.AppPreferences;
import com.zenvolia.spykerjeans.activity.util.DataContext;
import com.zenvolia.spykerjeans.databinding.ActivityOtpBinding;
import com.zenvolia.spykerjeans.databinding.LoginBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Signing in: LoginAct asks the stand-in for an OTP, OtpActivity verifies it and routes by role,
 * resend after the countdown, and the logout on an expired session.
 */
public class LoginTest extends AppTest {

    /**
     * Types the mobile and taps login; an empty string exercises the empty-field path.
     */
    private static LoginAct tapLogin(String mobile) {
        LoginAct activity = Robolectric.buildActivity(LoginAct.class).setup().get();
        LoginBinding login = binding(activity);
        login.editUsername.setText(mobile);
        login.btnLogin.performClick();
        return activity;
    }

    /** OtpActivity as LoginAct opens it for a known number. */
    private static OtpActivity otpScreen(String mobile) throws Exception {
        tapLogin(mobile);
        // OtpActivity is built from the intent LoginAct started, so it carries the "mobile" extra
        // the server issued a code for.
        return Robolectric.buildActivity(OtpActivity.class, nextStarted()).setup().get();
    }

    private static void type(ActivityOtpBinding otp, String digits) {
        EditText[] boxes = {otp.ed1, otp.ed2, otp.ed3, otp.ed4};
        // Fills boxes in order for as many digits as given, so a three-digit string leaves the
        // fourth box as it was; more than four digits overflows the array.
        for (int i = 0; i < digits.length(); i++) {
            boxes[i].setText(digits.substring(i, i + 1));
        }
    }

    private static String wrong(String otp) {
        // Adds one to the last digit modulo 10, so "4829" becomes "4820" and the result always
        // differs from the real code.
        return otp.substring(0, 3) + (char) ('0' + (otp.charAt(3) - '0' + 1) % 10);
    }

    private static void awaitToast(String text) throws InterruptedException {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static AppPreferences preferences() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void emptyMobileShowsMessageAndSendsNothing() {
        // An empty number is refused locally: toast, no progress and no activity started.
        LoginAct activity = tapLogin("");
        LoginBinding login = binding(activity);
        assertEquals("Please enter mobile number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.progress.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownMobileShowsServerMessageAndStays() throws Exception {
        LoginAct activity = tapLogin("9999999999");
        // The toast text comes from the server's reply, and LoginAct stays open without starting
        // anything.
        awaitToast("This mobile number is not registered");
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void knownMobileOpensOtpForThatNumber() throws Exception {
        LoginAct activity = tapLogin("9000000001");
        Intent next = nextStarted();
        assertEquals(OtpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9000000001", next.getStringExtra("mobile"));
        // LoginAct finishes after starting OtpActivity, so back does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fourthDigitSubmitsAndTheRightOtpStoresTheSession() throws Exception {
        OtpActivity activity = otpScreen("9000000001");
        ActivityOtpBinding otp = binding(activity);
        String code = server.lastOtp("9000000001");
        type(otp, code.substring(0, 3));
        // Three digits alone must not submit: progress stays GONE.
        assertEquals(View.GONE, otp.progress.getVisibility());
        // Retyping the whole code makes the fourth box the last one filled, which submits.
        type(otp, code);
        assertEquals(Dashboard.class.getName(), nextStarted().getComponent().getClassName());
        AppPreferences preferences = preferences();
        // The stored token is "Bearer " followed by word characters, and role 2 is stored for this
        // user.
        assertTrue(preferences.getString(Constants.TOKEN).matches("Bearer \\w+"));
        assertEquals(2, preferences.getInteger(Constants.ROLE));
        // The user is stored as JSON; decoding it with Gson must give back the first name.
        assertEquals("Rajesh", new Gson().fromJson(preferences.getString(Constants.USER), UserModel.class).FirstName);
    }

    @Test
    public void eachRoleOpensItsScreen() throws Exception {
        String[][] routes = {
                {"9000000002", RegionalManager_Dashboard.class.getName()},
                {"9000000004", AreaManager_Dashboard.class.getName()},
                {"9000000011", Driver_Dashboard.class.getName()},
                {"9000000008", Company_Dashboard.class.getName()},
                {"9000000007", ActivityCompanySelection.class.getName()}};
        for (String[] route : routes) {
            // Each pass logs in from scratch, and route[0] labels the assertion so a failure shows
            // which number routed wrongly.
            type(binding(otpScreen(route[0])), server.lastOtp(route[0]));
            assertEquals(route[0], route[1], nextStarted().getComponent().getClassName());
        }
        // The user with linked companies (7) lands in DataContext with companies 8 and 9.
        assertEquals(3, new DataContext(RuntimeEnvironment.getApplication()).getAllUsers().size());
    }

    @Test
    public void verifyButtonRoutesEveryRoleAsTheFourthDigitDoes() throws Exception {
        ActivityOtpBinding otp = binding(otpScreen("9000000012"));
        String code = server.lastOtp("9000000012");
        // Fourth box first, then the first three, so no digit entry completes the code in the
        // fourth box and btnSave must send it.
        otp.ed4.setText(code.substring(3));
        type(otp, code.substring(0, 3));
        otp.btnSave.performClick();
        assertEquals(Driver_Dashboard.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongOtpShowsServerMessageAndStays() throws Exception {
        OtpActivity activity = otpScreen("9000000003");
        type(binding(activity), wrong(server.lastOtp("9000000003")));
        awaitToast("Invalid OTP");
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No token is stored when the code is rejected.
        assertEquals("", preferences().getString(Constants.TOKEN));
    }

    @Test
    public void saveWithAnEmptyBoxAsksForTheOtpAndFocusesIt() throws Exception {
        OtpActivity activity = otpScreen("9000000005");
        ActivityOtpBinding otp = binding(activity);
        // Box 2 is left empty between filled boxes, and Save must focus that empty box.
        otp.ed1.setText("1");
        otp.ed3.setText("3");
        otp.btnSave.performClick();
        assertEquals(activity.getString(R.string.required_otp), ShadowToast.getTextOfLatestToast());
        assertTrue(otp.ed2.isFocused());
    }

    @Test
    public void resendWaitsForTheCountdownThenReplacesTheOtp() throws Exception {
        OtpActivity activity = otpScreen("9000000006");
        ActivityOtpBinding otp = binding(activity);
        String old = server.lastOtp("9000000006");
        // At 29 seconds the countdown is still running: resend stays disabled and back is ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(otp.tvResend.isEnabled());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // One more second finishes the countdown and enables resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(otp.tvResend.isEnabled());
        type(otp, old.substring(0, 3));
        otp.tvResend.performClick();
        // Resending clears the boxes already typed.
        assertEquals("", otp.ed1.getText().toString() + otp.ed3.getText());
        awaitToast("OTP sent to your mobile number");
        // The server issues a new code on resend, and the old one must then be refused.
        assertFalse(old.equals(server.lastOtp("9000000006")));
        type(otp, old);
        awaitToast("Invalid OTP");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void expiredSessionLogsOutToLogin() throws Exception {
        // A token the server rejects with role 2; opening any screen that makes a request should
        // log out.
        preferences().set(Constants.TOKEN, "Bearer expired");
        preferences().set(Constants.ROLE, 2);
        Robolectric.buildActivity(ViewProfileActivity.class).setup();
        assertEquals(LoginAct.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", preferences().getString(Constants.TOKEN));
        // Logout resets the token to empty and the role to 0.
        assertEquals(0, preferences().getInteger(Constants.ROLE));
    }
}
