/*
 * Holds one order as Gson maps it by JSON key. Amounts such as the consignment total, weight, rate
 * and total are strings preset to "0.00", while counts and day values are ints preset to 0. Text
 * fields start empty, so a key missing from the JSON never yields null. The class is Serializable,
 * so Java serialization can write an instance whole.
 */
package com.zenvolia.spykerjeans.activity.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderModel implements Serializable {
    /**
     * The generic "id" key fills ORDER_ID.
     */
    @SerializedName("id")
    public int ORDER_ID = 0;

    @SerializedName("so_no")
    public String SO_NO = "";

    @SerializedName("site")
    public String ORDER_SITE = "";

    @SerializedName("invoice_date")
    public String ORDER_INVOICE_DATE = "";

    @SerializedName("invoice_no")
    public String ORDER_INVOICE_NO = "";

    @SerializedName("party_name")
    public String ORDER_PARTY_NAME = "";

    @SerializedName("destination")
    public String ORDER_DESTINATION = "";

    @SerializedName("state")
    public String ORDER_STATE = "";

    @SerializedName("zone")
    public String ORDER_ZONE = "";

    @SerializedName("box")
    public int ORDER_BOX = 0;

    /**
     * The JSON key "pieces" fills ORDER_PICES.
     */
    @SerializedName("pieces")
    public int ORDER_PICES = 0;

    /**
     * The key string must match the server's spelling exactly, or Gson leaves the "0.00" default
     * in place.
     */
    @SerializedName("consigment_total")
    public String ORDER_CONSIGNMENT_TOTAL = "0.00";

    @SerializedName("transporter")
    public String TRANSPORTER = "";

    @SerializedName("docket_no")
    public String DOCKET_NUMBER = "";

    @SerializedName("dispatch_date")
    public String ORDER_DISPATCH_DATE = "";

    /**
     * Reads the "commt_date" key; it is kept as a string and not parsed into a date.
     */
    @SerializedName("commt_date")
    public String ORDER_COMMIT_DATE = "";

    @SerializedName("status")
    public String STATUS = "";

    @SerializedName("delivered_date")
    public String DELIVERED_DATE = "";

    @SerializedName("permit_no")
    public String PERMIT_NO = "";

    @SerializedName("weight")
    public String WEIGHT = "0.00";

    @SerializedName("rate")
    public String RATE = "0.00";

    /**
     * This string keeps "0.00" when "total" is absent, so callers that convert it to a number get
     * zero instead of a null.
     */
    @SerializedName("total")
    public String TOTAL = "0.00";

    /**
     * This field is separate from STATUS: ORDER_STATUS reads "order_status", whereas STATUS reads
     * "status".
     */
    @SerializedName("order_status")
    public String ORDER_STATUS = "";

    @SerializedName("sale_branch")
    public String BRANCH = "";

    /**
     * Both values are ints, so a non-integer JSON value here would make Gson's parsing fail.
     */
    @SerializedName("comm_delay")
    public int ORDER_COMM_DELAY = 0;

    @SerializedName("lead_time")
    public int LEAD_TIME = 0;

    @SerializedName("attaches_other_order")
    public String ATTACH_OTHER_ORDER = "";

    @SerializedName("party_contact_name")
    public String PART_CONTACT_NAME = "";

    @SerializedName("party_contact_number")
    public String PART_CONTACT_NUMBER = "";

    @SerializedName("transporter_status")
    public String TRANSPORTER_STATUS = "";

    /**
     * The keys "ewaybil_no" and "ewaybil_date" must stay exactly as written to match the incoming
     * JSON.
     */
    @SerializedName("ewaybil_no")
    public String EWAY_BILL_NO = "";

    @SerializedName("ewaybil_date")
    public String EWAY_BILL_DATE = "";

    /**
     * The key "compnay_group" must stay spelled as written, or COMPANY_GROUP stays empty.
     */
    @SerializedName("compnay_group")
    public String COMPANY_GROUP = "";

    @SerializedName("party_code")
    public String PARTY_CODE = "";
}
