package com.zenvolia.spykerjeans.activity.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one order's payment and invoice data as Gson maps it by JSON key. Monetary values and the
 * tax figures are strings, most of them preset to "0", and text fields start empty, so absent keys
 * never give null. The exceptions are paymentDataModelList, which stays null when missing, and
 * clickable, which carries no key annotation.
 */
public class PaymentModel implements Serializable {

    @SerializedName("order_id")
    public int ORDER_ID = 0;

    /**
     * The "party_name" key fills COMPANY_NAME.
     */
    @SerializedName("party_name")
    public String COMPANY_NAME = "";

    @SerializedName("invoice_no")
    public String INVOICE_NO = "";

    /**
     * The amount and the paid value are both strings starting at "0", so any arithmetic on them
     * needs a parse.
     */
    @SerializedName("amount")
    public String paymentRupees = "0";

    @SerializedName("paid")
    public String paidAmount = "0";

    /**
     * The "status" key fills paymentStatus, whereas "o_status" fills ORDER_STATUS further down.
     */
    @SerializedName("status")
    public String paymentStatus = "";

    @SerializedName("created_by")
    public String CreatedBy = "";

    @SerializedName("site")
    public String SiteName = "";

    @SerializedName("company_group")
    public String GroupName = "";

    @SerializedName("document_status")
    public String DocumentStatus = "";

    @SerializedName("voucher")
    public String Voucher = "";

    @SerializedName("custgroup")
    public String CustomerGroup = "0";

    @SerializedName("custaccount")
    public String CustomerAccount = "";

    @SerializedName("transporter")
    public String TransporterName = "";

    @SerializedName("order_qty")
    public String OrderQty = "0";

    @SerializedName("net_sale_amount")
    public String NetSalesAmount = "0";

    @SerializedName("cgst")
    public String CGST = "0";

    @SerializedName("sgst")
    public String SGST = "0";

    @SerializedName("gross_amount")
    public String GrossAmount = "0";

    @SerializedName("pod")
    public String POD = "0";

    @SerializedName("commitment_date")
    public String CommitmentDate = "";

    @SerializedName("order_date")
    public String OrderDate = "";

    /**
     * The "invoice_date" key is read into ConfirmDate.
     */
    @SerializedName("invoice_date")
    public String ConfirmDate = "";

    @SerializedName("dispatch_date")
    public String DispatchDate = "";

    @SerializedName("delivery_date")
    public String DeliveryDate = "";

    @SerializedName("gst_invoice")
    public String GST_INVOICE = "";

    /**
     * INVOICE_QTY is an int, while OrderQty is a string.
     */
    @SerializedName("invoice_qty")
    public int INVOICE_QTY = 0;

    @SerializedName("o_status")
    public String ORDER_STATUS = "";

    @SerializedName("so_no")
    public String SONO = "";

    @SerializedName("party_contact_name")
    public String PartyContactName = "";

    @SerializedName("party_contact_number")
    public String PartyContactNumber = "";

    @SerializedName("party_code")
    public String PARTY_CODE = "";

    /**
     * This list has no initial value, so it remains null when "payment_data" is absent.
     */
    @SerializedName("payment_data")
    public List<PaymentDataModel> paymentDataModelList;

    /**
     * Without a SerializedName annotation, Gson matches this field by its own name, "clickable";
     * it stays 0 unless the JSON holds that key.
     */
    public int clickable = 0;
}
