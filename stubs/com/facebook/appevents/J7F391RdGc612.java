/*
 * Stand-in for the Facebook SDK's AppEventsLogger, under the renamed member the app calls:
 * Q281(Application) = activateApp(Application). No network: it records the application activated.
 */
package com.facebook.appevents;

import android.app.Application;

public final class J7F391RdGc612 {
    /** The application last activated, or null. */
    public static Application activated;

    private J7F391RdGc612() {
    }

    /** activateApp(Application). */
    public static void Q281(Application application) {
        activated = application;
    }
}
