/*
 * Gson response holder for one reply carrying up to three UserModel entries, read from the JSON
 * keys countryhead, regionalmanager and areamanager; a key absent from the reply leaves its field
 * null.
 */
package com.zenvolia.spykerjeans.activity.Parser;

import com.google.gson.annotations.SerializedName;
import com.zenvolia.spykerjeans.activity.model.BaseModel;
import com.zenvolia.spykerjeans.activity.model.UserModel;

import java.io.Serializable;

public class CompanyHeadParser extends BaseModel implements Serializable {

    @SerializedName("countryhead")
    public UserModel Company;

    @SerializedName("regionalmanager")
    public UserModel RegionalManager;

    @SerializedName("areamanager")
    public UserModel AreaManager;

}
