/*
 * Groups the order, driver, delivery and payment parts of one response under their JSON keys. Any
 * section the JSON omits stays null.
 */
package com.zenvolia.spykerjeans.activity.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailModel implements Serializable {
    @SerializedName("order")
    public OrderModel order;

    @SerializedName("driver_detail")
    public DriverModel driverModel;

    @SerializedName("delivery_detail")
    public DeliveryDetailModel deliveryDetail;

    /**
     * Because this field is declared Object, Gson fills it with generic maps, lists or primitives
     * rather than a typed model.
     */
    @SerializedName("order_payment")
    public Object orderPayment;

}
