/*
 * Single-method callback that hands one NewPaymentModel to its implementer.
 */
package com.zenvolia.spykerjeans.activity.listener;

import com.zenvolia.spykerjeans.activity.model.NewPaymentModel;

public interface onPaymentClickEvent {
    void onClick(NewPaymentModel newPaymentModel);
}
