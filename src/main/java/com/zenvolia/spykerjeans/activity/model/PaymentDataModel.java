/*
 * Holds one Gson-mapped payment record as strings that start empty, so absent keys never give
 * null.
 */
package com.zenvolia.spykerjeans.activity.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentDataModel implements Serializable {
    @SerializedName("payment_type_name")
    public String PaymentType = "";

    /**
     * The "created_at" key fills PaymentDate.
     */
    @SerializedName("created_at")
    public String PaymentDate = "";

    @SerializedName("photo")
    public String Photo = "";

    @SerializedName("remark")
    public String Remarks = "";

    /**
     * The key "total" is read as a string into PaymentTotal.
     */
    @SerializedName("total")
    public String PaymentTotal = "";

}
