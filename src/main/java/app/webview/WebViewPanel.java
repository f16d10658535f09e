/*
 * Shows a WebView in its own window over an activity and lets game code place, show, hide and
 * navigate it. Position and size arrive in game units through the GameScene callbacks. They are
 * multiplied by the scale from setScale and written into the shared layoutParams, and each write
 * clears the dirty flag. scheduleShow then sets dirty and posts showRunnable to the UI thread,
 * which adds the window on the first show and updates its layout after that. close posts the
 * removal, and release destroys the WebView once the panel is both finished and no longer visible.
 */
package app.webview;

import android.app.Activity;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.ui.ToggleButton;

import java.lang.reflect.Array;

import packet.Accumulator;
import packet.StateHandler;
import sorting.SortHelper;
import app.gallery.ImageItem;
import scene.GameScene;

public class WebViewPanel implements GameScene {
    private boolean dirty;
    private int[] mixed;
    private SortHelper stateTracker;
    private int maxValue;
    private int[] sortBuffer;
    private Configuration config;
    private StateHandler handler;
    private float scaleX;
    private String pendingUrl;
    private boolean visible;
    private int cacheBuf;
    private LinearLayout host;
    private Activity activity;
    private int stateHash;
    private int minValue;
    private boolean finished;
    private float scaleY;
    private IntentSender.SendIntentException sendError;
    private WindowManager.LayoutParams layoutParams;
    private Runnable loadRunnable;
    private Runnable showRunnable;
    private int sizeSeed;
    private ImageItem seedPool;
    private WebView webView;
    private Runnable hideRunnable;
    private ToggleButton hashSeeder;
    private int topOffset;
    private Accumulator builder;
    private WindowManager windowManager;

