/*
 * Holds Gson-mapped delivery details, with every value, including the coordinates, kept as a
 * string. The initial values remain when the JSON omits a key.
 */
package com.zenvolia.spykerjeans.activity.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliveryDetailModel implements Serializable {
    /**
     * These preset coordinate strings stay in place unless the JSON supplies "latitude" and
     * "longitude".
     */
    @SerializedName("latitude")
    public String LATITUDE = "22.23232323";

    @SerializedName("longitude")
    public String LONGITUDE = "72.23232233";

    @SerializedName("signature")
    public String SIGNATURE = "";

    @SerializedName("date_time")
    public String DATE_TIME = "";

    /**
     * The JSON keys count from image1, but the fields count from IMAGE0, so "image1" fills IMAGE0
     * and "image3" fills IMAGE2.
     */
    @SerializedName("image1")
    public String IMAGE0 = "";

    @SerializedName("image2")
    public String IMAGE1 = "";

    @SerializedName("image3")
    public String IMAGE2 = "";
}
