/*
 * Checks that WebViewInputForwarder passes key and touch events to its InputTarget and returns
 * true for them, while double taps and scrolls return false and reach nothing. Key 4 goes to
 * handleBack instead of handleKeyDown. Touch moves and ups drop their fourth argument, so only x,
 * y and the third value reach the target. The second constructor argument is null here.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.engine.input.InputTarget;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class WebViewInputForwarderTest {
    @Test
    public void keysAndTouchesReachTheTargetAndGesturesAreNotTaken() {
        List<String> calls = new ArrayList<String>();
        InputTarget target = new InputTarget() {
            public void handleBack() { calls.add("back"); }
            public void handleKeyDown(int k) { calls.add("down " + k); }
            public void handleKeyUp(int k) { calls.add("up " + k); }
            public void handleTouchDown(int x, int y, int p) { calls.add("tdown " + x + "," + y + "," + p); }
            public void handleTouchMove(int x, int y, int p) { calls.add("tmove " + x + "," + y + "," + p); }
            public void handleTouchUp(int x, int y, int p) { calls.add("tup " + x + "," + y + "," + p); }
        };
        WebViewInputForwarder forwarder = new WebViewInputForwarder(target, null);

        // Pressing key 4 logs only "back"; no down entry appears for it.
        assertTrue(forwarder.onKeyPressed(4));
        assertTrue(forwarder.onKeyPressed(66));
        assertTrue(forwarder.onKeyReleased(66));
        assertTrue(forwarder.onTouchDown(1, 2, 0));
        // The trailing 9 is consumed by the forwarder and never shows up in the logged call.
        assertTrue(forwarder.onTouchMove(3, 4, 0, 9));
        assertTrue(forwarder.onTouchUp(5, 6, 0, 9));
        // Gestures are left unhandled, so a caller can pass them on elsewhere.
        assertFalse(forwarder.onDoubleTap(1, 2));
        assertFalse(forwarder.onScroll(1f, 2f));
        assertEquals(List.of("back", "down 66", "up 66", "tdown 1,2,0", "tmove 3,4,0", "tup 5,6,0"), calls);
    }
}
