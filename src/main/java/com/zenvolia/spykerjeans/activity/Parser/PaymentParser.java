/*
 * Gson response holder for payment replies that may carry three lists at once: PaymentTypeModel
 * entries under payment_type_data, PaymentModel entries under pending_data and NewPaymentModel
 * entries under data. Any key missing from a reply leaves its list null.
 */
package com.zenvolia.spykerjeans.activity.Parser;

import com.google.gson.annotations.SerializedName;
import com.zenvolia.spykerjeans.activity.model.BaseModel;
import com.zenvolia.spykerjeans.activity.model.NewPaymentModel;
import com.zenvolia.spykerjeans.activity.model.PaymentModel;
import com.zenvolia.spykerjeans.activity.model.PaymentTypeModel;

import java.io.Serializable;
import java.util.List;

public class PaymentParser extends BaseModel implements Serializable {

    @SerializedName("payment_type_data")
    public List<PaymentTypeModel> paymentTypeModel;

    @SerializedName("pending_data")
    public List<PaymentModel> paymentList;

    @SerializedName("data")
    public List<NewPaymentModel> paymentModelList;
}
