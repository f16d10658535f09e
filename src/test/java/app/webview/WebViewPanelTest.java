/*
 * Tests the web-view panel that the activity keeps as its scene: window placement, loading and
 * navigation, moving navigation from other threads onto the UI thread, and closing and release.
 * Each test starts from an activity whose web view is resized from a 1280x720 scene to a 1920x1080
 * window, so scene units scale by 1.5. The panel's WebView sits in a host view added to the
 * WindowManager, and host reads it as the newest window.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.app.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class WebViewPanelTest {

    private MainActivity activity;
    private WebViewPanel panel;
    private ShadowWindowManagerImpl windows;

    /** The panel the activity keeps, scaled from a 1280x720 scene to a 1920x1080 window. */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        panel = (WebViewPanel) activity.getScene();
        // Arguments are the window size, then the scene size, giving the 1.5 factor the layout
        // test relies on.
        activity.resizeWebView(1920, 1080, 1280, 720);
        windows = Shadow.extract(activity.getWindowManager());
    }

    private ViewGroup host() {
        // Takes the most recently added window, which the tests expect to be the panel's host.
        return (ViewGroup) windows.getViews().get(windows.getViews().size() - 1);
    }

    @Test
    public void layoutAndShowPlaceTheWindowInScaledUnits() {
        panel.layoutWindow(100, 50, 200, 100);
        panel.scheduleShow();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) host().getLayoutParams();
        // 100, 50, 200 and 100 scaled by 1.5 give 150, 75, 300 and 150.
        assertEquals(150, params.x);
        assertEquals(75, params.y);
        assertEquals(300, params.width);
        assertEquals(150, params.height);
        assertTrue(host().getChildAt(0) instanceof WebView);

        // A second show without a layout change posts nothing; after one, the window moves.
        int count = windows.getViews().size();
        panel.scheduleShow();
        panel.setLeft(10);
        panel.setTop(20);
        panel.setWidth(40);
        panel.setHeight(60);
        panel.scheduleShow();
        // The window count is unchanged, so later shows move the existing host instead of adding a
        // window.
        assertEquals(count, windows.getViews().size());
        params = (WindowManager.LayoutParams) host().getLayoutParams();
        // 10, 20, 40 and 60 scaled by 1.5 give 15, 30, 60 and 90.
        assertEquals(15, params.x);
        assertEquals(30, params.y);
        assertEquals(60, params.width);
        assertEquals(90, params.height);
    }

    @Test
    public void loadsUrlAndNavigates() {
        panel.scheduleShow();
        ShadowWebView web = shadowOf((WebView) host().getChildAt(0));
        panel.loadUrl("https://example.com/b");
        assertEquals("https://example.com/b", web.getLastLoadedUrl());
        web.pushEntryToHistory("https://example.com/a");
        web.pushEntryToHistory("https://example.com/b");
        panel.goBack();
        panel.goForward();
        panel.refresh();
        // Called from the UI thread, each navigation reaches the WebView right away, once.
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(1, web.getGoForwardInvocations());
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void navigationFromTheGameThreadRunsOnTheUiThread() throws Exception {
        panel.scheduleShow();
        ShadowWebView web = shadowOf((WebView) host().getChildAt(0));
        web.pushEntryToHistory("https://example.com/a");
        web.pushEntryToHistory("https://example.com/b");
        // Navigation from another thread must not touch the WebView directly; all three calls are
        // expected to wait until the main looper runs.
        Thread game = new Thread(() -> {
            panel.goBack();
            panel.goForward();
            panel.refresh();
        });
        game.start();
        game.join();
        assertEquals(0, web.getGoBackInvocations() + web.getGoForwardInvocations() + web.getReloadInvocations());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(1, web.getGoForwardInvocations());
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void closeHidesAVisiblePanelAndFinishingReleasesIt() {
        panel.layoutWindow(0, 0, 100, 100);
        panel.scheduleShow();
        ViewGroup host = host();
        WebView web = (WebView) host.getChildAt(0);
        int count = windows.getViews().size();

        // close removes the host window but must not destroy the WebView, so the panel can be
        // shown again.
        panel.close();
        assertEquals(count - 1, windows.getViews().size());
        assertFalse(shadowOf(web).wasDestroyCalled());

        // GameActivity's release finishes the panel: a hidden one is released.
        activity.close();
        assertTrue(shadowOf(web).wasDestroyCalled());
        // After release the activity no longer holds a scene.
        assertSame(null, activity.getScene());
    }
}
