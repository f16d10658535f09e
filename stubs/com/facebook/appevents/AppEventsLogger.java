/*
 * Stand-in for the Facebook SDK's AppEventsLogger. No network: activateApp records the application
 * activated.
 */
package com.facebook.appevents;

import android.app.Application;

public final class AppEventsLogger {
    /** The application last activated, or null. */
    public static Application activated;

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        // Only records the application; no activation event is logged.
        activated = application;
    }
}
