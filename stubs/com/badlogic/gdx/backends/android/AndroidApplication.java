// Stand-in for libGDX's Android backend activity (com.badlogic.gdx.backends.android.AndroidApplication),
// with the members GameActivity calls. It draws nothing: its view only tells the listener when it is
// attached (create, resize) and detached (dispose).
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;

public class AndroidApplication extends Activity {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The listener may be null; the view then tells nobody. */
    public View initializeForView(ApplicationListener listener) {
        // Unlike libGDX, this view never calls render, pause or resume.
        return new GdxView(this, listener);
    }

    /** Runs the runnable on the main thread, after what is already queued there. */
    public void postRunnable(Runnable runnable) {
        // libGDX runs posted runnables on its render thread; this stub posts them to the main
        // thread.
        mainHandler.post(runnable);
    }

    /** The view the game would draw in. */
    public static class GdxView extends View {

        public final ApplicationListener listener;

        public GdxView(Context context, ApplicationListener listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (listener != null) {
                listener.create();
                listener.resize(getWidth(), getHeight());
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            if (listener != null) {
                listener.dispose();
            }
            super.onDetachedFromWindow();
        }
    }
}
