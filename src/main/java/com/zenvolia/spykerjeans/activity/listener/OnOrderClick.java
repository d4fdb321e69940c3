/*
 * Single-method callback that delivers a clicked PaymentModel to its implementer.
 */
package com.zenvolia.spykerjeans.activity.listener;

import com.zenvolia.spykerjeans.activity.model.PaymentModel;

public interface OnOrderClick {

    void onClick(PaymentModel paymentModel);

}
