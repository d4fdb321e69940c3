/*
 * Gson response holder that reads PaymentTypeModel entries from the data key, the same element
 * type that PaymentParser reads from payment_type_data.
 */
package com.zenvolia.spykerjeans.activity.Parser;

import com.google.gson.annotations.SerializedName;
import com.zenvolia.spykerjeans.activity.model.BaseModel;
import com.zenvolia.spykerjeans.activity.model.PaymentTypeModel;

import java.io.Serializable;
import java.util.List;

public class PaymentTypeParser extends BaseModel implements Serializable {

    @SerializedName("data")
    public List<PaymentTypeModel> paymentTypeModel;
}
