/*
 * Gson response holder that reads the reply's data array into a list of OrderModel entries; the
 * list stays null when the data key is missing.
 */
package com.zenvolia.spykerjeans.activity.Parser;

import com.google.gson.annotations.SerializedName;
import com.zenvolia.spykerjeans.activity.model.BaseModel;
import com.zenvolia.spykerjeans.activity.model.OrderModel;

import java.io.Serializable;
import java.util.List;

public class OrderListParser extends BaseModel implements Serializable {

    @SerializedName("data")
    public List<OrderModel> orderModels;

}
