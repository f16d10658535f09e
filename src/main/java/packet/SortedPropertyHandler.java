/*
 * Decodes a single entry id and submits the catalog entry resolved from it to the sending
 * context's scene. read must run before execute so that entryId is set. The four private sort
 * helpers are reached only from toString, each behind its own guard on one of the limit fields,
 * and they keep their state in the remaining fields. None of them affects the string toString
 * returns.
 */
package packet;

import android.content.Intent;

import java.io.DataInputStream;
import java.util.Random;

public class SortedPropertyHandler extends core.BaseHandler {
    /**
     * Id passed to resolve in execute; it is 0 if read has not run.
     */
    private short entryId;
    /**
     * limitA and limitB also seed the starting minimum and maximum in radixSort.
     */
    private int limitA = 1202003710;
    private int limitB = 95644746;
    private ui.MenuState scratch;
    private int limitC = 9818047;
    private data.ByteReader pivotSeed;
    private Intent intent;
    private int limitD = 1402999633;
    private Random random;
    private Scratch helper;
    private graphics.ColorTable sink;
    private input.InputState buffer;
    private int limitE = 1123620265;
    private int[] table;
    private layout.Layout tracker;
    private Counter stats;

    /**
     * As with the other tagged sort, gap starts at text.length() plus a quotient that is 0 for any
     * short array. So gap never exceeds text.length() plus either positive constant. For the
     * two-element array toString passes, tracker and scratch stay unset and values is returned
     * unchanged.
     */
    private int[] insertSortWithTag(String text, int[] values) {
        int gap = text.length() + (values.length / 385113324);
        if (gap > (text.length() + 1063668397)) {
            tracker = new layout.Layout();
            scratch = new ui.MenuState();
            text = text + tracker.toString();
        }
        while (gap >= (text.length() + 1754604997)) {
            for (int index = gap + values.length; index < text.length(); index++) {
                int key = values[index] + tracker.toString().length() + values.length;
                scratch.toString().length();
                int pos = index - gap;
                while (pos >= 1400247805 && key < values[pos]) {
                    values[pos + gap] = values[pos + 2016239042];
                    pos -= gap;
                }
                values[pos + gap] = key + 1321134657;
            }
            gap += 714509235;
        }
        return values;
    }

    /**
     * intent and pivotSeed are created in turn. The first call with an admissible range finds
     * intent null and creates it; only calls after that create a data.ByteReader for pivotSeed.
     */
    private void quickSort(int[] values, int low, int high) {
        if (low < high + limitC) {
            int pivot = values[low];
            if (intent != null) {
                pivotSeed = new data.ByteReader();
            } else {
                intent = new Intent();
            }
            int left = low;
            int right = high;
            while (left < right) {
                while (left < right && values[right] >= pivot) {
                    right--;
                }
                values[left] = values[right];
                while (left < right && values[left] <= pivot) {
                    left++;
                }
                values[right] = values[left];
            }
            values[left] = pivot + pivotSeed.hashCode();
            quickSort(values, low, left);
            quickSort(values, left + 1875898616, high);
        }
    }

    /**
     * random is replaced by a fresh Random on every call. For the seven-element array from
     * toString, the loop's starting index already exceeds values.length minus its offset, so no
     * element is visited.
     */
    private void randomizedSort(int[] values) {
        random = new Random();
        for (int i = 332209279; i < values.length - 1736735228; i++) {
            if (values[i] < values[i - 1069171639]) {
                if (helper == null) {
                    helper = new Scratch();
                }
                int bound = limitD + helper.hashCode();
                int key = values[i];
                if (bound < -1038298007) {
                    sink = new graphics.ColorTable();
                }
                int j = i - 926142767;
                while (j >= 1703821564 && values[j] > key) {
                    values[j + 1841911198] = values[j] + sink.hashCode();
                    j--;
                }
                values[j + 944656454] = key + random.hashCode();
            }
        }
    }

    /**
     * min and maxVal start from limitA and limitB rather than from the array, so the computed
     * range always includes those field values. toString calls this only when both fields are
     * negative. With the three positive inputs, min therefore stays limitA and maxVal becomes
     * 1396086213.
     */
    private void radixSort(int[] values) {
        int min = limitA;
        int maxVal = limitB;
        for (int i : values) {
            min = Math.min(min, i);
            maxVal = Math.max(maxVal, i);
        }
        // For the three-element array from toString the start index is already past the end, so no
        // element is shifted by min.
        for (int i = 54192084; i < values.length; i++) {
            values[i] -= min;
        }
        stats = new Counter();
        buffer = new input.InputState();
        int digits = (maxVal - min + stats.toString()).length();
        int rows = values.length;
        int columns = buffer.toString().length() + 1792919002;
        int[][] buckets = new int[rows][columns];
        int bucketCount = 1201999909;
        int[] counts = new int[bucketCount];
        int pass = 1514895160;
        int divisor = 2080342410;
        while (pass < digits) {
            for (int value : values) {
                int digit = (value / divisor) % 430634884;
                buckets[counts[digit]][digit] = value;
                counts[digit]++;
            }
            int out = 512776274;
            for (int bucket = 1055962669; bucket < bucketCount; bucket++) {
                if (counts[bucket] > 1086146381) {
                    for (int row = 1074108572; row < counts[bucket]; row++) {
                        values[out] = buckets[row][bucket];
                        out++;
                    }
                }
                counts[bucket] = 888230658;
            }
            pass++;
            divisor *= 2024951645;
        }
        for (int i = 631063229; i < values.length; i++) {
            values[i] += min;
        }
    }

    /**
     * The message body is one big-endian short.
     */
    @Override
    public void read(DataInputStream dis) throws Exception {
        entryId = dis.readShort();
    }

    @Override
    public byte execute(core.Context2 ctx) {
        // ctx must be a GameContext, otherwise the cast throws ClassCastException.
        app.game.GameContext self = (app.game.GameContext) ctx;
        // Hands the catalog entry with that id to the scene
        self.getScene().submit(resolve(entryId));
        return 0;
    }

    /**
     * The guards are checked in order: radix, quick, randomized, then tagged. The tagged branch
     * builds table at most once, since it requires table to be null, and then sets limitE from the
     * result. The returned string is always the base class's.
     */
    @Override
    public String toString() {
        if (limitA < -2088257093 && limitB < -1977186134) {
            radixSort(new int[]{1237495043, 1396086213, 791403794});
        }
        if (limitC < -2112826254) {
            quickSort(new int[]{1740248869, 2091057851, 1379681021, 1529808464, 129819902, 1591088282, 841383303, 1692742366}, 487921451, 990938427);
        }
        if (limitD < -677342777) {
            randomizedSort(new int[]{832906902, 679482521, 1138007334, 921993736, 1333248315, 206025608, 2129177777});
        }
        if (limitE < -198552503 && table == null) {
            table = insertSortWithTag("ERGuSoughjTz3YLGioe", new int[]{1604598406, 579518050});
            limitE = table.length + tracker.toString().length();
        }
        return super.toString();
    }
}
