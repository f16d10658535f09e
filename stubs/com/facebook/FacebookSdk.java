/*
 * Stand-in for the Facebook SDK's FacebookSdk. No network: sdkInitialize records the context it was
 * initialised with.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /** The context of the last initialisation, or null. */
    public static Context initializedWith;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        // Only records the context; the real SDK initialises itself.
        initializedWith = context;
    }
}
