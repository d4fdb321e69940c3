/*
 * Shows a list of orders fetched through OrderViewModel.getDriverOrders with the stored token,
 * once, when the screen is created. The response observer adds the returned orders to the list the
 * adapter was given and switches between the list and the no-data view. The isApiCalled flag is
 * raised while the request is pending, and back presses do nothing until a response arrives or the
 * request setup throws.
 */
package com.zenvolia.spykerjeans.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.Parser.OrderListParser;
import com.zenvolia.spykerjeans.activity.adapter.OrderAdapter;
import com.zenvolia.spykerjeans.activity.listener.onOrderClickEvent;
import com.zenvolia.spykerjeans.activity.model.OrderModel;
import com.zenvolia.spykerjeans.activity.model.UserModel;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.Util;
import com.zenvolia.spykerjeans.activity.viewmodel.OrderViewModel;
import com.zenvolia.spykerjeans.databinding.ActivityDeliveryOrderBinding;

import java.util.ArrayList;
import java.util.List;

public class DriverOrderList extends BaseActivity {

    ActivityDeliveryOrderBinding binding;
    OrderAdapter adapter;
    UserModel userModel;

    /**
     * Raised when a request starts and lowered when its observer fires or its setup throws;
     * onBackPressed reads it to ignore back presses during loading.
     */
    boolean isApiCalled = false;
    /**
     * Page number sent with the request; it starts at 1 and showOrder passes it as it stands.
     */
    int currentPage = 1;
    List<OrderModel> orderModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity__delivery_order);

        orderModelList.clear();
        // The adapter is given the list that the observer later appends to, and the observer calls
        // notifyDataSetChanged after each append to refresh the rows.
        adapter = new OrderAdapter(this, orderModelList);
        binding.rvOrders.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOrders.setAdapter(adapter);
        adapter.onManagerClick(new onOrderClickEvent() {
            @Override
            public void onManagerClick(OrderModel orderModel) {

            }
        });
        showOrder();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showOrder() {

        try {
            isApiCalled = true;
            binding.setPageTitle(setPageTitle(getString(R.string.orderlist), false));

            new OrderViewModel().getDriverOrders(
                    appPreferences.getString(Constants.TOKEN),
                    currentPage,
                    Constants.PAGE_SIZE,
                    binding.progress).observe(this, new Observer<OrderListParser>() {
                @Override
                public void onChanged(OrderListParser parser) {
                    isApiCalled = false;
                    try {
                        // A null parser throws here and lands in the catch below, which shows the
                        // exception text as a validation message.
                        if (parser.status) {
                            if (parser.orderModels != null && parser.orderModels.size() > 0) {
                                binding.rvOrders.setVisibility(View.VISIBLE);
                                binding.tvNoDataFound.setVisibility(View.GONE);
                                // Results are appended rather than replacing the list, so each
                                // response adds to the rows already shown.
                                orderModelList.addAll(parser.orderModels);
                                adapter.notifyDataSetChanged();
                                if (orderModelList.size() == 0) {
                                    binding.rvOrders.setVisibility(View.GONE);
                                    binding.tvNoDataFound.setVisibility(View.VISIBLE);
                                }
                            } else {
                                binding.rvOrders.setVisibility(View.GONE);
                                binding.tvNoDataFound.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Util.showValidation(DriverOrderList.this, parser.message);
                        }
                    } catch (Exception e) {
                        Util.showValidation(DriverOrderList.this, e.toString());
                    }
                }
            });
        } catch (Exception e) {
            // Lowered here too, so a failure before the request is queued does not leave back
            // presses ignored.
            isApiCalled = false;
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (isApiCalled) {
            // back is ignored while the order list is loading
        } else {
            finish();
        }
    }
}
