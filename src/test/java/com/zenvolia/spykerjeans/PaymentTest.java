/*
 * Drives the payment screens under Robolectric. Each test opens the list through openPayments,
 * which keeps the party's UserModel for the intent and may hand the session to a viewer, then
 * waits for the progress view to go away before reading rows. A screen reached by a click is
 * started by hand: the fired intent is taken with nextStarted and passed through delivered, so it
 * arrives parcelled as the system would hand it over, then used to build the next activity. rows
 * lays a list out at a fixed size before its children are read, and texts folds each payment row
 * into one "number amount status" string so a whole tab compares as a list. The last test sends a
 * payment and then finds it on the reloaded list.
 */
package com.zenvolia.spykerjeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenvolia.spykerjeans.activity.ActivityAddPaymentDetails;
import com.zenvolia.spykerjeans.activity.ActivityPayment;
import com.zenvolia.spykerjeans.activity.ActivityPaymentDetail;
import com.zenvolia.spykerjeans.activity.ActivityPaymentTransaction;
import com.zenvolia.spykerjeans.activity.Act_OrderList;
import com.zenvolia.spykerjeans.activity.adapter.PaymentAdapter;
import com.zenvolia.spykerjeans.activity.adapter.PaymentTransactionAdapter;
import com.zenvolia.spykerjeans.activity.model.PaymentModel;
import com.zenvolia.spykerjeans.activity.model.PaymentTypeModel;
import com.zenvolia.spykerjeans.activity.util.ImagePickerActivity;
import com.zenvolia.spykerjeans.databinding.ActPaymentDetailBinding;
import com.zenvolia.spykerjeans.databinding.ActPaymentDetailsBinding;
import com.zenvolia.spykerjeans.databinding.ActivityPaymentBinding;
import com.zenvolia.spykerjeans.databinding.ActivitySecondBinding;
import com.zenvolia.spykerjeans.databinding.ListOrderBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Payments against the backend stand-in: ActivityPayment's tabs, search and rows, the invoices of a
 * payment, an invoice's detail, and adding a payment (for party P1003 only) from the add button.
 */
public class PaymentTest extends AppTest {
    /**
     * Status text colours as the rows show them: orange for a payment awaiting approval, green for
     * anything paid, red for an unpaid invoice.
     */
    private static final int ORANGE = Color.parseColor("#FF9900");
    private static final int GREEN = Color.parseColor("#38CE04");
    private static final int RED = Color.parseColor("#E52445");

    /**
     * The Pending tab lists payments awaiting approval ahead of the unpaid invoices. In each
     * folded entry a payment's number slot holds its type, as in "Cheque ₹40000.00 pending
     * approval". The add button shows on this tab only.
     */
    @Test
    public void tabsListUnpaidAndPaidWithStatusAndAddButton() throws Exception {
        ActivityPaymentBinding binding = binding(openPayments("9000000007", null).get());
        List<View> rows = rows(binding.rvPayment);
        assertEquals(Arrays.asList("Cheque ₹40000.00 pending approval", "INV-24-1001 ₹185000.00 Pending",
                "INV-24-1002 ₹92000.00 Pending", "INV-24-1003 ₹150000.00 Pending"), texts(rows));
        assertEquals(ORANGE, status(rows.get(0)).getCurrentTextColor());
        // A payment row's tvPaymentStatus carries its reference labelled by type: "Cheque No : "
        // followed by the number.
        assertEquals("Cheque No : 123456", text(rows.get(0), R.id.tvPaymentStatus));
        assertEquals(RED, status(rows.get(1)).getCurrentTextColor());
        assertEquals(View.VISIBLE, binding.header.btnAddPayment.getVisibility());

        // The Paid tab swaps both lists: paid payments first, then paid invoices, all green, and
        // the add button is hidden.
        switchTab(binding, binding.tvComplete);
        rows = rows(binding.rvPayment);
        assertEquals(Arrays.asList("RTGS ₹180000.00 paid", "Cheque ₹50000.00 paid",
                "INV-24-1004 ₹120000.00 paid", "INV-24-1005 ₹60000.00 paid"), texts(rows));
        assertEquals("RTGS Transaction Id : UTIB24050100123", text(rows.get(0), R.id.tvPaymentStatus));
        assertEquals(GREEN, status(rows.get(0)).getCurrentTextColor());
        assertEquals(GREEN, status(rows.get(3)).getCurrentTextColor());
        assertEquals(View.GONE, binding.header.btnAddPayment.getVisibility());
    }

