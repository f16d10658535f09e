/*
 * Stand-in for Firebase's FirebaseMessagingService, under the renamed member the app overrides:
 * q3299(String) = onNewToken(String). An Android Service; there is no push server here, so a run
 * or test plays its part by building a RemoteMessage and calling onMessageReceived (or q3299).
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    /** onNewToken(String). */
    public void q3299(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
