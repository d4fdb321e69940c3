/*
 * Shows the orders passed in by the caller as a tappable list, lets the user toggle each one on or
 * off, and hands the chosen order IDs back as one comma-joined string when Back is pressed.
 * Selection lives in two places that the click handler keeps in step: the clickable flag on each
 * PaymentModel, which the adapter reads when it redraws, and the orderID list of ID strings, which
 * becomes the result. A previous selection arrives as the "selected_order" extra and is applied to
 * both before the adapter is built.
 */
package com.zenvolia.spykerjeans.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.adapter.OrderNoAdapter;
import com.zenvolia.spykerjeans.activity.listener.OnOrderClick;
import com.zenvolia.spykerjeans.activity.model.PaymentModel;
import com.zenvolia.spykerjeans.databinding.ListOrderBinding;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Act_OrderList extends BaseActivity {
    ListOrderBinding binding;

    ArrayList<PaymentModel> paymentModels;
    /**
     * IDs currently selected, kept as strings so they compare directly with the split
     * "selected_order" text; this is the list returned on Back.
     */
    List<String> orderID = new ArrayList<>();
    List<String> old = new ArrayList<>();

    String CommaSeparated = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.list_order);
        if (getIntent().getExtras() != null) {
            paymentModels = (ArrayList<PaymentModel>)
                    getIntent().getSerializableExtra("order_list");
            CommaSeparated = getIntent().getStringExtra("selected_order");
        }
        if (!CommaSeparated.isEmpty()) {
            // The regex also eats spaces around commas, so "12, 15" becomes ["12","15"]; each
            // ORDER_ID is turned into a string before the contains check.
            old = Arrays.asList(CommaSeparated.split("\\s*,\\s*"));

            for (int v = 0; v < paymentModels.size(); v++) {
                if (old.contains("" + paymentModels.get(v).ORDER_ID)) {
                    paymentModels.get(v).clickable = 1;
                }
            }
            orderID.addAll(old);
        }
        if (paymentModels != null) {
            OrderNoAdapter adapter = new OrderNoAdapter(paymentModels, this);
            binding.lvOrders.setAdapter(adapter);

            adapter.OrderClick(new OnOrderClick() {
                @Override
                public void onClick(PaymentModel model) {
                    // clickable 0 means not selected and 1 means selected; the contains check
                    // keeps an ID from being added twice.
                    if (model.clickable == 0) {
                        model.clickable = 1;
                        if (!orderID.contains("" + model.ORDER_ID)) {
                            orderID.add("" + model.ORDER_ID);
                        }

                    } else {
                        model.clickable = 0;
                        for (int i = 0; i < orderID.size(); i++) {
                            if (orderID.get(i).equalsIgnoreCase("" + model.ORDER_ID)) {
                                orderID.remove(i);
                            }
                        }
                    }
                    // Redraws every row so the changed clickable flag shows.
                    adapter.notifyDataSetChanged();
                }

            });
        }

    }

    @Override
    public void onBackPressed() {
        String retVals = "";
        if (orderID.size() > 0) {
            // For example, selected IDs 12 and 15 give "12,15"; with nothing selected the result
            // is the empty string.
            retVals = TextUtils.join(",", orderID).toString();
        }
        try {
            // The joined IDs travel as the result intent's data string under result code 101,
            // which the calling screen reads with getDataString.
            setResult(101, Intent.getIntent(retVals));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.setPageTitle(setPageTitle("Select Order", false, false));
    }
}
