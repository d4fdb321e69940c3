/*
 * Builds NotificationReceiver as a Robolectric service, then gives it one data message and one new
 * token in that order. An exception from either callback fails the test, and the closing assertion
 * checks that the message carries a data map.
 */
package com.zenvolia.spykerjeans;

import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.zenvolia.spykerjeans.activity.firebase.NotificationReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    @Test
    public void receivesAMessageAndANewToken() {
        NotificationReceiver receiver = Robolectric.buildService(NotificationReceiver.class).create().get();
        Bundle data = new Bundle();
        data.putString("message", "Order dispatched");
        RemoteMessage message = new RemoteMessage(data);
        receiver.onMessageReceived(message);
        receiver.onNewToken("new-token");
        assertNotNull(message.getData());
    }
}
