/*
 * Checks the order screens under Robolectric. Each test signs a user in by mobile number, starts
 * an activity with an Intent carrying either that party's UserModel or a bare OrderModel, waits
 * for the screen to load, then reads the bound views. Most checks wait on a view condition rather
 * than a fixed delay, because the lists and detail fields fill only after the server answers.
 * Helpers at the bottom open OrderList and ActivtyOrderDetail, confirm which activity a click
 * starts and with which order, and build the multipart parts used to record a delivery as a
 * driver.
 */
package com.zenvolia.spykerjeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenvolia.spykerjeans.activity.ActivtyOrderDetail;
import com.zenvolia.spykerjeans.activity.Company_Dashboard;
import com.zenvolia.spykerjeans.activity.LoginAct;
import com.zenvolia.spykerjeans.activity.OrderList;
import com.zenvolia.spykerjeans.activity.adapter.OrderAdapter;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.model.OrderModel;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.netowork.APIInterface;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.AppPreferences;
import com.zenvolia.spykerjeans.databinding.ActOrderDetailBinding;
import com.zenvolia.spykerjeans.databinding.ActivityOrderBinding;
import com.zenvolia.spykerjeans.databinding.CompanyDashboardBinding;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Orders against the backend stand-in: the party's current orders on Company_Dashboard, OrderList's
 * tabs and search, and ActivtyOrderDetail with and without a recorded delivery. Uses P1002's lists
 * (party 8) and order 11's delivery (driver 13). Run by name: P1004's Complete tab is empty only
 * until order 11's delivery is recorded.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OrderTest extends AppTest {

    /**
     * This party's dashboard holds exactly one current order. Its row shows the invoice number,
     * invoice date and box count, and tapping it must start the detail screen for order 7, which
     * ties row 0 to that order.
     */
    @Test
    public void dashboardListsOnWayOrdersAndOpensDetail() throws Exception {
        signIn("9000000008");
        CompanyDashboardBinding binding = binding(Robolectric.buildActivity(Company_Dashboard.class).setup().get());
        // The list stays empty until the orders arrive, so the test waits for a first child before
        // it counts.
        idleUntil(() -> binding.lvCurrentOrder.getChildCount() > 0);
        assertEquals(1, binding.lvCurrentOrder.getChildCount());
        View row = binding.lvCurrentOrder.getChildAt(0);
        assertEquals("INV-24-1007", text(row, R.id.tvOrderNo));
        assertEquals("28 Apr 2024", text(row, R.id.tvOrderDate));
        assertEquals("5 Boxes", text(row, R.id.tvOrder));
        row.performClick();
        assertOpensDetail(7);
    }

    @Test
    public void dashboardWithoutOnWayOrdersShowsMessage() throws Exception {
        signIn("9000000009");
        CompanyDashboardBinding binding = binding(Robolectric.buildActivity(Company_Dashboard.class).setup().get());
        // A party with nothing on its way gets the message view instead of the list, so the test
        // waits for the message and then checks that the list is gone rather than merely empty.
        idleUntil(() -> binding.tvMsg.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.lvCurrentOrder.getVisibility());
    }

    @Test
    public void orderListTabsListDispatchThenCompleteOrders() throws Exception {
        // No tab is clicked first, so the rows come from the Pending tab; its one row is the order
        // awaiting dispatch, with fifteen boxes.
        ActivityOrderBinding binding = binding(openOrderList("9000000008"));
        idleUntil(() -> binding.rvOrders.getChildCount() > 0);
        assertRows(binding, "#INV-24-1006");
        assertEquals("Pending Dispatch", text(binding.rvOrders.getChildAt(0), R.id.tvOrderStatus));
        assertEquals("15 Boxes", text(binding.rvOrders.getChildAt(0), R.id.tvOrder));

        binding.tvComplete.performClick();
        // A wait on the row count alone could pass on the Pending row still on screen, so the test
        // waits for the first row's invoice number to change. text returns null while no row
        // exists.
        idleUntil(() -> "#INV-24-1008".equals(text(binding.rvOrders.getChildAt(0), R.id.tvOrderNo)));
        assertRows(binding, "#INV-24-1008");
        // On the Complete tab the status is lower case and tvOrder carries the sales order number
        // instead of a box count.
        assertEquals("complete", text(binding.rvOrders.getChildAt(0), R.id.tvOrderStatus));
        assertEquals("SO-24-0008", text(binding.rvOrders.getChildAt(0), R.id.tvOrder));

        binding.tvPending.performClick();
        // Going back to Pending reloads that tab, and the reload is confirmed the same way, by
        // invoice number.
        idleUntil(() -> "#INV-24-1006".equals(text(binding.rvOrders.getChildAt(0), R.id.tvOrderNo)));
        assertRows(binding, "#INV-24-1006");
    }

    @Test
    public void orderListSearchFiltersByInvoiceNumber() throws Exception {
        ActivityOrderBinding binding = binding(openOrderList("9000000008"));
        // The search button is clicked only once it is visible, which happens after the list has
        // loaded.
        idleUntil(() -> binding.header.btnSearch.getVisibility() == View.VISIBLE);
        binding.header.btnSearch.performClick();
        assertEquals(View.VISIBLE, binding.header.edtSearch.getVisibility());

        // Pending holds only INV-24-1006, so searching 1008, a completed order, leaves the adapter
        // empty. The wait is on the adapter's count because the child count can trail the filter.
        binding.header.edtSearch.setText("1008");
        idleUntil(() -> binding.rvOrders.getAdapter().getItemCount() == 0);
        // The lower-case "inv-24-100" still matches INV-24-1006, so the filter ignores case and
        // matches part of a number.
        binding.header.edtSearch.setText("inv-24-100");
        idleUntil(() -> binding.rvOrders.getChildCount() == 1);
        assertRows(binding, "#INV-24-1006");
    }

    @Test
    public void orderListSearchPassesOverOrdersWithoutInvoiceNumber() throws Exception {
        // The adapter is built directly, with no activity: one order without an invoice number and
        // one with, filtered for 1006. The filter must pass over the null number rather than fail
        // on it, which leaves one item.
        OrderModel unbilled = new OrderModel();
        unbilled.ORDER_INVOICE_NO = null;
        OrderModel billed = new OrderModel();
        billed.ORDER_INVOICE_NO = "INV-24-1006";
        OrderAdapter adapter = new OrderAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(unbilled, billed)));
        filter(adapter.getFilter(), "1006");
        assertEquals(1, adapter.getItemCount());
    }

    /** P1004's Complete tab is empty until order 11's delivery is recorded (the last test by name). */
    @Test
    public void orderListEmptyTabShowsNoDataFound() throws Exception {
        ActivityOrderBinding binding = binding(openOrderList("9000000010"));
        // The test waits for the Pending rows first so the tab click lands on a loaded screen,
        // then waits for the empty-tab message and checks that the list is hidden.
        idleUntil(() -> binding.rvOrders.getChildCount() > 0);
        binding.tvComplete.performClick();
        idleUntil(() -> binding.tvNoDataFound.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.rvOrders.getVisibility());
    }

    /** A token the server no longer knows logs the user out, as OrderController does on a 401. */
    @Test
    public void orderListWithStaleTokenLogsOut() throws Exception {
        UserModel party = signIn("9000000008").userModel;
        // The token is overwritten after signIn, so the first request OrderList sends carries
        // "Bearer stale".
        new AppPreferences(RuntimeEnvironment.getApplication()).set(Constants.TOKEN, "Bearer stale");
        Robolectric.buildActivity(OrderList.class, new Intent().putExtra("party", party)).setup();
        assertEquals(LoginAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void orderListRowOpensDetail() throws Exception {
        ActivityOrderBinding binding = binding(openOrderList("9000000008"));
        idleUntil(() -> binding.rvOrders.getChildCount() > 0);
        // The first Pending row is order 6, so its click must start the detail screen for that ID.
        binding.rvOrders.getChildAt(0).performClick();
        assertOpensDetail(6);
    }

    @Test
    public void orderDetailShowsFieldsConvertedDatesLeadTimeAndDriver() throws Exception {
        // A manager opens order 8, which has a delivered date and a driver but no recorded
        // delivery.
        ActOrderDetailBinding binding = openDetail("9000000004", 8);
        // The other fields are read only after the sales order number has appeared.
        idleUntil(() -> binding.tvSONO.getText().length() > 0);
        assertEquals("SO-24-0008", binding.tvSONO.getText().toString());
        assertEquals("INV-24-1008", binding.tvInvoiceNo.getText().toString());
        // Dates come back converted to day, short month and year.
        assertEquals("05 Apr 2024", binding.tvInvoiceDate.getText().toString());
        assertEquals("06 Apr 2024", binding.tvDispatchDate.getText().toString());
        assertEquals("10 Apr 2024", binding.tvDeliveredDate.getText().toString());
        assertEquals("11 Apr 2024", binding.tvCommentDate.getText().toString());
        assertEquals("06 Apr 2024", binding.tvEWayBillDate.getText().toString());
        // Here the lead time is a negative count and still takes the plural "Days"; only a zero
        // count reads "Day", as the next test shows.
        assertEquals("-1 Days", binding.tvLeadTime.getText().toString());
        assertEquals("Style Point", binding.tvPartyName.getText().toString());
        assertEquals(View.VISIBLE, binding.driverDetail.getVisibility());
        assertEquals("DL01AB1234", binding.tvTruckNo.getText().toString());
        assertEquals("Ramesh", binding.tvDriverFirstName.getText().toString());
        // This order has no delivery record, so the delivery card stays hidden even though the
        // driver block shows.
        assertEquals(View.GONE, binding.deliveryCard.getVisibility());
    }

    /** Without a delivered date an order on its way counts no days; a dispatched one counts to today. */
    @Test
    public void orderDetailLeadTimeFollowsTransporterStatus() throws Exception {
        // Orders 7 (on its way) and 6 (dispatched) are opened in turn under the same manager, and
        // each binding is waited on separately.
        ActOrderDetailBinding onWay = openDetail("9000000004", 7);
        idleUntil(() -> onWay.tvLeadTime.getText().length() > 0);
        assertEquals("0 Day", onWay.tvLeadTime.getText().toString());
        ActOrderDetailBinding dispatched = openDetail("9000000004", 6);
        idleUntil(() -> dispatched.tvLeadTime.getText().length() > 0);
        // The expected count runs from the dispatch date in the data to the day the test runs. For
        // example, twenty days later the view must read "20 Days", so the assertion moves with the
        // calendar.
        long days = ChronoUnit.DAYS.between(LocalDate.of(2024, 5, 12), LocalDate.now());
        assertEquals(days + " Days", dispatched.tvLeadTime.getText().toString());
    }

    @Test
    public void orderDetailHidesDriverBlockWithoutDriver() throws Exception {
        // Order 12 has no driver, so the whole driver block is gone, not just its text left blank.
        ActOrderDetailBinding binding = openDetail("9000000006", 12);
        idleUntil(() -> binding.tvSONO.getText().length() > 0);
        assertEquals(View.GONE, binding.driverDetail.getVisibility());
    }

    @Test
    public void recordedDeliveryShowsCardAndZoomsPhotoAndSignature() throws Exception {
        // The upload is sent as driver 13 with that driver's own token, so the delivery is
        // recorded before the manager views order 11.
        APIInterface api = Spyker.getRetrofitClient().create(APIInterface.class);
        String driverToken = "Bearer " + signIn("9000000013").token;
        // The two photos and the signature all come from the same PNG resource; the parts differ
        // only by field and file name.
        MultipartBody.Part[] photos = {png("image1"), png("image2")};
        assertTrue(api.uploadDriverImages(driverToken, photos, text("11"), png("signature"), text("12.9716"),
                text("77.5946"), text("2024-05-09 15:45:00")).execute().body().status);

        // The manager's view of order 11 must now show the delivery card, with the recorded
        // delivery date converted like the other dates.
        ActOrderDetailBinding binding = openDetail("9000000006", 11);
        // The test waits on both the card and the two photo rows so the tap below finds a second
        // child.
        idleUntil(() -> binding.deliveryCard.getVisibility() == View.VISIBLE && binding.rvImages.getChildCount() == 2);
        assertEquals("09 May 2024", binding.textviewDeliveryDate.getText().toString());
        // Photos sit in a two-column grid.
        assertEquals(2, ((GridLayoutManager) binding.rvImages.getLayoutManager()).getSpanCount());

        // Each zoom is checked and closed before the next tap, because the helper reads the most
        // recently shown dialog.
        binding.rvImages.getChildAt(1).performClick();
        zoomShowsImageAndCloses();
        binding.imgSignature.performClick();
        zoomShowsImageAndCloses();
    }

    /**
     * Takes the most recent AlertDialog, which must be showing, and waits until its PhotoView
     * holds a drawable. It then taps close and expects the dialog to be dismissed.
     */
    private static void zoomShowsImageAndCloses() throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        PhotoView photo = dialog.findViewById(R.id.imageView);
        // Picasso hands a fetched image over after a delay on its own thread, so the clock moves.
        idleUntil(() -> {
            // Each poll advances 50 ms, so the loop ends on the first step after the image lands.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return photo.getDrawable() != null;
        });
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Signs the party in and starts OrderList with that party's UserModel under "party", the extra
     * through which the screen receives the party.
     */
    private static OrderList openOrderList(String partyMobile) throws Exception {
        UserModel party = signIn(partyMobile).userModel;
        return Robolectric.buildActivity(OrderList.class, new Intent().putExtra("party", party)).setup().get();
    }

    /**
     * The OrderModel carries only ORDER_ID. Every other field the detail tests read is loaded by
     * the screen itself, after sign-in as the given manager.
     */
    private static ActOrderDetailBinding openDetail(String managerMobile, int orderId) throws Exception {
        signIn(managerMobile);
        OrderModel order = new OrderModel();
        order.ORDER_ID = orderId;
        Intent intent = new Intent().putExtra("order", order);
        return binding(Robolectric.buildActivity(ActivtyOrderDetail.class, intent).setup().get());
    }

    /**
     * A row click must start ActivtyOrderDetail with the clicked order under "order"; only its ID
     * is compared.
     */
    private static void assertOpensDetail(int orderId) throws Exception {
        Intent started = nextStarted();
        assertEquals(ActivtyOrderDetail.class.getName(), started.getComponent().getClassName());
        assertEquals(orderId, ((OrderModel) started.getSerializableExtra("order")).ORDER_ID);
    }

    /**
     * Requires exactly one row whose invoice number matches; a second row fails the check even
     * when the first one matches.
     */
    private static void assertRows(ActivityOrderBinding binding, String invoiceNo) {
        assertEquals(1, binding.rvOrders.getChildCount());
        assertEquals(invoiceNo, text(binding.rvOrders.getChildAt(0), R.id.tvOrderNo));
    }

    /**
     * Returns null for a missing row so that wait conditions can be polled while a list has no
     * children yet.
     */
    private static String text(View row, int id) {
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The upload's plain fields go as form-data text parts, for example the order ID "11".
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    /**
     * Each call reads the resource again, since a stream can be read only once. The file name is
     * the field name plus ".png", so "signature" becomes "signature.png". A missing resource gives
     * a null stream, and the call throws.
     */
    private static MultipartBody.Part png(String name) throws Exception {
        try (InputStream in = OrderTest.class.getResourceAsStream("/backend/receipt.png")) {
            byte[] bytes = in.readAllBytes();
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), bytes);
            return MultipartBody.Part.createFormData(name, name + ".png", body);
        }
    }
}
