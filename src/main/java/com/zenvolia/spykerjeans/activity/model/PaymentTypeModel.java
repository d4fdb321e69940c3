/*
 * Pairs a numeric id with its type string, mapped from "id" and "type".
 */
package com.zenvolia.spykerjeans.activity.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentTypeModel implements Serializable {

    @SerializedName("id")
    public int PaymentID = 0;

    @SerializedName("type")
    public String PaymentType = "";

}
