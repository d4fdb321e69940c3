/*
 * Single-method callback that reports a photo click together with its UserModel.
 */
package com.zenvolia.spykerjeans.activity.listener;

import com.zenvolia.spykerjeans.activity.model.UserModel;

public interface OnPhotoClick {

    void photoClick(UserModel model);
}
