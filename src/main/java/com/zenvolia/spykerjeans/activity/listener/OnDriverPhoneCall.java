/*
 * Single-method callback that hands one OrderModel to its implementer.
 */
package com.zenvolia.spykerjeans.activity.listener;

import com.zenvolia.spykerjeans.activity.model.OrderModel;

public interface OnDriverPhoneCall {

    void makeCall(OrderModel orderModel);

}
