/*
 * Holds the common response fields that Gson fills by their JSON keys. The initial values remain
 * whenever the JSON leaves a key out.
 */
package com.zenvolia.spykerjeans.activity.model;

import com.google.gson.annotations.SerializedName;

public class BaseModel {
    @SerializedName("message")
    public String message = "";

    @SerializedName("status_code")
    public int status_code = 200;

    @SerializedName("status")
    public boolean status = false;

    @SerializedName("token")
    public String token = "";

    @SerializedName("current_page")
    public int current_page = 1;

    /**
     * The JSON key "total" is read into TotalPage, so a response with no "total" key gives one
     * page.
     */
    @SerializedName("total")
    public int TotalPage = 1;
}
