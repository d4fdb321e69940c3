/*
 * Lists the invoices passed in the intent, and a tap on one opens ActivityPaymentDetail. The
 * header's search button toggles a hidden text field with a circular reveal. Each change to that
 * field's text goes to the adapter's Filter, so the list narrows as the user types. Each toggle
 * first clears the field, which sends an empty query to the filter. An empty list shows the
 * no-data text instead of the RecyclerView.
 */
package com.zenvolia.spykerjeans.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.adapter.PaymentTransactionAdapter;
import com.zenvolia.spykerjeans.activity.listener.onPaymentTransactionClickEvent;
import com.zenvolia.spykerjeans.activity.model.PaymentModel;
import com.zenvolia.spykerjeans.activity.util.KeyBoardHandling;
import com.zenvolia.spykerjeans.databinding.ActivitySecondBinding;

import java.util.ArrayList;

/**
 * The invoices one payment was made against, from the "payment" extra (an ArrayList of
 * PaymentModel); the header search narrows them by invoice number.
 */
public class ActivityPaymentTransaction extends BaseActivity {

    ActivitySecondBinding binding;
    /**
     * Starts as an empty list, so the size checks and the adapter still work when no extra is
     * passed.
     */
    ArrayList<PaymentModel> paymentModels = new ArrayList<>();
    PaymentTransactionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_second);
        if (getIntent().getExtras() != null && getIntent().getSerializableExtra("payment") != null) {
            // Unchecked cast: the sender must put a serializable ArrayList of PaymentModel under
            // "payment".
            paymentModels = (ArrayList<PaymentModel>) getIntent().getSerializableExtra("payment");
        }

        adapter = new PaymentTransactionAdapter(this, paymentModels);
        binding.rvPayment.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPayment.setAdapter(adapter);
        // The tapped row goes on as a single PaymentModel under "payment", the key that
        // ActivityPaymentDetail reads.
        adapter.onClick(new onPaymentTransactionClickEvent() {
            @Override
            public void onClick(PaymentModel paymentModel) {
                startActivity(new Intent(ActivityPaymentTransaction.this, ActivityPaymentDetail.class).putExtra("payment", paymentModel));
            }
        });

        // The search button shows only when there is something to search.
        binding.setPageTitle(setPageTitle("Payment Transaction", false, false, paymentModels.size() > 0));
        ((RelativeLayout.LayoutParams) binding.header.btnSearch.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The search field starts hidden, and only the search button shows it.
        binding.header.edtSearch.setVisibility(View.GONE);
        if (paymentModels.size() > 0) {
            binding.rvPayment.setVisibility(View.VISIBLE);
            binding.tvNoDataFound.setVisibility(View.GONE);
        } else {
            binding.rvPayment.setVisibility(View.GONE);
            binding.tvNoDataFound.setVisibility(View.VISIBLE);
        }

        binding.header.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged with "", so each toggle hands the filter
                // an empty query before the field shows or hides.
                binding.header.edtSearch.setText("");
                KeyBoardHandling.hideSoftKeyboard(ActivityPaymentTransaction.this);
                final View myView = binding.header.edtSearch;
                // The reveal is centred in the field, and its radius reaches the corners: a
                // 600×100 field gives cx 300, cy 50 and radius hypot(300, 50) ≈ 304.1.
                int cx = myView.getWidth() / 2;
                int cy = myView.getHeight() / 2;
                float finalRadius = (float) Math.hypot(cx, cy);
                Animator anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0f, finalRadius);
                // Visibility flips on each tap, so one button both opens and closes the field.
                myView.setVisibility(myView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                anim.start();
                // Focus and the keyboard are requested only when the field has just become
                // visible. When it hides, the keyboard stays down from the hideSoftKeyboard call
                // above.
                if (binding.header.edtSearch.getVisibility() == View.VISIBLE) {
                    binding.header.edtSearch.requestFocus();
                    KeyBoardHandling.showSoftKeyboard(myView);
                }
            }
        });

        binding.header.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change in the text, including clearing it, runs the adapter's Filter on the
                // current text. Android's Filter works off the main thread and publishes its
                // results back on it.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
