/*
 * Shows the full details of one order, a possible driver and a possible delivery proof. The order
 * to show arrives as a serialized OrderModel under the "order" intent extra. onCreate sends its
 * ORDER_ID and the saved token through OrderViewModel and registers an Observer on the result.
 * When the parsed response arrives, the observer fills the bound views and shows or hides the
 * contact, transporter, driver and delivery sections depending on which fields came back. The
 * delivery image URLs are first collected into the shared deliveryImages list, and only then does
 * bindDriverImages hand that list to the adapter and pick a layout for it.
 */
package com.zenvolia.spykerjeans.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.Parser.OrderDetailParser;
import com.zenvolia.spykerjeans.activity.adapter.DriverImageAdapter;
import com.zenvolia.spykerjeans.activity.application.Spyker;
import com.zenvolia.spykerjeans.activity.listener.onDriverClick;
import com.zenvolia.spykerjeans.activity.model.DeliveryDetailModel;
import com.zenvolia.spykerjeans.activity.model.DeliveryImages;
import com.zenvolia.spykerjeans.activity.model.DriverModel;
import com.zenvolia.spykerjeans.activity.model.OrderModel;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.Util;
import com.zenvolia.spykerjeans.activity.viewmodel.OrderViewModel;
import com.zenvolia.spykerjeans.databinding.ActOrderDetailBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivtyOrderDetail extends BaseActivity {

    /**
     * Generated binding for act_order_detail. It is assigned in onCreate before any view is
     * touched, and both the observer and bindDriverImages use it afterwards.
     */
    ActOrderDetailBinding binding;
    /**
     * The order passed in by the caller. Only its ORDER_ID is used, as the key for the detail
     * request. Every field that is displayed comes from the server response instead.
     */
    OrderModel model;
    /**
     * Holds the delivery photo URLs gathered in onChanged. bindDriverImages passes this same list
     * object to DriverImageAdapter, so it has to be filled before that method runs.
     */
    List<DeliveryImages> deliveryImages = new ArrayList<>();
    /**
     * Built in bindDriverImages. It stays null when the response has no delivery date, because
     * bindDriverImages is not called in that case.
     */
    DriverImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before setPageTitle and all later binding calls, because until
        // then binding is null.
        binding = DataBindingUtil.setContentView(this, R.layout.act_order_detail);
        binding.setPageTitle(setPageTitle("Order Details", false));
        // When there are no extras, or the "order" extra is missing or null, no request is made
        // and the screen shows only its empty layout.
        if (getIntent().getExtras() != null) {
            model = (OrderModel) getIntent().getSerializableExtra("order");
            if (model != null) {
                try {
                    // Without a network connection the request is skipped and only the
                    // internet_connection message appears.
                    if (Spyker.getInstance().isNetworkAvailable()) {
                        // The order id is turned into a String by concatenating it with an empty
                        // string. The progress view is passed along so the view model can show
                        // loading while the request runs. Everything below happens in the observer
                        // once the parsed response arrives.
                        new OrderViewModel().orderDetail(appPreferences.getString(Constants.TOKEN), "" + model.ORDER_ID, binding.progress).observe(this, new Observer<OrderDetailParser>() {
                            @Override
                            public void onChanged(OrderDetailParser orderDetailParser) {
                                try {
                                    // When the parser or its detailModel is null, nothing is
                                    // updated. Exceptions thrown while binding are caught and
                                    // ignored, so a field that fails partway through leaves the
                                    // rest of the screen unfilled.
                                    if (orderDetailParser != null && orderDetailParser.detailModel != null) {
                                        OrderModel orderModel = orderDetailParser.detailModel.order;
                                        if (orderModel != null) {
                                            // Every nullable text field falls back to an empty
                                            // string, so a missing value shows as blank.
                                            binding.tvSONO.setText(orderModel.SO_NO != null ? orderModel.SO_NO : "");
                                            binding.tvSite.setText(orderModel.ORDER_SITE != null ? orderModel.ORDER_SITE : "");
                                            binding.tvInvoiceNo.setText(orderModel.ORDER_INVOICE_NO != null ? orderModel.ORDER_INVOICE_NO : "");
                                            // Dates go through Util.parseDate only when non-empty,
                                            // so a null or empty date never reaches the parser and
                                            // shows as blank.
                                            binding.tvInvoiceDate.setText(orderModel.ORDER_INVOICE_DATE != null && !orderModel.ORDER_INVOICE_DATE.isEmpty() ? Util.parseDate(orderModel.ORDER_INVOICE_DATE) : "");
                                            binding.tvDispatchDate.setText(orderModel.ORDER_DISPATCH_DATE != null && !orderModel.ORDER_DISPATCH_DATE.isEmpty() ? "" + Util.parseDate(orderModel.ORDER_DISPATCH_DATE) : "");
                                            binding.tvDeliveredDate.setText(orderModel.DELIVERED_DATE != null && !orderModel.DELIVERED_DATE.isEmpty() ? Util.parseDate(orderModel.DELIVERED_DATE) : "");
                                            // The box and piece counts are turned into text by
                                            // concatenating them with an empty string.
                                            binding.tvBox.setText(orderModel.ORDER_BOX + "");
                                            binding.tvPcs.setText(orderModel.ORDER_PICES + "");
                                            binding.tvWeight.setText(orderModel.WEIGHT != null ? orderModel.WEIGHT : "");
                                            binding.tvPartyCode.setText(orderModel.PARTY_CODE != null ? orderModel.PARTY_CODE : "");
                                            binding.GroupName.setText(orderModel.COMPANY_GROUP != null ? orderModel.COMPANY_GROUP : "");
                                            binding.tvTotal.setText(orderModel.TOTAL != null ? orderModel.TOTAL : "");
                                            binding.tvCommentDate.setText(orderModel.ORDER_COMMIT_DATE != null && !orderModel.ORDER_COMMIT_DATE.isEmpty() ? Util.parseDate(orderModel.ORDER_COMMIT_DATE) : "");
                                            binding.tvConsignmentValue.setText(orderModel.ORDER_CONSIGNMENT_TOTAL != null ? orderModel.ORDER_CONSIGNMENT_TOTAL : "");
                                            binding.tvEwayBillNumber.setText(orderModel.EWAY_BILL_NO != null ? orderModel.EWAY_BILL_NO : "");
                                            // The e-way bill date goes through
                                            // Util.DeliveryparseDate, unlike the other order
                                            // dates, which use Util.parseDate.
                                            binding.tvEWayBillDate.setText(orderModel.EWAY_BILL_DATE != null && !orderModel.EWAY_BILL_DATE.isEmpty() ? Util.DeliveryparseDate(orderModel.EWAY_BILL_DATE) : "");
                                            // Today's date is formatted with the same "yyyy-MM-dd"
                                            // pattern that is passed to Util.Daybetween, so the
                                            // same pattern reads both ends of the lead-time span.
                                            Date date = new Date();
                                            @SuppressLint("SimpleDateFormat") SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                                            String currentDate = dayFormat.format(date);
                                            // Lead time is worked out in one of two ways. With a
                                            // transporter status, it runs from the commit date to
                                            // the delivered date, and both must be non-empty.
                                            // Without one, it runs from the commit date to today.
                                            // Whenever a needed date is missing, the label reads
                                            // "0 Day" rather than a computed count.
                                            if (orderModel.TRANSPORTER_STATUS != null && !orderModel.TRANSPORTER_STATUS.isEmpty()) {
                                                binding.tvLeadTime.setText(orderModel.ORDER_COMMIT_DATE != null && orderModel.DELIVERED_DATE != null && !orderModel.ORDER_COMMIT_DATE.isEmpty() && !orderModel.DELIVERED_DATE.isEmpty() ? Util.Daybetween(orderModel.ORDER_COMMIT_DATE, orderModel.DELIVERED_DATE, "yyyy-MM-dd") + " Days" : "0 Day");
                                            } else {
                                                binding.tvLeadTime.setText(orderModel.ORDER_COMMIT_DATE != null && !orderModel.ORDER_COMMIT_DATE.isEmpty() ? Util.Daybetween(orderModel.ORDER_COMMIT_DATE, currentDate, "yyyy-MM-dd") + " Days" : "0 Day");
                                            }
                                            binding.tvPartyName.setText(orderModel.ORDER_PARTY_NAME != null ? orderModel.ORDER_PARTY_NAME : "");
                                            binding.tvContactName.setText(orderModel.PART_CONTACT_NAME != null ? orderModel.PART_CONTACT_NAME : "");
                                            // The contact name row appears only for a non-empty
                                            // name. The left padding of the phone and mobile views
                                            // also changes with it: 15sdp when the name row shows,
                                            // 10sdp when it is hidden.
                                            if (orderModel.PART_CONTACT_NAME != null && !orderModel.PART_CONTACT_NAME.isEmpty()) {
                                                binding.llContactName.setVisibility(View.VISIBLE);
                                                binding.tvPhone.setPadding((int) getResources().getDimension(R.dimen._15sdp),0, 0, 0);
                                                binding.tvContactMobile.setPadding((int) getResources().getDimension(R.dimen._15sdp),0, 0, 0);
                                            } else {
                                                binding.tvPhone.setPadding((int) getResources().getDimension(R.dimen._10sdp),0, 0, 0);
                                                binding.tvContactMobile.setPadding((int) getResources().getDimension(R.dimen._10sdp),0, 0, 0);
                                                binding.llContactName.setVisibility(View.GONE);
                                            }
                                            // The phone row is hidden when no contact number came
                                            // back. In that case tvContactMobile keeps whatever
                                            // text the layout gave it.
                                            if (orderModel.PART_CONTACT_NUMBER != null && !orderModel.PART_CONTACT_NUMBER.isEmpty()) {
                                                binding.llPhone.setVisibility(View.VISIBLE);
                                                binding.tvContactMobile.setText(orderModel.PART_CONTACT_NUMBER != null ? orderModel.PART_CONTACT_NUMBER : "");
                                            } else {
                                                binding.llPhone.setVisibility(View.GONE);
                                            }
                                            binding.tvState.setText(orderModel.ORDER_STATE != null ? orderModel.ORDER_STATE : "");
                                            binding.tvDestination.setText(orderModel.ORDER_DESTINATION != null ? orderModel.ORDER_DESTINATION : "");
                                            binding.tvZone.setText(orderModel.ORDER_ZONE != null ? orderModel.ORDER_ZONE : "");
                                            binding.tvTransportName.setText(orderModel.TRANSPORTER != null ? orderModel.TRANSPORTER : "");
                                            binding.tvDocketNo.setText(orderModel.DOCKET_NUMBER != null ? orderModel.DOCKET_NUMBER : "");
                                            binding.tvtDispatchDate.setText(orderModel.ORDER_DISPATCH_DATE != null && !orderModel.ORDER_DISPATCH_DATE.isEmpty() ? Util.parseDate(orderModel.ORDER_DISPATCH_DATE) : "");
                                            binding.tvtDeliveredDate.setText(orderModel.DELIVERED_DATE != null && !orderModel.DELIVERED_DATE.isEmpty() ? Util.parseDate(orderModel.DELIVERED_DATE) : "");
                                            // The transporter status row is shown only when a
                                            // status is present, which is the same condition that
                                            // chooses between the two lead-time spans above.
                                            if (orderModel.TRANSPORTER_STATUS != null && !orderModel.TRANSPORTER_STATUS.isEmpty()) {
                                                binding.tvtStaus.setText(orderModel.TRANSPORTER_STATUS);
                                                binding.llTranspoterStatus.setVisibility(View.VISIBLE);
                                            } else {
                                                binding.llTranspoterStatus.setVisibility(View.GONE);
                                            }
                                            // The driver card is shown only when a driver model
                                            // exists and its TRUCK_NO is non-empty. A driver
                                            // without a truck number is hidden even if its name
                                            // and phone are filled.
                                            DriverModel driverModel = orderDetailParser.detailModel.driverModel;
                                            if (driverModel != null) {
                                                if (driverModel.TRUCK_NO != null && !driverModel.TRUCK_NO.isEmpty()) {
                                                    binding.tvDriverEmail.setText(driverModel.EMAIL != null ? driverModel.EMAIL : "");
                                                    binding.tvDriverFirstName.setText(driverModel.FIRST_NAME != null ? driverModel.FIRST_NAME : "");
                                                    binding.tvDriverLastName.setText(driverModel.LAST_NAME != null ? driverModel.LAST_NAME : "");
                                                    binding.tvDriverMobile.setText(driverModel.PHONE != null ? driverModel.PHONE : "");
                                                    binding.tvTruckNo.setText(driverModel.TRUCK_NO != null ? driverModel.TRUCK_NO : "");
                                                    binding.driverDetail.setVisibility(View.VISIBLE);

                                                } else {
                                                    binding.driverDetail.setVisibility(View.GONE);
                                                }
                                            } else {
                                                binding.driverDetail.setVisibility(View.GONE);
                                            }

                                            // The delivery card depends on DATE_TIME. Without it,
                                            // the signature and photos are neither loaded nor
                                            // added to the list, and the card is hidden.
                                            DeliveryDetailModel deliveryDetailModel = orderDetailParser.detailModel.deliveryDetail;
                                            if (deliveryDetailModel != null) {
                                                if (deliveryDetailModel.DATE_TIME != null && !deliveryDetailModel.DATE_TIME.isEmpty()) {
                                                    binding.textviewDeliveryDate.setText("" + Util.DeliveryparseDate(deliveryDetailModel.DATE_TIME));
                                                    if (deliveryDetailModel.SIGNATURE != null && !deliveryDetailModel.SIGNATURE.isEmpty()) {
                                                        // Picasso fetches the signature URL asynchronously
                                                        // into imgSignature, so the image may appear after
                                                        // the rest of the screen.
                                                        Picasso.with(ActivtyOrderDetail.this).load(deliveryDetailModel.SIGNATURE).into(binding.imgSignature);
                                                        // A tap on the signature opens a dialog with a
                                                        // PhotoView, a view that supports pinch zoom,
                                                        // showing the same image at full size.
                                                        binding.imgSignature.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                try {
                                                                    Rect displayRectangle = new Rect();
                                                                    Window window = getWindow();
                                                                    window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                                                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivtyOrderDetail.this);
                                                                    // The zoom_dialog layout is inflated without a
                                                                    // parent because the dialog becomes its container
                                                                    // through setView. It supplies the PhotoView
                                                                    // (imageView) and the close icon (close).
                                                                    final View view1 = getLayoutInflater().inflate(R.layout.zoom_dialog, null);
                                                                    PhotoView photoView = (PhotoView) view1.findViewById(R.id.imageView);
                                                                    ImageView cancel = (ImageView) view1.findViewById(R.id.close);
                                                                    // The URL is loaded again into the PhotoView,
                                                                    // because the dialog has its own view and does not
                                                                    // reuse imgSignature's bitmap.
                                                                    Picasso.with(ActivtyOrderDetail.this).load(deliveryDetailModel.SIGNATURE).into(photoView);
                                                                    alertDialog.setView(view1);
                                                                    // dialog is final so the close listener below can
                                                                    // dismiss it. The listener is attached after show,
                                                                    // which is fine because the views already exist once
                                                                    // they are inflated.
                                                                    final AlertDialog dialog = alertDialog.create();
                                                                    dialog.show();
                                                                    cancel.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view2) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                } catch (Exception e) {

                                                                }
                                                            }
                                                        });

                                                    }
                                                    // The slots IMAGE0, IMAGE1 and IMAGE2 are checked in
                                                    // that order, and each non-empty one is appended.
                                                    // The list therefore ends up with zero to three
                                                    // entries; for example, with only IMAGE0 and IMAGE2
                                                    // set it holds two entries in that order.
                                                    if (deliveryDetailModel.IMAGE0 != null && !deliveryDetailModel.IMAGE0.isEmpty()) {
                                                        deliveryImages.add(new DeliveryImages(deliveryDetailModel.IMAGE0));
                                                    }
                                                    if (deliveryDetailModel.IMAGE1 != null && !deliveryDetailModel.IMAGE1.isEmpty()) {
                                                        deliveryImages.add(new DeliveryImages(deliveryDetailModel.IMAGE1));
                                                    }
                                                    if (deliveryDetailModel.IMAGE2 != null && !deliveryDetailModel.IMAGE2.isEmpty()) {
                                                        deliveryImages.add(new DeliveryImages(deliveryDetailModel.IMAGE2));
                                                    }
                                                    // This call has to come after the three checks
                                                    // above, because the adapter is created with the
                                                    // list as it stands at that moment.
                                                    bindDriverImages();
                                                    binding.deliveryCard.setVisibility(View.VISIBLE);
                                                } else {
                                                    binding.deliveryCard.setVisibility(View.GONE);
                                                }
                                            } else {
                                                binding.deliveryCard.setVisibility(View.GONE);
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                }
                            }
                        });
                    } else {
                        // Shown when no network is available. No request is started, so the
                        // progress view is never handed to the view model.
                        Util.showValidation(ActivtyOrderDetail.this, getResources().getString(R.string.internet_connection));
                    }
                } catch (Exception e) {
                    // Any exception thrown while starting the request is shown to the user as its
                    // toString text.
                    Util.showValidation(ActivtyOrderDetail.this, e.toString());
                }
            }
        }
    }

    /**
     * Lays out the delivery photos. The layout manager depends on how many there are: 3 gives a
     * 3-column grid, 2 gives a 2-column grid, and 1 gives a horizontal list. With zero photos no
     * layout manager is set here.
     */
    private void bindDriverImages() {
        adapter = new DriverImageAdapter(ActivtyOrderDetail.this, deliveryImages);
        if (deliveryImages.size() == 3) {
            binding.rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        } else if (deliveryImages.size() == 2) {
            binding.rvImages.setLayoutManager(new GridLayoutManager(this, 2));
        } else if (deliveryImages.size() == 1) {
            binding.rvImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        }
        // The adapter is attached after the layout manager so the RecyclerView has a layout when
        // it first binds items.
        binding.rvImages.setAdapter(adapter);
        // Registers the tap callback on the adapter. Inside it, the parameter deliveryImages hides
        // the field of the same name, so it refers to the single tapped item rather than to the
        // whole list.
        adapter.onManagerClick(new onDriverClick() {
            @Override
            public void onClick(DeliveryImages deliveryImages) {
                try {
                    Rect displayRectangle = new Rect();
                    Window window = getWindow();
                    window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivtyOrderDetail.this);
                    final View view1 = getLayoutInflater().inflate(R.layout.zoom_dialog, null);
                    PhotoView photoView = (PhotoView) view1.findViewById(R.id.imageView);
                    ImageView cancel = (ImageView) view1.findViewById(R.id.close);
                    // Loads the tapped item's URL, stored in its images field, into the zoom
                    // dialog. The dialog is built the same way as the signature dialog in
                    // onCreate.
                    Picasso.with(ActivtyOrderDetail.this).load(deliveryImages.images).into(photoView);
                    alertDialog.setView(view1);
                    final AlertDialog dialog = alertDialog.create();
                    dialog.show();
                    // The close icon is the only control in the inflated view that dismisses the
                    // dialog.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view2) {
                            dialog.dismiss();
                        }
                    });
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Back press calls finish directly instead of super.onBackPressed, so the activity simply
     * closes and returns to whatever is below it.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


}