    @Test
    public void searchNarrowsPaymentsAndInvoicesByInvoiceNumber() throws Exception {
        // The party's list is opened but the session then belongs to the second user, who gets no
        // add button even on the Pending tab.
        ActivityPaymentBinding binding = binding(openPayments("9000000007", "9000000004").get());
        assertEquals(View.GONE, binding.header.btnAddPayment.getVisibility());
        switchTab(binding, binding.tvComplete);
        binding.header.btnSearch.performClick();
        assertEquals(View.VISIBLE, binding.header.edtSearch.getVisibility());

        // Search keeps a payment by the invoices it covers. INV-24-1004 keeps the RTGS payment
        // that covers it plus the invoice itself, while 1003 keeps only the cheque, because
        // invoice 1003 is not on the Paid tab. Partial numbers match.
        binding.header.edtSearch.setText("INV-24-1004");
        assertEquals(Arrays.asList("RTGS ₹180000.00 paid", "INV-24-1004 ₹120000.00 paid"), texts(rows(binding.rvPayment)));
        binding.header.edtSearch.setText("1003");
        assertEquals(Arrays.asList("Cheque ₹50000.00 paid"), texts(rows(binding.rvPayment)));
    }

    @Test
    public void paymentRowOpensItsInvoicesOrSaysThereAreNone() throws Exception {
        ActivityController<ActivityPayment> payments = openPayments("9000000007", null);
        ActivityPaymentBinding binding = binding(payments.get());
        // The pending cheque covers no invoices, so its tap only shows a toast and starts nothing.
        rows(binding.rvPayment).get(0).performClick();
        assertEquals("Payment transaction is not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(payments.get()).getNextStartedActivity());

        switchTab(binding, binding.tvComplete);
        // The paid RTGS row starts ActivityPaymentTransaction with its invoices, as a list under
        // "payment", in the order the list holds them.
        rows(binding.rvPayment).get(0).performClick();
        Intent started = nextStarted();
        assertEquals(ActivityPaymentTransaction.class.getName(), started.getComponent().getClassName());
        List<PaymentModel> invoices = (List<PaymentModel>) started.getSerializableExtra("payment");
        assertEquals("INV-24-1004", invoices.get(0).INVOICE_NO);
        assertEquals("INV-24-1005", invoices.get(1).INVOICE_NO);
    }

    @Test
    public void transactionListsInvoicesAndRowOpensDetail() throws Exception {
        ActivitySecondBinding binding = binding(openTransaction());
        // The transaction screen lists exactly the two invoices the RTGS payment covers. Tapping
        // the second sends that invoice alone to ActivityPaymentDetail under the same "payment"
        // key.
        assertEquals(Arrays.asList("INV-24-1004 ₹120000.00 paid", "INV-24-1005 ₹60000.00 paid"), texts(rows(binding.rvPayment)));

        rows(binding.rvPayment).get(1).performClick();
        Intent started = nextStarted();
        assertEquals(ActivityPaymentDetail.class.getName(), started.getComponent().getClassName());
        assertEquals("INV-24-1005", ((PaymentModel) started.getSerializableExtra("payment")).INVOICE_NO);
    }

    @Test
    public void transactionSearchNarrowsByInvoiceNumber() throws Exception {
        ActivitySecondBinding binding = binding(openTransaction());
        binding.header.btnSearch.performClick();
        binding.header.edtSearch.setText("INV-24-1005");
        // Filter results are published after the text change rather than within it, so the test
        // waits on the adapter's count.
        idleUntil(() -> binding.rvPayment.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("INV-24-1005 ₹60000.00 paid"), texts(rows(binding.rvPayment)));
    }

    @Test
    public void invoiceSearchIgnoresCaseAndPassesOverInvoicesWithoutNumber() throws Exception {
        // Both adapters get the same two invoices, one without a number and one in lower case. An
        // upper-case query must keep just the numbered one, so matching ignores case and skips
        // null numbers. PaymentAdapter takes payments first and invoices second, and here it gets
        // no payments.
        PaymentModel unnumbered = new PaymentModel();
        unnumbered.INVOICE_NO = null;
        PaymentModel numbered = new PaymentModel();
        numbered.INVOICE_NO = "inv-24-1004";
        List<PaymentModel> invoices = new ArrayList<>(Arrays.asList(unnumbered, numbered));
        PaymentTransactionAdapter transactions = new PaymentTransactionAdapter(RuntimeEnvironment.getApplication(), invoices);
        filter(transactions.getFilter(), "INV-24-1004");
        assertEquals(1, transactions.getItemCount());
        PaymentAdapter payments = new PaymentAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(), invoices);
        filter(payments.getFilter(), "INV-24-1004");
        assertEquals(1, payments.getItemCount());
    }

