/*
 * Holds user data mapped by Gson from JSON keys. String fields start empty and numeric ones start
 * at 0, so absent keys never leave nulls. Instances come either from Gson or from the
 * four-argument constructor.
 */
package com.zenvolia.spykerjeans.activity.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserModel implements Serializable {

    @SerializedName("first_name")
    public String FirstName = "";

    @SerializedName("last_name")
    public String LastName = "";

    @SerializedName("phone")
    public String Phone = "";

    @SerializedName("location")
    public String Location = "";

    @SerializedName("profile_pic")
    public String Image = "";

    @SerializedName("email")
    public String Email = "";

    @SerializedName("regions")
    public String Regions = "";

    @SerializedName("states")
    public String State = "";

    @SerializedName("address")
    public String Address = "";

    @SerializedName("party_contact_name")
    public String CompanyPersonName = "";

    @SerializedName("party_contact_number")
    public String CompanyPersonMobile = "";

    /**
     * The "party_code" key fills PatyCode.
     */
    @SerializedName("party_code")
    public String PatyCode = "";

    /**
     * RoleID and USERID are ints, so a non-integer JSON value for them would make parsing fail.
     */
    @SerializedName("role_id")
    public int RoleID = 0;

    @SerializedName("id")
    public int USERID = 0;

    @SerializedName("pending_order_count")
    public int PendingOrderCount = 0;

    /**
     * This field has no key annotation, so Gson maps it by its field name and it stays false when
     * the JSON lacks the key.
     */
    public boolean onClick = false;

    /**
     * Gson builds instances through this no-argument constructor, so the field initialisers run
     * and missing keys keep their defaults. If only the four-argument constructor remained, Gson
     * would allocate instances without running those initialisers.
     */
    public UserModel() {

    }

    /**
     * Sets only the four name, phone and location fields, while every other field keeps its
     * initial value.
     */
    public UserModel(String firstName, String lastName, String phone, String location) {
        FirstName = firstName;
        LastName = lastName;
        Phone = phone;
        Location = location;
    }
}
