/*
 * Single-method callback; its method, onManagerClick, takes an OrderModel.
 */
package com.zenvolia.spykerjeans.activity.listener;

import com.zenvolia.spykerjeans.activity.model.OrderModel;

public interface onOrderClickEvent {
    void onManagerClick(OrderModel orderModel);
}