    @Test
    public void invoiceRowOpensDetailWithItsPaymentsAndZoomedImage() throws Exception {
        ActivityPaymentBinding list = binding(openPayments("9000000007", null).get());
        // Row 3 on the Pending tab, after the one pending payment, is invoice INV-24-1003; its
        // detail is built from the fired intent.
        rows(list.rvPayment).get(3).performClick();
        Activity activity = Robolectric.buildActivity(ActivityPaymentDetail.class, delivered(nextStarted())).setup().get();
        ActPaymentDetailsBinding binding = binding(activity);
        // All eleven header fields are compared as one joined string, so any wrong field shows up
        // in a single diff.
        assertEquals("INV-24-1003 SO-24-0003 Delhi Warehouse GST/24/1003 25 Apr 2024 200 ₹150000.00 Fashion Hub Retail P1001 Accounts Desk",
                String.join(" ", binding.tvInvoiceNumber.getText(), binding.tvSONOTONO.getText(), binding.tvSite.getText(),
                        binding.tvGSTInvoice.getText(), binding.tvInvoiceDate.getText(), binding.tvInvoiceQty.getText(),
                        binding.tvGrossAmount.getText(), binding.tvPartyName.getText(), binding.tvGroupName.getText(),
                        binding.tvPartyCode.getText(), binding.tvCreatedBy.getText()));

        // The invoice has one payment against it, the part-paid cheque, with its remark shown.
        View payment = rows(binding.rvPayment).get(0);
        assertEquals(1, binding.rvPayment.getAdapter().getItemCount());
        assertEquals("INV-24-1003 ₹50000.00 02 May 2024 Cheque Part payment", String.join(" ", text(payment, R.id.tvNo),
                text(payment, R.id.tvAmount), text(payment, R.id.tvDeliveryDate), text(payment, R.id.tvPaymentType),
                text(payment, R.id.tvPaymentRemark)));
        assertEquals(View.VISIBLE, payment.findViewById(R.id.tvPaymentRemark).getVisibility());

        // Tapping the payment's image opens a zoom dialog that holds a PhotoView.
        payment.findViewById(R.id.imgPayment).performClick();
        AlertDialog zoom = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(zoom.isShowing() && zoom.findViewById(R.id.imageView) instanceof PhotoView);
        zoom.findViewById(R.id.close).performClick();
        assertFalse(zoom.isShowing());
    }

