/*
 * Runs the driver's screens under Robolectric, checking what each screen shows, which activity it
 * starts next and which toast it raises. Robolectric only records started activities, so each step
 * rebuilds the next screen from the intent the previous one started, picked out by started().
 * Camera shots, the profile photo and the signature are handed back through answer(), which
 * delivers RESULT_OK to the request the screen opened. The OTP and main-looper clock are driven by
 * hand: codes come from server.lastOtp and countdowns pass through idleFor.
 */
package com.zenvolia.spykerjeans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.zenvolia.spykerjeans.activity.ActivtyOrderDetail;
import com.zenvolia.spykerjeans.activity.Activity_AddDriver;
import com.zenvolia.spykerjeans.activity.DriverOrderList;
import com.zenvolia.spykerjeans.activity.DriverOtpActivity;
import com.zenvolia.spykerjeans.activity.Driver_Dashboard;
import com.zenvolia.spykerjeans.activity.Driver_Detail;
import com.zenvolia.spykerjeans.activity.Signature;
import com.zenvolia.spykerjeans.activity.model.OrderModel;
import com.zenvolia.spykerjeans.databinding.ActAddDriverBinding;
import com.zenvolia.spykerjeans.databinding.ActOrderDetailBinding;
import com.zenvolia.spykerjeans.databinding.ActSignatureBinding;
import com.zenvolia.spykerjeans.databinding.ActivityDeliveryOrderBinding;
import com.zenvolia.spykerjeans.databinding.ActivityOtpBinding;
import com.zenvolia.spykerjeans.databinding.DriverDashboardBinding;
import com.zenvolia.spykerjeans.databinding.DriverDetailBinding;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The driver's screens against the backend stand-in, signed in as driver 11 (orders 1 and 2 open)
 * or 14 (none): the dashboard and order list, the signature pad, the proof of delivery of order 1
 * and the change of driver on order 2. The names run in order, so the dashboard sees both orders
 * before the delivery and the change of driver take them off its list.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DriverTest extends AppTest {

    /**
     * Mobile number that fill() types into the change-driver form; lastOtp is read for it and the
     * order detail must later show it.
     */
    private static final String NEW_DRIVER = "9000000099";

    @Test
    public void dashboardListsTheDriversOrders() throws Exception {
        signIn("9000000011");
        DriverDashboardBinding dashboard = dashboard();
        assertEquals("Ramesh Kumar", dashboard.tvName.getText().toString());
        assertEquals("9000000011", dashboard.tvPhone.getText().toString());
        // Dockets come back in row order, so this also fixes the order the dashboard lists them
        // in.
        assertEquals(Arrays.asList("DKT1001", "DKT1002"), dockets(dashboard));

        row(dashboard.rvOrders, "DKT1001").performClick();
        // Tapping a row must open Driver_Detail with that row's order, here id 1 for DKT1001.
        assertEquals(1, order(started(Driver_Detail.class)).ORDER_ID);

        dashboard.btnNextOrder.performClick();
        // The order list is built from the very intent the dashboard started, so it receives
        // whatever extras the button put on it.
        ActivityDeliveryOrderBinding list = binding(Robolectric.buildActivity(DriverOrderList.class, started(DriverOrderList.class)).setup().get());
        idleUntil(() -> list.progress.getVisibility() == View.GONE);
        // This list labels rows by invoice number in tvOrderNo, not by the docket the dashboard
        // shows.
        assertEquals(Arrays.asList("#INV-24-1001", "#INV-24-1002"), texts(list.rvOrders, R.id.tvOrderNo));
    }

    @Test
    public void dashboardWithoutOrdersShowsNoData() throws Exception {
        signIn("9000000014");
        DriverDashboardBinding dashboard = dashboard();
        // With no orders the empty message is shown and the list hidden, so dockets() would return
        // an empty list here.
        assertEquals(View.VISIBLE, dashboard.tvNoDataFound.getVisibility());
        assertEquals(View.GONE, dashboard.rvOrders.getVisibility());

        dashboard.btnNextOrder.performClick();
        ActivityDeliveryOrderBinding list = binding(Robolectric.buildActivity(DriverOrderList.class, started(DriverOrderList.class)).setup().get());
        // The no-data view turning visible marks the empty answer; the list itself must then be
        // hidden.
        idleUntil(() -> list.tvNoDataFound.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.rvOrders.getVisibility());
    }

    @Test
    public void deliveryNeedsPhotoSignatureAndLocation() throws Exception {
        signIn("9000000011");
        // Only ORDER_ID is set, which is enough for the detail screen to build; no other field of
        // the order is filled.
        OrderModel order = new OrderModel();
        order.ORDER_ID = 1;
        Driver_Detail detail = Robolectric.buildActivity(Driver_Detail.class, new Intent().putExtra("order", order)).setup().get();
        DriverDetailBinding binding = binding(detail);

        // The checks come in a fixed order: photo, then signature, then location, each blocking
        // the later ones until satisfied.
        assertRefused(binding, "Please capture photo");
        // One photo in the first slot already passes the photo check.
        takePhoto(detail, binding.rlImage1, Color.RED);
        assertRefused(binding, "Please add signature");
        addSignature(detail, binding);
        // No location permission or last known fix is set up in this test, so the last check must
        // refuse.
        assertRefused(binding, "Unable to get your location, please turn on location");
    }

    @Test
    public void deliveryProofIsUploadedAndShownToManager() throws Exception {
        signIn("9000000011");
        Application app = RuntimeEnvironment.getApplication();
        // Granting camera and fine location and seeding a GPS last known fix lets all three
        // delivery checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.6519);
        here.setLongitude(77.1909);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ActivityController<Driver_Dashboard> home = Robolectric.buildActivity(Driver_Dashboard.class).setup();
        row(loaded(home.get()).rvOrders, "DKT1001").performClick();
        Intent intent = started(Driver_Detail.class);
        // The dashboard is paused while the detail screen is in front and resumed later, so the
        // final check sees the list as it stands after the return.
        home.pause();
        Driver_Detail detail = Robolectric.buildActivity(Driver_Detail.class, intent).setup().get();
        DriverDetailBinding binding = binding(detail);
        takePhoto(detail, binding.rlImage1, Color.RED);
        takePhoto(detail, binding.rlImage2, Color.GREEN);
        takePhoto(detail, binding.rlImage3, Color.BLUE);
        addSignature(detail, binding);
        binding.btnSave.performClick();
        // The screen finishes once the upload has gone through, which is the cue to read the
        // toast.
        idleUntil(detail::isFinishing);
        assertEquals("Delivery details uploaded successfully", ShadowToast.getTextOfLatestToast());
        // After resume, loaded() waits for the reload; the delivered docket must be gone.
        assertFalse(dockets(loaded(home.resume().get())).contains("DKT1001"));

        // Signs in as 9000000001 to open the same order as a manager would see it.
        signIn("9000000001");
        ActOrderDetailBinding shown = binding(Robolectric.buildActivity(ActivtyOrderDetail.class,
                new Intent(app, ActivtyOrderDetail.class).putExtra("order", order(intent))).setup().get());
        idleUntil(() -> shown.deliveryCard.getVisibility() == View.VISIBLE);
        // Expected order is slot 1, 2, 3 then the signature; colour() snaps JPEG noise to these
        // pure colours, so red sent comes back as Color.RED.
        assertEquals(Arrays.asList(Color.RED, Color.GREEN, Color.BLUE, Color.BLACK), Arrays.asList(colour(shown.rvImages, 0),
                colour(shown.rvImages, 1), colour(shown.rvImages, 2), colour(shown.imgSignature)));
    }

    @Test
    public void driverChangeFormRefusesEmptyAndInvalidFields() throws Exception {
        signIn("9000000011");
        // The change-driver button of the DKT1002 row; the id is spelled btnChnageDriver in the
        // layout.
        row(dashboard().rvOrders, "DKT1002").findViewById(R.id.btnChnageDriver).performClick();
        Intent intent = started(Activity_AddDriver.class);
        assertEquals(2, order(intent).ORDER_ID);
        ActAddDriverBinding form = binding(Robolectric.buildActivity(Activity_AddDriver.class, intent).setup().get());

        // An empty form stops at the first name, the first field checked.
        form.btnSave.performClick();
        assertEquals("Please enter first name", ShadowToast.getTextOfLatestToast());
        // Every field is filled except that the email lacks a domain, so the email check is the
        // one that fails.
        fill(form, "mahesh.rao");
        form.btnSave.performClick();
        assertEquals("Please enter valid email", ShadowToast.getTextOfLatestToast());
        // Progress still GONE shows no request was started for either refusal.
        assertEquals(View.GONE, form.progress.getVisibility());
    }

    @Test
    public void driverOtpVerifyButtonSendsTheVerification() throws Exception {
        signIn("9000000012");
        row(dashboard().rvOrders, "DKT3001").findViewById(R.id.btnChnageDriver).performClick();
        ActAddDriverBinding form = binding(Robolectric.buildActivity(Activity_AddDriver.class, started(Activity_AddDriver.class)).setup().get());
        fill(form, "mahesh.rao@example.com");
        // Replaces the phone that fill() typed, so this change is verified with its own number's
        // code.
        form.edtPhone.setText("9000000098");
        form.btnSave.performClick();
        ActivityOtpBinding otp = binding(Robolectric.buildActivity(DriverOtpActivity.class, started(DriverOtpActivity.class)).setup().get());
        String code = server.lastOtp("9000000098");
        // The fourth box is filled first and the last filled box is the third, so the code is only
        // complete when btnSave sends it.
        otp.ed4.setText(code.substring(3));
        otp.ed1.setText(code.substring(0, 1));
        otp.ed2.setText(code.substring(1, 2));
        otp.ed3.setText(code.substring(2, 3));
        otp.btnSave.performClick();
        // The dashboard must be among the started intents; other intents before it are skipped.
        started(Driver_Dashboard.class);
        assertEquals("Driver changed successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void driverChangeMovesTheOrderToTheNewDriver() throws Exception {
        signIn("9000000011");
        row(dashboard().rvOrders, "DKT1002").findViewById(R.id.btnChnageDriver).performClick();
        Activity_AddDriver add = Robolectric.buildActivity(Activity_AddDriver.class, started(Activity_AddDriver.class)).setup().get();
        ActAddDriverBinding form = binding(add);
        form.imgProfileImage.performClick();
        // Picks the first entry of the dialog the profile image opens, which leads to a result
        // request answered below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        File photo = new File(add.getCacheDir(), "driver.jpg");
        // A gray JPEG in the cache directory stands as the chosen photo; its Uri goes back under
        // "path".
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap(Color.GRAY).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        answer(add, new Intent().putExtra("path", Uri.fromFile(photo)));
        fill(form, "mahesh.rao@example.com");
        form.btnSave.performClick();

        DriverOtpActivity otpScreen = Robolectric.buildActivity(DriverOtpActivity.class, started(DriverOtpActivity.class)).setup().get();
        ActivityOtpBinding otp = binding(otpScreen);
        // Picks a code that cannot be the real one: if lastOtp is "1111" this sends "2222",
        // otherwise "1111".
        enterOtp(otp, server.lastOtp(NEW_DRIVER).equals("1111") ? "2222" : "1111");
        idleUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));

        // After a failed try the resend link stays off until 30 seconds of main-looper time have
        // passed.
        assertFalse(otp.tvResend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(otp.tvResend.isEnabled());
        otp.tvResend.performClick();
        // The resend toast names the number the code was sent to.
        idleUntil(() -> ("OTP sent to " + NEW_DRIVER).equals(ShadowToast.getTextOfLatestToast()));

        // lastOtp now returns the code issued by the resend, so this attempt succeeds.
        enterOtp(otp, server.lastOtp(NEW_DRIVER));
        Intent home = started(Driver_Dashboard.class);
        assertEquals("Driver changed successfully", ShadowToast.getTextOfLatestToast());
        // A dashboard built from the intent the OTP screen started must no longer list the moved
        // docket.
        assertFalse(dockets(loaded(Robolectric.buildActivity(Driver_Dashboard.class, home).setup().get())).contains("DKT1002"));
        OrderModel order = new OrderModel();
        order.ORDER_ID = 2;
        ActOrderDetailBinding shown = binding(Robolectric.buildActivity(ActivtyOrderDetail.class, new Intent().putExtra("order", order)).setup().get());
        // The driver section becomes visible once the order detail has loaded.
        idleUntil(() -> shown.driverDetail.getVisibility() == View.VISIBLE);
        // Expected values are exactly what fill() typed: names, NEW_DRIVER and the truck number.
        assertEquals(Arrays.asList("Mahesh", "Rao", NEW_DRIVER, "DL02XY7777"), Arrays.asList(shown.tvDriverFirstName.getText().toString(),
                shown.tvDriverLastName.getText().toString(), shown.tvDriverMobile.getText().toString(), shown.tvTruckNo.getText().toString()));
        // The resend registered the driver again without a photo, so this one came with the OTP.
        assertFalse(signIn(NEW_DRIVER).userModel.Image.isEmpty());
    }

    @Test
    public void signatureEnablesSaveAndReturnsPng() {
        Signature screen = Robolectric.buildActivity(Signature.class).setup().get();
        ActSignatureBinding binding = binding(screen);
        // An untouched pad leaves Save disabled; drawing enables it and clear disables it again.
        assertFalse(binding.SaveSignature.isEnabled());
        draw(binding.signaturePad);
        assertTrue(binding.SaveSignature.isEnabled());
        binding.clear.performClick();
        assertFalse(binding.SaveSignature.isEnabled());
        draw(binding.signaturePad);
        binding.SaveSignature.performClick();

        // Save returns RESULT_OK with PNG bytes under "signature", the same key addSignature uses
        // to answer Driver_Detail.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        byte[] png = shadowOf(screen).getResultIntent().getByteArrayExtra("signature");
        // The first four bytes must be the PNG signature, 0x89 followed by "PNG".
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        Bitmap drawn = BitmapFactory.decodeByteArray(png, 0, png.length);
        // draw() strokes at y = 100 across the pad, so the middle of that row must carry ink, not
        // white.
        assertTrue(drawn.getPixel(drawn.getWidth() / 2, 100) != Color.WHITE);
        assertTrue(screen.isFinishing());
    }

    /** A new Driver_Dashboard once its orders have arrived. */
    private static DriverDashboardBinding dashboard() throws InterruptedException {
        // A new dashboard for whoever signIn last set up, returned only after its first load.
        return loaded(Robolectric.buildActivity(Driver_Dashboard.class).setup().get());
    }

    /** The dashboard's binding once the orders it asked for have arrived. */
    private static DriverDashboardBinding loaded(Driver_Dashboard screen) throws InterruptedException {
        DriverDashboardBinding dashboard = binding(screen);
        // Progress going GONE is taken as the end of the load; reading rows earlier could see an
        // empty list.
        idleUntil(() -> dashboard.progress.getVisibility() == View.GONE);
        return dashboard;
    }

    /** The dockets the dashboard lists (none while the list is hidden). */
    private static List<String> dockets(DriverDashboardBinding dashboard) {
        // A hidden list may still hold old children, so it counts as no dockets at all.
        return dashboard.rvOrders.getVisibility() == View.VISIBLE ? texts(dashboard.rvOrders, R.id.tvOrderNo) : new ArrayList<>();
    }

    /** The next activity started for the screen, past the camera and picker requests. */
    private static Intent started(Class<?> screen) throws InterruptedException {
        // Intents for other screens, and implicit ones without a component such as camera
        // requests, are consumed and skipped until the wanted class appears.
        Intent intent = nextStarted();
        while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName())) {
            intent = nextStarted();
        }
        return intent;
    }

    private static OrderModel order(Intent intent) {
        // The extra is read back as the OrderModel the screen put under "order".
        return (OrderModel) intent.getSerializableExtra("order");
    }

    /** Lays the list out and returns the text of the view with that id in each row. */
    private static List<String> texts(RecyclerView list, int id) {
        // An exact 1080 by 4000 layout makes the RecyclerView create its rows; only rows that fit
        // in 4000 px are children and get read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static View row(RecyclerView list, String docket) {
        // A docket not listed gives index -1, and getChildAt then yields null, so the caller's
        // click fails.
        return list.getChildAt(texts(list, R.id.tvOrderNo).indexOf(docket));
    }

    /** The photo in that row of the list once Picasso has shown it. */
    private static int colour(RecyclerView list, int row) throws InterruptedException {
        // A 1000 px tall layout is enough to create the few photo rows this list holds.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
        return colour((ImageView) list.getChildAt(row).findViewById(R.id.imgDelivery));
    }

    /**
     * The colour of the image's corner once Picasso has shown it, to the nearest of the colours
     * sent (the photos went as JPEG). Picasso hands its results over after a delay, so the clock
     * moves on while waiting.
     */
    private static int colour(ImageView image) throws InterruptedException {
        idleUntil(() -> {
            // Each check advances the clock 100 ms so Picasso's delayed delivery can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return image.getDrawable() instanceof BitmapDrawable;
        });
        int pixel = ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
        // Each channel rounds to 0 or 255 at 127; a JPEG red of (250, 3, 5) becomes (255, 0, 0),
        // equal to Color.RED.
        return Color.rgb(Color.red(pixel) > 127 ? 255 : 0, Color.green(pixel) > 127 ? 255 : 0, Color.blue(pixel) > 127 ? 255 : 0);
    }

    private static Bitmap bitmap(int color) {
        // An 8 by 8 bitmap in one colour keeps the encoded photo small while every pixel,
        // including (0, 0), has that colour.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Answers the last request the screen started with RESULT_OK and the data. */
    private static void answer(Activity screen, Intent data) {
        // The request answered is the next started-for-result one the screen has not yet had
        // answered, so answers go in the order requests were made.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    /** Taps a photo slot and answers the camera with a small bitmap under "data". */
    private static void takePhoto(Driver_Detail detail, View slot, int color) {
        slot.performClick();
        // The photo goes back as a Bitmap under "data", the key Driver_Detail reads the shot from.
        answer(detail, new Intent().putExtra("data", bitmap(color)));
    }

    /** Taps the signature and answers Signature with a black PNG. */
    private static void addSignature(Driver_Detail detail, DriverDetailBinding binding) {
        binding.rlSignature.performClick();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Black PNG bytes so the manager's view can later be checked for Color.BLACK.
        bitmap(Color.BLACK).compress(Bitmap.CompressFormat.PNG, 100, png);
        answer(detail, new Intent().putExtra("signature", png.toByteArray()));
    }

    /** Save shows the message and sends nothing (the progress never shows). */
    private static void assertRefused(DriverDetailBinding binding, String message) {
        binding.btnSave.performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // Progress still GONE means the refusal came before any upload started.
        assertEquals(View.GONE, binding.progress.getVisibility());
    }

    private static void fill(ActAddDriverBinding form, String email) {
        form.edFirstName.setText("Mahesh");
        form.edLastName.setText("Rao");
        form.edtPhone.setText(NEW_DRIVER);
        form.edtTruck.setText("DL02XY7777");
        // Only the email varies between callers, so a bad address isolates the email check.
        form.edtEmail.setText(email);
    }

    private static void enterOtp(ActivityOtpBinding otp, String code) {
        // Boxes are filled first to fourth, so the fourth digit is the last entry; code needs at
        // least four characters or substring throws.
        otp.ed1.setText(code.substring(0, 1));
        otp.ed2.setText(code.substring(1, 2));
        otp.ed3.setText(code.substring(2, 3));
        otp.ed4.setText(code.substring(3, 4));
    }

    /** A stroke across the middle of the pad. */
    private static void draw(SignaturePad pad) {
        long time = SystemClock.uptimeMillis();
        int y = 100;
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20, y, 0));
        // Moves go every 20 px from x = 40 while x is below width minus 20, each 10 ms later; on a
        // 1080 px pad that is x = 40 to 1040, 51 moves.
        for (int x = 40; x < pad.getWidth() - 20; x += 20) {
            time += 10;
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The stroke ends 20 px before the right edge, 10 ms after the last move.
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, pad.getWidth() - 20, y, 0));
    }
}
