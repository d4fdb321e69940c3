/*
 * Single-method callback that passes one DeliveryImages entry to its implementer.
 */
package com.zenvolia.spykerjeans.activity.listener;

import com.zenvolia.spykerjeans.activity.model.DeliveryImages;

public interface onDriverClick {
    void onClick(DeliveryImages images);
}
