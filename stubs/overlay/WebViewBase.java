/*
 * Stand-in for the overlay framework's base input handler (overlay.WebViewBase), which is not part
 * of this code: it keeps the renderer it overlays and takes no event itself.
 */
package overlay;

import render.Renderer;

public class WebViewBase {
    protected final Renderer renderer;

    public WebViewBase(Renderer renderer) {
        this.renderer = renderer;
    }

    public boolean onDoubleTap(int x, int y) {
        return false;
    }

    public boolean onKeyPressed(int keyCode) {
        return false;
    }

    public boolean onKeyReleased(int keyCode) {
        return false;
    }

    public boolean onScroll(float dx, float dy) {
        return false;
    }

    public boolean onTouchDown(int x, int y, int pointer) {
        return false;
    }

    public boolean onTouchMove(int x, int y, int pointer, int button) {
        return false;
    }

    public boolean onTouchUp(int x, int y, int pointer, int button) {
        return false;
    }
}
