/*
 * Checks that MainApplication is the running Robolectric application and initializes the Facebook
 * SDK with its application context. It must also activate app event logging with the application
 * itself. Any activity gets keep-screen-on only once resumed, not after create and start.
 */
package com.app.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.WindowManager;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void onCreateStartsTheSdksAndKeepsEveryResumedActivityOn() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        assertSame(app.getApplicationContext(), FacebookSdk.initializedWith);
        assertSame(app, AppEventsLogger.activated);

        // A plain Activity is used, so the flag can only come from code outside the activity
        // itself.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // After create and start the flag is still clear; resume is the step expected to set it.
        assertFalse((controller.get().getWindow().getAttributes().flags & keepOn) != 0);
        controller.resume();
        assertTrue((controller.get().getWindow().getAttributes().flags & keepOn) != 0);
    }
}
