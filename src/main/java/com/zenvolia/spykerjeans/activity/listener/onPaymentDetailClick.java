/*
 * Single-method callback that reports an image click with its PaymentDataModel.
 */
package com.zenvolia.spykerjeans.activity.listener;

import com.zenvolia.spykerjeans.activity.model.PaymentDataModel;

public interface onPaymentDetailClick {

    void onImageClick(PaymentDataModel paymentDataModel);

}
