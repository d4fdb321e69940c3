/*
 * Receives Firebase Cloud Messaging callbacks. Both overrides only pass the incoming message or
 * the refreshed registration token to the base service and add no handling of their own.
 */
package com.zenvolia.spykerjeans.activity.firebase;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class NotificationReceiver extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
    }
}