    @Test
    public void addFormOffersPaymentTypesAfterPlaceholder() throws Exception {
        // The spinner's first entry is a placeholder, so position 1 is RTGS and position 2 is
        // Cheque for select in later tests.
        ActPaymentDetailBinding form = binding(openAddForm(openPayments("9000000009", null)));
        List<String> types = new ArrayList<>();
        for (int i = 0; i < form.spPaymentType.getCount(); i++) {
            types.add(((PaymentTypeModel) form.spPaymentType.getItemAtPosition(i)).PaymentType);
        }
        assertEquals(Arrays.asList("----Select Payment Type----", "RTGS", "Cheque"), types);
    }

    @Test
    public void referenceTakesLettersAndDigitsForRtgsAndSixDigitsForCheque() throws Exception {
        ActPaymentDetailBinding form = binding(openAddForm(openPayments("9000000009", null)));
        // Picking a type relabels the reference field and changes what it accepts. RTGS keeps
        // letters and digits only: "UTIB 24-05" loses the space and dash, giving "UTIB2405".
        // Cheque keeps digits, at most six: "12A34-5678" gives the digits 12345678, cut to
        // "123456".
        select(form, 1);
        assertEquals("RTGS Transaction Id", form.tiTypeDetail.getHint().toString());
        type(form.edtTypeDetail, "UTIB 24-05");
        assertEquals("UTIB2405", form.edtTypeDetail.getText().toString());

        select(form, 2);
        assertEquals("Cheque No", form.tiTypeDetail.getHint().toString());
        type(form.edtTypeDetail, "12A34-5678");
        assertEquals("123456", form.edtTypeDetail.getText().toString());
    }

    @Test
    public void saveChecksEachFieldInOrderAndSendsNothing() throws Exception {
        ActPaymentDetailBinding form = binding(openAddForm(openPayments("9000000009", null)));
        assertSaveRefused(form, "Please select payment type");
        select(form, 1);
        assertSaveRefused(form, "Please enter RTGS Transaction Id");
        select(form, 2);
        assertSaveRefused(form, "Please enter cheque number");
        form.edtTypeDetail.setText("000000");
        assertSaveRefused(form, "Please enter valid cheque number");
        form.edtTypeDetail.setText("12345");
        assertSaveRefused(form, "Please enter valid cheque number");
        form.edtTypeDetail.setText("123456");
        assertSaveRefused(form, "Please enter amount");
        form.edtAmount.setText("0");
        assertSaveRefused(form, "Please enter amount greater than zero");
        form.edtAmount.setText("5000");
        assertSaveRefused(form, "Please select or capture image");
    }

    @Test
    public void invoiceTicksComeBackAndAreTickedOnReopen() throws Exception {
        // Tapping the invoices field starts Act_OrderList, where two rows are ticked and back sets
        // the result. Reopening must send the ticked IDs as "9,10" under "selected_order", and the
        // new list shows every row in white text.
        Activity add = openAddForm(openPayments("9000000009", null));
        ActPaymentDetailBinding form = binding(add);
        form.edtOrders.performClick();
        Intent request = nextStarted();
        ActivityController<Act_OrderList> orders = Robolectric.buildActivity(Act_OrderList.class, delivered(request)).setup();
        ListOrderBinding list = binding(orders.get());
        List<View> rows = rows(list.lvOrders);
        assertEquals(Arrays.asList("INV-24-1009", "INV-24-1010"), texts(rows));
        rows.get(0).performClick();
        rows.get(1).performClick();
        orders.get().onBackPressed();
        // The two activities are built separately, so the list's result code and intent are passed
        // to the add screen here by hand.
        shadowOf(add).receiveResult(request, shadowOf(orders.get()).getResultCode(), shadowOf(orders.get()).getResultIntent());

        form.edtOrders.performClick();
        Intent reopen = nextStarted();
        assertEquals("9,10", reopen.getStringExtra("selected_order"));
        ListOrderBinding again = binding(Robolectric.buildActivity(Act_OrderList.class, delivered(reopen)).setup().get());
        for (View row : rows(again.lvOrders)) {
            assertEquals(Color.WHITE, ((TextView) row).getCurrentTextColor());
        }
    }

