/*
 * Single-method callback that delivers a clicked UserModel to its implementer.
 */
package com.zenvolia.spykerjeans.activity.listener;

import com.zenvolia.spykerjeans.activity.model.UserModel;

public interface onManagerClickEvent {
    void onManagerClick(UserModel userModel);
}
