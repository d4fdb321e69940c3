/*
 * Gson response holder that pairs one UserModel read from data with a list of UserModel entries
 * read from companydetails; each stays null when its key is missing.
 */
package com.zenvolia.spykerjeans.activity.Parser;

import com.google.gson.annotations.SerializedName;
import com.zenvolia.spykerjeans.activity.model.BaseModel;
import com.zenvolia.spykerjeans.activity.model.UserModel;

import java.io.Serializable;
import java.util.List;

public class VerifyOTPParser extends BaseModel implements Serializable {

    @SerializedName("data")
    public UserModel userModel;

    @SerializedName("companydetails")
    public List<UserModel> companyList;
}
