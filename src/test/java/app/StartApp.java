/*
 * Launches MainActivity under Robolectric inside a JUnit test. It prints the activity's class name
 * and requested orientation, followed by an indented tree of the window's views with their ids,
 * sizes and visibility. main runs the test through JUnitCore and exits with 0 on success and 1
 * otherwise. For a libGDX view, the line also shows the renderer attached as its listener: its
 * size, mapping and whether it was created.
 */
package app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.app.MainActivity;
import com.badlogic.gdx.backends.android.AndroidApplication;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a device would (the launcher activity, under Robolectric) and prints what the
 * screen holds. Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=app.StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        // setup drives the activity from create through resume and visible, so the views exist and
        // are attached before they are printed.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.getClass().getName() + " requestedOrientation=" + activity.getRequestedOrientation());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Skips the resource lookup for NO_ID views, which have no entry name to print.
        String id = view.getId() == View.NO_ID ? "" : " id=" + view.getResources().getResourceEntryName(view.getId());
        String listener = "";
        if (view instanceof AndroidApplication.GdxView) {
            // The listener is cast to render.Renderer, so a GdxView with a listener of another
            // type throws ClassCastException.
            render.Renderer renderer = (render.Renderer) ((AndroidApplication.GdxView) view).listener;
            listener = renderer == null ? " renderer=null"
                    : " renderer=" + renderer.width + "x" + renderer.height + " mode " + renderer.mapping + (renderer.created ? " created" : "");
        }
        System.out.println(indent + view.getClass().getName() + id + " " + view.getWidth() + "x" + view.getHeight()
                + (view.getVisibility() == View.VISIBLE ? "" : " hidden") + listener);
        // Recurses depth-first and indents each level by two more spaces, so every child prints
        // directly under its parent.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
