/*
 * Gson response holder that reads the reply's data object into one OrderDetailModel; unlike most
 * holders here it does not implement Serializable.
 */
package com.zenvolia.spykerjeans.activity.Parser;

import com.google.gson.annotations.SerializedName;
import com.zenvolia.spykerjeans.activity.model.BaseModel;
import com.zenvolia.spykerjeans.activity.model.OrderDetailModel;

public class OrderDetailParser extends BaseModel {
    @SerializedName("data")
    public OrderDetailModel detailModel;
}
