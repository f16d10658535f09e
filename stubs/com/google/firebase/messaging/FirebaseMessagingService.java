/*
 * Stand-in for Firebase's FirebaseMessagingService: an Android Service; there is no push server
 * here, so a run or test plays its part by building a RemoteMessage and calling onMessageReceived
 * (or onNewToken).
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
