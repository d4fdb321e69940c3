/*
 * Single-method callback that passes one UserModel to its implementer.
 */
package com.zenvolia.spykerjeans.activity.listener;

import com.zenvolia.spykerjeans.activity.model.UserModel;

public interface OnPhoneCall {

    void makeCall(UserModel model);

}
