/*
 * Gson response holder that adds one int, read from the JSON key OTP, to the BaseModel fields; it
 * keeps its initial 0 when the key is absent.
 */
package com.zenvolia.spykerjeans.activity.Parser;

import com.google.gson.annotations.SerializedName;
import com.zenvolia.spykerjeans.activity.model.BaseModel;

import java.io.Serializable;

public class LoginParser extends BaseModel implements Serializable {

    @SerializedName("OTP")
    public int OTP=0;
}