    @Test
    public void photoComesThroughPickerFromCameraOrGallery() throws Exception {
        ActivityController<ActivityPayment> payments = openPayments("9000000009", null);
        // Options 0 and 1 each open a fresh add form from the same payments screen. Both must
        // start ImagePickerActivity with the option under "image_picker_option", and the returned
        // file replaces the add prompt with the image view.
        for (int option = 0; option < 2; option++) {
            ActPaymentDetailBinding form = binding(openAddForm(payments));
            Intent picker = pickPhoto(form, option);
            assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
            assertEquals(option, picker.getIntExtra("image_picker_option", -1));
            assertEquals(View.VISIBLE, form.imgSignature.getVisibility());
            assertEquals(View.GONE, form.tvAdd.getVisibility());
        }
    }

    @Test
    public void validPaymentIsSentAndShowsPendingApproval() throws Exception {
        ActivityController<ActivityPayment> payments = openPayments("9000000009", null);
        Activity add = openAddForm(payments);
        ActPaymentDetailBinding form = binding(add);
        // A complete RTGS form with a gallery photo is saved, and the add screen finishing marks
        // success.
        select(form, 1);
        form.edtTypeDetail.setText("HDFC2406010099");
        form.edtAmount.setText("25000");
        form.edtRemark.setText("June advance");
        pickPhoto(form, 1);
        form.btnSave.performClick();
        idleUntil(add::isFinishing);
        assertEquals("Payment added successfully", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the payments screen is expected to reload it, so the new payment
        // appears without reopening the activity.
        payments.pause().resume();
        ActivityPaymentBinding binding = binding(payments.get());
        idleUntil(() -> binding.progress.getVisibility() != View.VISIBLE);
        View row = null;
        // Every row is scanned, since the test does not fix where the new entry falls among the
        // server's rows.
        for (View r : rows(binding.rvPayment)) {
            if (text(r, R.id.tvPaymentStatus).equals("RTGS Transaction Id : HDFC2406010099")) {
                row = r;
            }
        }
        assertNotNull("the new payment is listed", row);
        assertEquals("RTGS ₹25000 pending approval", texts(Arrays.asList(row)).get(0));
        assertEquals(ORANGE, status(row).getCurrentTextColor());
    }

    /** ActivityPayment opened for the party signed in by partyMobile, viewed by viewerMobile if given. */
    private static ActivityController<ActivityPayment> openPayments(String partyMobile, String viewerMobile) throws Exception {
        // The party's UserModel is taken before the viewer signs in, so the intent keeps the party
        // while the session ends with the viewer.
        Intent intent = new Intent().putExtra("party", signIn(partyMobile).userModel);
        if (viewerMobile != null) {
            signIn(viewerMobile);
        }
        ActivityController<ActivityPayment> payments = Robolectric.buildActivity(ActivityPayment.class, intent).setup();
        ActivityPaymentBinding binding = binding(payments.get());
        // Rows are read only once the progress view is hidden, the sign that the load has
        // finished.
        idleUntil(() -> binding.progress.getVisibility() != View.VISIBLE);
        return payments;
    }

    /**
     * Clicks a tab and waits for its reload to finish, judged by the progress view.
     */
    private static void switchTab(ActivityPaymentBinding binding, View tab) throws InterruptedException {
        tab.performClick();
        idleUntil(() -> binding.progress.getVisibility() != View.VISIBLE);
    }

    /** The transaction screen as payment #1's row on P1001's Paid tab opens it. */
    private static Activity openTransaction() throws Exception {
        ActivityPaymentBinding list = binding(openPayments("9000000007", null).get());
        switchTab(list, list.tvComplete);
        rows(list.rvPayment).get(0).performClick();
        // The click's intent is delivered parcelled, so the screen gets its own copy of the
        // invoice list.
        return Robolectric.buildActivity(ActivityPaymentTransaction.class, delivered(nextStarted())).setup().get();
    }

    /**
     * Opens the add form from the payments screen's add button. The explicit type argument is
     * needed because the binding is used within the same expression, where Java has no assignment
     * to infer the type from.
     */
    private static Activity openAddForm(ActivityController<ActivityPayment> payments) throws Exception {
        PaymentTest.<ActivityPaymentBinding>binding(payments.get()).header.btnAddPayment.performClick();
        return Robolectric.buildActivity(ActivityAddPaymentDetails.class, delivered(nextStarted())).setup().get();
    }

    /** Picks "Take a picture" (0) or "Choose from gallery" (1) and answers the picker with a file. */
    private static Intent pickPhoto(ActPaymentDetailBinding form, int option) throws Exception {
        form.rlPhoto.performClick();
        // Taps position 0 or 1 in the chooser dialog; the picker activity it starts is captured
        // next.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        Intent picker = nextStarted();
        // A real 4 by 4 PNG is written so the returned path points at a file that can be decoded.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity add = (Activity) form.getRoot().getContext();
        // Answers as the picker would, with RESULT_OK and the file's Uri under "path". The result
        // goes to the add screen, found through the form's root context.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(file)));
        return picker;
    }

    /**
     * Idles the main looper after setSelection so the selection listener has run, updating the
     * hint and input rules, before the caller looks.
     */
    private static void select(ActPaymentDetailBinding form, int position) {
        form.spPaymentType.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Besides the toast, the button must still be enabled and no progress shown, meaning no
     * request went out.
     */
    private static void assertSaveRefused(ActPaymentDetailBinding form, String message) {
        form.btnSave.performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertTrue("nothing is sent", form.btnSave.isEnabled() && form.progress.getVisibility() != View.VISIBLE);
    }

    /** Types the keys one by one as a keyboard would, through the field's listener and filters. */
    private static void type(EditText field, String keys) {
        // The field takes focus first so the key events reach it. The virtual keyboard map turns
        // each character into down and up events, with shift for capitals; it returns null for a
        // character it cannot produce, and the loop would then throw.
        field.requestFocus();
        for (KeyEvent event : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(keys.toCharArray())) {
            field.dispatchKeyEvent(event);
        }
    }

    /** The intent as the system hands it on: parcelled, so its lists arrive as copies. */
    private static Intent delivered(Intent intent) {
        // The parcel is written, then rewound to position 0 before reading, or the read would
        // start past the data; it is recycled once the copy is made.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** The rows of a list, all laid out. */
    private static List<View> rows(ViewGroup list) {
        // Idles first so pending adapter updates land, then measures and lays the list out at 1080
        // by 5000 pixels, because children exist only after layout. Rows beyond that height are
        // not returned.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** A payment row as "number amount status", or an invoice list row's text. */
    private static List<String> texts(List<View> rows) {
        List<String> texts = new ArrayList<>();
        // Act_OrderList rows are bare TextViews and give their own text; payment and invoice rows
        // join number, amount and status with spaces.
        for (View row : rows) {
            texts.add(row instanceof TextView ? ((TextView) row).getText().toString()
                    : text(row, R.id.tvPaymentNo) + " " + text(row, R.id.tvAmount) + " " + text(row, R.id.tvStatus));
        }
        return texts;
    }

    private static TextView status(View row) {
        // Returns the status view whose text colour the tab tests compare.
        return row.findViewById(R.id.tvStatus);
    }

    private static String text(View row, int id) {
        // Throws when the row lacks the view, so a wrong row layout fails the test at this lookup.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
