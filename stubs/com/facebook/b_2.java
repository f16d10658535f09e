/*
 * Stand-in for the Facebook SDK's FacebookSdk, under the renamed member the app calls:
 * l321(Context) = sdkInitialize(Context). No network: it records the context it was initialised
 * with.
 */
package com.facebook;

import android.content.Context;

public final class b_2 {
    /** The context of the last initialisation, or null. */
    public static Context initializedWith;

    private b_2() {
    }

    /** sdkInitialize(Context). */
    public static void l321(Context context) {
        initializedWith = context;
    }
}
