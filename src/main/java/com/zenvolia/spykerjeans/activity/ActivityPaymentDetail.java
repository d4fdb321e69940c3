/*
 * Builds a read-only invoice screen from a PaymentModel that the caller put in the intent, so
 * nothing here is fetched from the network. onCreate reads the extra once and copies each field
 * into its view. It fills the payment list only when the model carries at least one payment.
 * showImage runs only when the list adapter reports an image tap, and it opens the tapped
 * payment's Photo URL in a dialog with pinch zoom.
 */
package com.zenvolia.spykerjeans.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.adapter.PaymentDataAdapter;
import com.zenvolia.spykerjeans.activity.listener.onPaymentDetailClick;
import com.zenvolia.spykerjeans.activity.model.PaymentDataModel;
import com.zenvolia.spykerjeans.activity.model.PaymentModel;
import com.zenvolia.spykerjeans.activity.util.Util;
import com.zenvolia.spykerjeans.databinding.ActPaymentDetailsBinding;

/**
 * One invoice from the "payment" extra (a PaymentModel) and the payments made against it.
 */
public class ActivityPaymentDetail extends BaseActivity {

    /**
     * Set by setContentView in onCreate; every view on the screen is reached through it.
     */
    ActPaymentDetailsBinding binding;
    /**
     * Stays null when the intent has no extras, and then onCreate leaves every view at its layout
     * default.
     */
    PaymentModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_payment_details);
        binding.setPageTitle(setPageTitle("Payment Details", false));
        if (getIntent().getExtras() != null) {
            // The cast relies on the sender storing a PaymentModel under "payment", as
            // ActivityPaymentTransaction does for a tapped row.
            model = (PaymentModel) getIntent().getSerializableExtra("payment");
        }
        if (model != null) {
            // The created-by row is hidden when the name is null or empty, rather than shown with
            // a blank value.
            if (model.CreatedBy != null && !model.CreatedBy.isEmpty()) {
                binding.tvCreatedBy.setText(model.CreatedBy);
                binding.llCreatedBy.setVisibility(View.VISIBLE);
            } else {
                binding.llCreatedBy.setVisibility(View.GONE);
            }
            // A null text field becomes "", so the row is shown empty instead of keeping its
            // layout text.
            binding.tvSONOTONO.setText(model.SONO != null ? model.SONO : "");
            binding.tvSite.setText(model.SiteName != null ? model.SiteName : "");
            binding.tvInvoiceNumber.setText(model.INVOICE_NO != null ? model.INVOICE_NO : "");
            binding.tvGSTInvoice.setText(model.GST_INVOICE != null ? model.GST_INVOICE : "");
            // ConfirmDate holds the "invoice_date" key.
            binding.tvInvoiceDate.setText(model.ConfirmDate != null && !model.ConfirmDate.isEmpty() ? Util.parseDate(model.ConfirmDate) : "");
            // Concatenating with "" turns the quantity into text, for example 12 becomes "12".
            binding.tvInvoiceQty.setText("" + model.INVOICE_QTY);
            // The rupee sign is prefixed to the value as stored, so "1500.00" shows "₹1500.00" and
            // null shows "₹0.00".
            binding.tvGrossAmount.setText(model.GrossAmount != null ? "₹" + model.GrossAmount : "₹0.00");
            binding.tvPartyName.setText(model.COMPANY_NAME != null ? model.COMPANY_NAME : "");
            binding.tvGroupName.setText(model.GroupName != null ? model.GroupName : "");
            binding.tvPartyCode.setText(model.PARTY_CODE != null ? model.PARTY_CODE : "");

            // A null or empty payment list hides the whole paymentDetails section, so no empty
            // list is ever shown.
            if (model.paymentDataModelList != null && model.paymentDataModelList.size() > 0) {
                PaymentDataAdapter adapter = new PaymentDataAdapter(this, model.paymentDataModelList, model.INVOICE_NO);
                binding.rvPayment.setLayoutManager(new LinearLayoutManager(this));
                binding.rvPayment.setAdapter(adapter);
                // The listener is attached after setAdapter, and the adapter reports a tapped
                // image through it with that row's PaymentDataModel.
                adapter.onManagerClick(new onPaymentDetailClick() {
                    @Override
                    public void onImageClick(PaymentDataModel paymentDataModel) {
                        showImage(paymentDataModel.Photo);
                    }
                });
                binding.paymentDetails.setVisibility(View.VISIBLE);
            } else {
                binding.paymentDetails.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the payment's image in the zoomable dialog, as ActivtyOrderDetail does for a delivery
     * photo; the close icon dismisses it.
     */
    private void showImage(String url) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityPaymentDetail.this);
            final View view1 = getLayoutInflater().inflate(R.layout.zoom_dialog, null);
            PhotoView photoView = (PhotoView) view1.findViewById(R.id.imageView);
            ImageView cancel = (ImageView) view1.findViewById(R.id.close);
            // Picasso loads the image asynchronously, so the dialog can appear before the picture
            // arrives.
            Picasso.with(ActivityPaymentDetail.this).load(url).into(photoView);
            alertDialog.setView(view1);
            // The dialog is final so the close listener below can capture it. The listener is
            // attached after show(), which still works because the view already exists.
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
}