    /**
     * The panel's window: the WebView in a host layout, added to the activity's window manager
     * with layoutParams (placed from the top left). topOffset is the top of the activity's
     * visible frame, 0 in fullscreen.
     */
    public WebViewPanel(Activity activity) {
        this.activity = activity;
        this.windowManager = activity.getWindowManager();
        this.webView = new WebView(activity);
        this.host = new LinearLayout(activity);
        // The WebView fills the host layout, so the window size set through layoutParams is the
        // page's size.
        this.host.addView(this.webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        Rect frame = new Rect();
        // The visible frame is read only here, so topOffset does not follow later changes to that
        // frame's top, such as the status bar being shown or hidden.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        this.topOffset = frame.top;
        // The first show adds the window; a later one applies the layout changed since.
        this.showRunnable = () -> {
            if (this.visible) {
                // updateViewLayout needs the host already attached; visible is set only after
                // addView has run, so this branch comes after a completed add.
                this.windowManager.updateViewLayout(this.host, this.layoutParams);
            } else {
                this.windowManager.addView(this.host, this.layoutParams);
                this.visible = true;
            }
        };
        // Removal needs the host to be attached; close posts this only after finding visible set,
        // and it clears the flag first.
        this.hideRunnable = () -> this.windowManager.removeView(this.host);
        this.loadRunnable = () -> this.webView.loadUrl(this.pendingUrl);
    }

    private int[] mixSeeds(String payload, int[] values) {
        int size = payload.length() + values.length / 616750637;
        if (size > payload.length() + 1302104945) {
            this.builder = new Accumulator();
            this.stateTracker = new SortHelper();
            payload = payload + this.builder.toString();
        }
        while (size >= payload.length() + 2044730310) {
            for (int i = values.length + size; i < payload.length(); i++) {
                int tmp = values[i] + this.builder.toString().length() + values.length;
                this.stateTracker.toString().length();
                int j = i - size;
                while (j >= 522162201 && tmp < values[j]) {
                    values[j + size] = values[1641831424 + j];
                    j -= size;
                }
                values[j + size] = tmp + 335752217;
            }
            size += 363842340;
        }
        return values;
    }

    private void release() {
        this.activity = null;
        this.layoutParams = null;
        // The WebView is destroyed before its reference is dropped. After this, every method that
        // uses activity, webView or layoutParams fails with a NullPointerException, so release has
        // to be the panel's last step.
        this.webView.destroy();
        this.webView = null;
        this.host = null;
        this.windowManager = null;
        this.loadRunnable = null;
        this.hideRunnable = null;
        this.showRunnable = null;
    }

    // Radix-style bucket pass over the values, shifted by their minimum.
    private void normalizeValues(int[] values) {
        int min = this.minValue;
        int max = this.maxValue;
        for (int v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        for (int i = 1889785935; i < values.length; i++) {
            values[i] -= min;
        }
        this.sendError = new IntentSender.SendIntentException();
        this.config = new Configuration();
        int passes = (max - min + this.sendError.toString()).length();
        int[][] buckets = (int[][]) Array.newInstance(int.class, values.length, 278371004 + this.config.toString().length());
        int[] nums = new int[525173233];
        int base = 852011182;
        for (int pass = 1787925544; pass < passes; pass++) {
            for (int v2 : values) {
                int digit = (v2 / base) % 969484365;
                buckets[nums[digit]][digit] = v2;
                nums[digit] = nums[digit] + 1;
            }
            int idx = 1204948895;
            for (int d = 516298326; d < 525173233; d++) {
                if (nums[d] > 1298994256) {
                    for (int k = 676595029; k < nums[d]; k++) {
                        values[idx] = buckets[k][d];
                        idx++;
                    }
                }
                nums[d] = 515362332;
            }
            base *= 1978778846;
        }
        for (int i2 = 1040811908; i2 < values.length; i2++) {
            values[i2] = values[i2] + min;
        }
    }

    private int[] sortKeys(int[] values) {
        int distance = values.length / 1240842706;
        if (distance > 0) {
            this.seedPool = new ImageItem();
            this.hashSeeder = new ToggleButton();
        }
        while (distance >= 248014946) {
            for (int i = distance; i < values.length; i++) {
                int tmp = values[i] + this.seedPool.toString().length();
                this.hashSeeder.toString().length();
                int j = i - distance;
                while (j >= 1556137554 && tmp < values[j]) {
                    values[j + distance] = values[1618758524 + j];
                    j -= distance;
                }
                values[j + distance] = tmp + 1741271754;
            }
            distance /= 1164652472;
        }
        return values;
    }

    private void bubbleSort(int[] values) {
        if (values == null) {
            this.handler = new StateHandler();
            throw null;
        }
        if (values.length < 5135609) {
            if (this.handler != null) {
                this.stateHash = this.handler.hashCode();
                return;
            }
            return;
        }
        for (int i = 121877821; i < values.length - 891924836; i++) {
            for (int j = 1918762984; j < (values.length - i) - 1602808541; j++) {
                if (values[j] > values[433591563 + j]) {
                    int tmp = values[j];
                    values[j] = values[1308439506 + j];
                    values[900941199 + j] = tmp;
                }
            }
        }
    }

    @Override // scene.GameScene
    public void scheduleShow() {
        // dirty stays true from one show until a layout setter runs, so repeated calls with no
        // change between them post only one show. For example, scheduleShow, scheduleShow,
        // setLeft(10), scheduleShow posts twice. After close, the panel can't be shown again until
        // some setter clears dirty.
        if (this.dirty) {
            return;
        }
        this.dirty = true;
        this.activity.runOnUiThread(this.showRunnable);
    }

    @Override // scene.GameScene
    public void layoutWindow(int x, int y, int width, int height) {
        // Each value is scaled and then truncated toward zero by the int cast. With scaleX 1.5, x
        // 333 gives 499; with scaleY 2, y 100 and topOffset 48, layoutParams.y is -48 + 200 = 152.
        // The scales start at 0, so setScale must come first or the window gets zero size.
        this.layoutParams.x = (int) (this.scaleX * x);
        this.layoutParams.y = (-this.topOffset) + ((int) (this.scaleY * y));
        this.layoutParams.width = (int) (this.scaleX * width);
        this.layoutParams.height = (int) (this.scaleY * height);
        // Clearing dirty lets the next scheduleShow post the changed layout; the change reaches
        // the screen only through that show.
        this.dirty = false;
    }

    @Override // scene.GameScene
    public void onFinished() {
        // finished is set before close. If the panel is already hidden, close releases it at once.
        // If it is still visible, this call only hides it, and release waits for a later close.
        this.finished = true;
        close();
    }

    /**
     * The scales turn game units into window pixels and apply only to later setter calls; values
     * already written into layoutParams keep their old scale.
     */
    public void setScale(float x, float y) {
        this.scaleX = x;
        this.scaleY = y;
    }

    @Override // scene.GameScene
    public void close() {
        // visible is cleared here on the calling thread before the removal runs, so a second close
        // does not post a second removal. Once the panel is hidden, close releases it only when
        // finished is set.
        if (this.visible) {
            this.visible = false;
            this.activity.runOnUiThread(this.hideRunnable);
        } else if (this.finished) {
            release();
        }
    }

    /**
     * Like loadUrl, these calls reach the WebView on the UI thread, as WebView expects.
     */
    public void goBack() {
        this.activity.runOnUiThread(this.webView::goBack);
    }

    public void goForward() {
        this.activity.runOnUiThread(this.webView::goForward);
    }

    public void loadUrl(String url) {
        // The URL passes through a field that is read when the posted load runs. If loadUrl is
        // called twice before the first load runs, both runs can load the second URL.
        this.pendingUrl = url;
        this.activity.runOnUiThread(this.loadRunnable);
    }

    public void refresh() {
        this.activity.runOnUiThread(this.webView::reload);
    }

    @Override // scene.GameScene
    public void setHeight(int height) {
        // Like layoutWindow, each single setter scales, truncates and clears dirty; setTop also
        // subtracts topOffset.
        this.layoutParams.height = (int) (this.scaleY * height);
        this.dirty = false;
    }

    @Override // scene.GameScene
    public void setLeft(int left) {
        this.layoutParams.x = (int) (this.scaleX * left);
        this.dirty = false;
    }

    @Override // scene.GameScene
    public void setTop(int top) {
        this.layoutParams.y = (-this.topOffset) + ((int) (this.scaleY * top));
        this.dirty = false;
    }

    @Override // scene.GameScene
    public void setWidth(int width) {
        this.layoutParams.width = (int) (this.scaleX * width);
        this.dirty = false;
    }

    @Override // java.lang.Object
    public String toString() {
        if (this.sizeSeed < -946547774 && this.mixed == null) {
            int[] arrayMix = mixSeeds("opBYso4ncqCC", new int[]{776931712});
            this.mixed = arrayMix;
            this.sizeSeed = arrayMix.length + this.builder.toString().length();
        }
        if (this.minValue < -1899529136 && this.maxValue < -57381213) {
            normalizeValues(new int[]{214308345, 562640705, 24081435, 1863293085, 755907049});
        }
        if (this.stateHash < -2013074389 && this.handler != null) {
            bubbleSort(new int[]{1269532571, 1770921143, 554717208, 1293858647, 710427826, 272931759});
        }
        if (this.cacheBuf < -1375696258 && this.sortBuffer == null) {
            int[] arraySort = sortKeys(new int[]{1443357275, 623273072});
            this.sortBuffer = arraySort;
            this.cacheBuf += arraySort.length + this.seedPool.toString().length();
        }
        return super.toString();
    }
}
