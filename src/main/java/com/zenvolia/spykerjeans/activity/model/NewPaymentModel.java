/*
 * Holds one Gson-mapped payment entry together with its nested list of PaymentModel orders. None
 * of the fields is initialised, so any key the JSON leaves out stays null, and callers must
 * null-check paymentModelList before they iterate over it.
 */
package com.zenvolia.spykerjeans.activity.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NewPaymentModel implements Serializable {

    @SerializedName("payment_parent_id")
    public String payment_parent_id;

    /**
     * The amount arrives as a string, not as a number.
     */
    @SerializedName("amount")
    public String amount;

    @SerializedName("party_name")
    public String party_name;

    @SerializedName("payment_date")
    public String payment_date;

    @SerializedName("cheque_rtgs")
    public String cheque_rtgs;

    @SerializedName("payment_type")
    public String payment_type;

    /**
     * Each element is deserialized from the "order_payment_list" array as a full PaymentModel.
     */
    @SerializedName("order_payment_list")
    public ArrayList<PaymentModel> paymentModelList;

    @SerializedName("status")
    public String status;

}
