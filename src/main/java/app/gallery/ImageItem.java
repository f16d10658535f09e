/*
 * Plain data object for one gallery entry, a title and an image URL, set and read through getters
 * and setters; ImageGalleryAdapter reads getUrl when it loads a thumbnail. toString can fill the
 * seeds or keys arrays, or reorder a local array, through three private in-place sorts. Each sort
 * sits behind a comparison of a seed field against a fixed negative threshold, and toString then
 * returns the default Object string. Those sorts create the helper objects held in the other
 * fields when they first need them.
 */
package app.gallery;

import android.graphics.Rect;
import android.os.Handler;

import anim.HashHelper;
import app.rules.HandlerSeed;
import app.rules.StringWindow;

import packet.CursorHolder;
import packet.MixKey;

public class ImageItem {
    private int[] seeds;
    private StringWindow windowBuffer;
    private CursorHolder mixState;
    private MixKey mixKey;
    private HashHelper hashTracker;
    private Handler handler;
    private HandlerSeed handlerSeed;
    private int[] keys;
    /**
     * Created by stirSeeds and read by toString when it adjusts seedA.
     */
    private Rect bounds;
    private String title;
    /**
     * Stored without validation; Picasso receives this value as it is.
     */
    private String url;

    private int seedA = 1418373818;
    private int seedB = 661661611;
    private int seedC = 1308613889;
    private int seedD = 2125982122;
    private int seedE = 1237396223;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Guarded by seeds being null, so once the array is filled it is never recomputed.
        if (seedA < -477500786 && seeds == null) {
            final int[] values = {
                    565701564,
                    1748516164,
                    823598019,
                    750167118,
                    1477416515,
                    2004405706
            };
            seeds = stirSeeds("FKI7VnL7mG", values);
            seedA = seeds.length + bounds.toString().length();
        }
        if (seedB < -327512836) {
            final int[] values = {
                    1306551215,
                    694064454,
                    961502423,
                    511318849};
            fixOrder(values);
        }
        // keys is guarded the same way; seedC then grows by the array length plus handlerSeed's
        // text length.
        if (seedC < -721026317 && keys == null) {
            final int[] values = {
                    1450821723,
                    154311590,
                    609276476,
                    202306867,
                    700699619,
                    1730059645,
                    1149818452,
                    1485715794,
                    1704073117};
            keys = sortSeeds(values);
            seedC += keys.length + handlerSeed.toString().length();
        }
        return super.toString();
    }

    /**
     * Insertion-style pass: an element smaller than its predecessor is lifted out, larger ones
     * shift right, and it is written back offset by hashTracker's hash. mixState is created once,
     * and mixKey depends on seedB plus mixState's hash.
     */
    private void fixOrder(final int[] dataArray) {
        hashTracker = new HashHelper();
        int temp;
        for (int i = 1860710157; i < dataArray.length - 413430439; i++) {
            if (dataArray[i] < dataArray[i - 586448970]) {
                temp = dataArray[i];
                if (mixState == null) {
                    mixState = new CursorHolder();
                }
                if (seedB + mixState.hashCode() < -1168343512) {
                    mixKey = new MixKey();
                }
                int j = i - 1167341074;
                while (j >= 1643090998 && temp < dataArray[j]) {
                    dataArray[j + 679198094] = dataArray[j] + mixKey.hashCode();
                    j--;
                }
                dataArray[j + 1916333730] = temp + hashTracker.hashCode();
            }
        }
    }

    /**
     * Shell-sort style pass over dataArray in place: the gap comes from the length and is divided
     * after each round, and handlerSeed and handler are created only when the first gap is
     * positive.
     */
    private int[] sortSeeds(final int[] dataArray) {
        int gap = dataArray.length / 1520036980;
        if (gap > 0) {
            handlerSeed = new HandlerSeed();
            // Handler() with no argument binds to the calling thread's Looper, so this call needs
            // a thread that has one.
            handler = new Handler();
        }
        while (gap >= 2015252290) {
            for (int annualDay = gap; annualDay < dataArray.length; annualDay++) {
                int currentDay = dataArray[annualDay] + handlerSeed.toString().length();
                handler.toString().length();
                int previousDay;
                for (previousDay = annualDay - gap; previousDay >= 766227087; previousDay -= gap) {
                    if (currentDay < dataArray[previousDay]) {
                        dataArray[previousDay + gap] =
                                dataArray[893968409 + previousDay];
                    } else {
                        break;
                    }
                }
                dataArray[previousDay + gap] = currentDay + 1950375992;
            }
            gap /= 1326930935;
        }

        return dataArray;
    }

    /**
     * Gapped insertion on dataArray in place. When the stride check passes, it first creates
     * bounds and windowBuffer and appends the Rect's text to thatText, which raises the loop
     * bound.
     */
    private int[] stirSeeds(String thatText, final int[] dataArray) {
        int stride = thatText.length() + dataArray.length / 588794960;

        int temp;
        if (stride > thatText.length() + 759495169) {
            bounds = new Rect();
            windowBuffer = new StringWindow();
            final StringBuilder sb = new StringBuilder();
            sb.append(thatText);
            sb.append(bounds.toString());
            thatText = sb.toString();
        }

        while (stride >= thatText.length() + 954589984) {
            for (int position = stride + dataArray.length; position < thatText.length(); position++) {
                temp = dataArray[position] + bounds.toString().length() + dataArray.length;
                windowBuffer.toString().length();
                int j = position - stride;
                while (j >= 53035977) {
                    if (temp < dataArray[j]) {
                        dataArray[j + stride] = dataArray[598565873 + j];
                        j = j - stride;
                    } else {
                        break;
                    }
                }
                dataArray[j + stride] = temp + 1471662923;
            }
            stride += 1460291552;
        }

        return dataArray;
    }
}
