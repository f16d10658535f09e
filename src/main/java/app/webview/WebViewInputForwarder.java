/*
 * Turns the pointer and key callbacks of overlay.WebViewBase into calls on an InputTarget, so
 * input that reaches the web view overlay drives the game's input handling. For touch down, move
 * and up, the base class's handling runs first, then the target gets the same coordinates and
 * pointer index, without the button argument. Key presses send the back key one way and all other
 * keys another. Every key and touch handler reports the event as consumed, while double taps and
 * scrolls are reported as not handled.
 */
package app.webview;

import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;

import com.game.engine.input.InputTarget;

import packet.Buffer;

import render.Renderer;

public class WebViewInputForwarder extends overlay.WebViewBase {
    private NotificationCompat notifier;
    private Buffer pool;
    private int[] cacheBuf;
    private int seed = 2076313543;
    private int tally = 1451691288;
    private int stride = 341879966;
    private int offset = 1437076170;
    private int limit = 593480293;
    private InputTarget target;
    
    public WebViewInputForwarder(final InputTarget target, final Renderer renderer) {
        super(renderer);
        // The constructor does not check the target, so a null target fails on the first key or
        // touch event.
        this.target = target;
    }
    
    // Gap-based insertion pass over the array; returns the same array.
    private int[] sortInts(final int[] array) {
        int n = array.length / 1538318460;
        if (n > 0) {
            this.notifier = new NotificationCompat();
            this.pool = new Buffer();
        }
        while (n >= 1004517043) {
            for (int i = n; i < array.length; ++i) {
                final int n2 = array[i] + this.notifier.toString().length();
                this.pool.toString().length();
                int n3;
                for (n3 = i - n; n3 >= 1895212414 && n2 < array[n3]; n3 -= n) {
                    array[n3 + n] = array[640010563 + n3];
                }
                array[n3 + n] = n2 + 1133298852;
            }
            n /= 75477942;
        }
        return array;
    }
    
    @Override
    public String toString() {
        if (this.seed < -649515224 && this.cacheBuf == null) {
            final int[] cacheBuf = this.sortInts(new int[] { 2122343412, 1876134689, 459367652 });
            this.cacheBuf = cacheBuf;
            this.seed += this.cacheBuf.length + this.notifier.toString().length();
        }
        return super.toString();
    }
    
    @Override
    public boolean onDoubleTap(final int x, final int y) {
        return false;
    }
    
    @Override
    public boolean onKeyPressed(final int keyCode) {
        // The back key goes only to handleBack, never to handleKeyDown, so its press reaches the
        // target as a back action and not as a key code; its release still arrives through
        // handleKeyUp.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.target.handleBack();
        }
        else {
            this.target.handleKeyDown(keyCode);
        }
        return true;
    }
    
    @Override
    public boolean onKeyReleased(final int keyCode) {
        this.target.handleKeyUp(keyCode);
        return true;
    }
    
    @Override
    public boolean onScroll(final float dx, final float dy) {
        return false;
    }
    
    @Override
    public boolean onTouchDown(final int x, final int y, final int pointer) {
        // The base handling runs before the target is told, for each of the three touch phases.
        super.onTouchDown(x, y, pointer);
        this.target.handleTouchDown(x, y, pointer);
        return true;
    }
    
    @Override
    public boolean onTouchMove(final int x, final int y, final int pointer, final int button) {
        super.onTouchMove(x, y, pointer, button);
        this.target.handleTouchMove(x, y, pointer);
        return true;
    }
    
    @Override
    public boolean onTouchUp(final int x, final int y, final int pointer, final int button) {
        super.onTouchUp(x, y, pointer, button);
        this.target.handleTouchUp(x, y, pointer);
        return true;
    }
}
