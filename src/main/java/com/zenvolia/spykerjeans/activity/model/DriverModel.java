/*
 * Holds driver data that Gson maps by JSON key. Each field starts at zero or an empty string, so
 * absent keys never leave nulls.
 */
package com.zenvolia.spykerjeans.activity.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriverModel implements Serializable {
    /**
     * The generic "id" key fills DRIVER_ID.
     */
    @SerializedName("id")
    public int DRIVER_ID = 0;

    @SerializedName("order_no")
    public String ORDER_NO = "";

    @SerializedName("first_name")
    public String FIRST_NAME = "";

    @SerializedName("last_name")
    public String LAST_NAME = "";

    @SerializedName("email")
    public String EMAIL = "";

    @SerializedName("truck_no")
    public String TRUCK_NO = "";

    @SerializedName("phone")
    public String PHONE = "";
}
