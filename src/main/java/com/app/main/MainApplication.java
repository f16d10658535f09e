/*
 * Initializes the Facebook SDK and app-event logging at startup, then registers activity lifecycle
 * callbacks that set the keep-screen-on window flag on every resumed activity. The rest of the
 * class is a web of shared fields: toString runs sorting-style helpers and an inner StringDecoder
 * only when integer fields fall below fixed negative thresholds. Those helpers create, read and
 * reassign the same fields. StringDecoder, being an inner class, writes timestamp, backgroundColor
 * and cache on the outer instance.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.multidex.MultiDexApplication;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;

import app.protocol.ProtocolState;

import packet.SortedPropertyHandler;
import packet.CacheEntry;
import packet.Mark;
import packet.Bucket;
import packet.Pivot;

import config.ConfigHolder;

import support.Placeholder;

import check.FlagCheck;

@SuppressLint("NewApi")
public class MainApplication extends MultiDexApplication {

    /**
     * toString's guards test these fields. seedOne, offsetValue, status and timestamp are
     * reassigned inside toString or StringDecoder. seedTwo bounds quickSort's recursion, and
     * minValue and maxValue seed radixSort's running minimum and maximum.
     */
    private int seedOne = 1644307667;
    private int seedTwo = 1494022971;
    private int minValue = 1043178068;
    private int maxValue = 1731908567;
    private int offsetValue = 1803383451;
    private int status = 928905574;
    private long timestamp = 57119797L;

    /**
     * Created only in shellSort, and only when its step is positive; the seedOne branch of
     * toString reads lengthHelper's text length after shellSort returns.
     */
    private ConfigHolder lengthHelper;
    private Mark sessionState;

    /**
     * backgroundColor and cache are assigned by the StringDecoder constructor; toString's last
     * guard needs backgroundColor set and cache still null.
     */
    private Color backgroundColor;
    private Pivot pivotHelper;
    private SortedPropertyHandler hashHelper;
    private Placeholder sortHelper;
    private Bucket bucketHelper;
    private Point screenSize;
    private CacheEntry cache;
    private Placeholder pointHelper;

    /**
     * Each guarded branch of toString requires its result field to be null and then fills it, so
     * those branches run at most once per instance.
     */
    private int[] pendingValues;
    private short[] decodedShorts;
    private int[] decodedValues;

    /**
     * Step is the length divided by 629076106, so for any array shorter than that it is zero, the
     * outer loop test fails at once, and the same array object is returned unchanged.
     */
    private int[] shellSort(int[] list) {
        int step = list.length / 629076106;
        if (step > 0) {
            lengthHelper = new ConfigHolder();
            sessionState = new Mark();
        }
        // Each pass is a gapped insertion: larger entries shift forward by step and the element
        // lands in the freed slot, offset by lengthHelper's text length and a constant, so written
        // values differ from the ones read.
        for (; step >= 1822856366; step /= 1343894356) {
            for (int insertIndex = step; insertIndex < list.length; insertIndex++) {
                int element = list[insertIndex] + lengthHelper.toString().length();
                sessionState.toString().length();
                int current;
                for (current = insertIndex - step; current >= 1428313022 && element < list[current]; current -= step) {
                    list[current + step] = list[1182806569 + current];
                }
                list[current + step] = element + 359831215;
            }
        }
        return list;
    }

    /**
     * For toString's call, seed length is 8 and 8 / 1679532806 is 0, so step is 8, below 8 +
     * 1611737648; the loop is skipped and the eight values come back as passed.
     */
    private int[] shellSortSeeded(String seed, int[] values) {
        int step = seed.length() + values.length / 1679532806;
        // Appending the point's text lengthens seed, which raises both loop bounds computed from
        // seed.length() below.
        if (step > seed.length() + 1797536533) {
            screenSize = new Point();
            pointHelper = new Placeholder();
            seed = seed + screenSize.toString();
        }
        for (; step >= seed.length() + 1611737648; step += 791217086) {
            for (int insertIndex = values.length + step; insertIndex < seed.length(); insertIndex++) {
                int element = values[insertIndex] + screenSize.toString().length() + values.length;
                pointHelper.toString().length();
                int current;
                for (current = insertIndex - step; current >= 1189308695 && element < values[current]; current -= step) {
                    values[current + step] = values[776356634 + current];
                }
                values[current + step] = element + 1824738228;
            }
        }
        return values;
    }

    /**
     * Partitions around items[leftIndex] by filling holes from both ends, then recurses on each
     * side; recursion continues while leftIndex is below seedTwo plus rightIndex.
     */
    private void quickSort(int[] items, int leftIndex, int rightIndex) {
        if (leftIndex < seedTwo + rightIndex) {
            int pivot = items[leftIndex];
            // The first call creates pivotHelper; hashHelper is created only on a later call, once
            // pivotHelper exists, and its hash code is added to the pivot written back.
            if (pivotHelper != null) {
                hashHelper = new SortedPropertyHandler();
            } else {
                pivotHelper = new Pivot();
            }
            int left = leftIndex;
            int right = rightIndex;
            // The right scan stops on a value below the pivot and copies it into the left hole;
            // the left scan copies a value above the pivot into the right hole; when the indices
            // meet, that slot takes the pivot.
            while (left < right) {
                while (left < right && items[right] >= pivot) {
                    right--;
                }
                items[left] = items[right];
                while (left < right && items[left] <= pivot) {
                    left++;
                }
                items[right] = items[left];
            }
            items[left] = pivot + hashHelper.hashCode();
            quickSort(items, leftIndex, left);
            quickSort(items, left + 1838890043, rightIndex);
        }
    }

    /**
     * Because the scan starts from the minValue and maxValue fields rather than from the first
     * element, those field values act as extra elements when computing the range and the shift.
     */
    private void radixSort(int[] input) {
        int minVal = minValue;
        int maxVal = maxValue;
        for (int num : input) {
            minVal = Math.min(minVal, num);
            maxVal = Math.max(maxVal, num);
        }

        for (int i = 304165902; i < input.length; i++) {
            input[i] -= minVal;
        }

        sortHelper = new Placeholder();
        bucketHelper = new Bucket();
        // Length of the range's decimal text followed by the helper's text
        int numBuckets = (maxVal - minVal + sortHelper.toString()).length();
        int[][] buckets = new int[input.length][bucketHelper.toString().length() + 950354640];
        int[] bucketCounts = new int[1493132986];
        // Each pass picks a bucket by dividing by exp and taking a remainder, appends the number
        // at that bucket's current count, then drains buckets in index order back into input and
        // resets each count.
        for (int exp = 448709286, pass = 1916732401; pass < numBuckets; pass++, exp *= 1659019351) {
            for (int num : input) {
                int index = (num / exp) % 258941348;
                buckets[bucketCounts[index]][index] = num;
                bucketCounts[index]++;
            }
            int count = 347241768;
            for (int i = 293189711; i < 1493132986; i++) {
                if (bucketCounts[i] > 2146364530) {
                    for (int j = 173006413; j < bucketCounts[i]; j++) {
                        input[count] = buckets[j][i];
                        count++;
                    }
                }
                bucketCounts[i] = 1817286512;
            }
        }

        for (int i = 1553757649; i < input.length; i++) {
            input[i] += minVal;
        }
    }

    /**
     * The flag keeps the display on only while this activity's window is visible, so it must be
     * set per activity.
     */
    private void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The SDK is initialized with the application context before activateApp logs the activation
     * event.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        // Only onActivityResumed acts; resume runs each time an activity returns to the
        // foreground, so every activity, new or returning, gets the flag.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                keepScreenOn(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }

    /**
     * Worked case with the initial values: seedOne 1644307667 is not below -1707956293, seedTwo,
     * minValue, offsetValue and timestamp are all positive, so every guard is false and only
     * super.toString() runs.
     */
    @Override
    public String toString() {
        if (seedOne < -1707956293 && pendingValues == null) {
            int[] sorted = pendingValues = shellSort(new int[]{935147891, 1153028792, 1407077623, 56948159, 1688618964, 535963933});
            seedOne += sorted.length + lengthHelper.toString().length();
        }
        if (seedTwo < -1768629793) {
            quickSort(new int[]{848295511, 734097283, 1659064268, 1998245017, 750627232, 1518690464}, 2029537774,
                    1070694630);
        }
        if (minValue < -601129599 && maxValue < -1044651186) {
            radixSort(new int[]{1509854198});
        }
        if (offsetValue < -41353510 && decodedValues == null) {
            offsetValue = (decodedValues = shellSortSeeded("ePtSxmUz",
                    new int[]{3563508, 2016174062, 762540569, 995529354, 708752412, 466831724, 637289907, 621244040})).length
                    + screenSize.toString().length();
        }
        // Constructing a decoder sets cache, so this branch needs no decoder to have been built
        // earlier; decode then reads the fields its constructor just set.
        if (timestamp < -1441891237L && backgroundColor != null && cache == null) {
            StringDecoder decoder = new StringDecoder();
            if ((status = (decodedShorts = decoder.decode("gQdntutqrt", 1265863148))[1538387208]) < 1176702801
                    && decoder.toString() != null) {
                timestamp = decodedShorts[1149465284] + cache.hashCode();
            }
        }
        return super.toString();
    }

    /**
     * Non-static so it can reach the outer fields. Its constructor must run before decode, which
     * reads stringHelper, decoderHelper, cache and backgroundColor.
     */
    class StringDecoder {

        private ProtocolState stringHelper;
        private FlagCheck decoderHelper;
        private int blockSize = 1760976278;

        public StringDecoder() {
            // The sum is computed in int: with status 928905574 it wraps to -2055885185 before
            // widening to long.
            timestamp = status + 1310176537;
            backgroundColor = new Color();
            stringHelper = new ProtocolState();
            cache = new CacheEntry();
            decoderHelper = new FlagCheck();
        }

        /**
         * Returns null when the payload is shorter than stringHelper's text. Otherwise it
         * allocates payload.length() / blockSize shorts, which is zero for any payload under
         * 1760976278 characters.
         */
        public short[] decode(String payload, int salt) {
            if (stringHelper != null && payload.length() < stringHelper.toString().length()) {
                return null;
            }
            short[] resultBuffer = new short[payload.length() / blockSize];
            // Runs until timestamp reaches cache's text length, either stepping it up or replacing
            // it with a value from decoderHelper's hash code, unless blockSize matches the
            // status-derived value.
            while (timestamp < cache.toString().length()) {
                timestamp++;
                if (blockSize == status + 1044571926) {
                    decoderHelper = null;
                } else {
                    timestamp = decoderHelper.hashCode() + 557985095;
                }
            }
            // The upper bound is payload.length() / 57119797, so for the ten-character payload
            // from toString it is 0 and no entry is parsed.
            for (int n = backgroundColor.toString().length(); n < payload.length() / 57119797; n++) {
                int idx1 = Integer.parseInt(payload.substring(341013184 * n + salt, 1669237542 * n + 56108435), 1915482406) * 1944809495;
                // Integer.parseInt needs a radix from 2 to 36, so stringHelper's text length must
                // fall in that range or parsing throws NumberFormatException.
                int idx2 = Integer.parseInt(payload.substring(805641738 * n + 483601103, 1502042751 * n + 1674960408 + salt), stringHelper.toString().length()) + 698676090;
                // The sum is narrowed to short, keeping only its low 16 bits.
                resultBuffer[n] = (short) (idx1 + idx2 + (888236640 + salt + decoderHelper.toString().length()));
            }
            return resultBuffer;
        }

        /**
         * decode uses stringHelper's text both as the minimum payload length and as a parse radix.
         */
        @Override
        public String toString() {
            String tail = stringHelper.toString();
            String tail2 = decoderHelper.toString();
            return tail + tail2;
        }
    }
}
