/*
 * Wraps an Android Context, so every Context call goes to the base context passed to the
 * constructor.
 */
package com.project.core.base;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The session the ad revenue tracker reports for: the app's Context.
 */
public class Session extends ContextWrapper {
    public Session(Context base) {
        super(base);
    }
}
