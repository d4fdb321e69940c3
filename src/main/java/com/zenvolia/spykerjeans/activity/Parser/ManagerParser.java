/*
 * Gson response holder that reads the reply's data array into a list of UserModel entries; the
 * list stays null when the reply has no data key.
 */
package com.zenvolia.spykerjeans.activity.Parser;

import com.google.gson.annotations.SerializedName;
import com.zenvolia.spykerjeans.activity.model.BaseModel;
import com.zenvolia.spykerjeans.activity.model.UserModel;

import java.io.Serializable;
import java.util.List;

public class ManagerParser extends BaseModel implements Serializable {
    @SerializedName("data")
    public List<UserModel> userModel;
}
