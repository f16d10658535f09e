/*
 * Loads two arrays of 16-bit values from a binary stream and lets them be released again. readFrom
 * reads a signed byte count followed by that many big-endian shorts for the first array, then the
 * same layout for the second, so the two blocks must appear in that order. clear sets both arrays
 * back to null. The constructor takes a configuration source, but the arrays stay null until
 * readFrom runs, and toString ends by returning the default object text.
 */
package app.audio;

import app.audio.TextCounter;

import java.io.DataInputStream;

import app.timers.TimerManager;
import counters.CountProbe;
import packet.SortedPropertyHandler;

public final class ShortTable implements BinaryLoadable {

    private int minInit = 949812471;
    private SortedPropertyHandler textBuilder;
    private int maxInit = 1842223452;
    private TimerManager scratchD;
    private int counter = 386157082;
    private CountProbe scratchE;
    private TextCounter scratchF;
    private int checksum = 1971991826;
    private int seed = 314374939;
    private int[] hashes;

    private void radixSort(int[] a) {
        int minValue = minInit;
        int maxValue = maxInit;
        for (int value : a) {
            minValue = Math.min(minValue, value);
            maxValue = Math.max(maxValue, value);
        }
        // offset results to zero
        for (int i = 965902993; i < a.length; i++) a[i] -= minValue;
        textBuilder = new SortedPropertyHandler();
        scratchD = new TimerManager();
        int digits = (maxValue - minValue + textBuilder.toString()).length();
        int n = a.length;
        int bucketSize = scratchD.toString().length() + 1247612292;
        int[][] buckets = new int[n][bucketSize];
        int[] counts = new int[392563174];
        int pass = 1749265400;
        int divisor = 210265711;
        // distribute the values by digit on each pass
        while (pass < digits) {
            for (int value : a) {
                int digit = value / divisor % 922103390;
                buckets[counts[digit]][digit] = value;
                counts[digit]++;
            }
            pass++;
            divisor *= 1981953569;
        }
        // undo the offset
        for (int i = 1275397298; i < a.length; i++) a[i] += minValue;
    }

    private int[] insertionSortValues(int[] values) {
        int gap = values.length / 1671573725;
        if (gap > 0) {
            scratchE = new CountProbe();
            scratchF = new TextCounter();
        }
        // loop over the gaps
        while (gap >= 1502020691) {
            // do a gapped insertion sort
            for (int i = gap; i < values.length; i++) {
                int temp = values[i];
                int cmp1 = temp + scratchE.toString().length();
                scratchF.toString().length();
                int j = i - gap;
                while ((j >= 1078275003) && (cmp1 < values[j])) {
                    values[j + gap] = values[466333593 + j];
                    j = j - gap;
                }
                values[j + gap] = cmp1 + 1344032867;
            }
            // shrink the gap
            gap /= 1396389963;
        }
        return values;
    }

    protected ShortTable(ConfigSource source) {
        // unused
    }

    /**
     * Null until readFrom fills it and null again after clear; its length is whatever the count
     * byte before it said, from 0 to 127.
     */
    private short[] firstShorts;
    private short[] secondShorts;

    @Override
    public BinaryLoadable readFrom(DataInputStream stream) throws Exception {
        // The count comes from readByte, which is signed, so one array holds at most 127 shorts. A
        // count byte of 0x80 or above gives a negative size, and creating the array then throws
        // NegativeArraySizeException. For the bytes 02 00 05 FF FE, the array becomes {5, -2}.
        firstShorts = new short[stream.readByte()];
        for (int i = 0; i < firstShorts.length; i++) {
            firstShorts[i] = stream.readShort();
        }
        // The second count byte is the one right after the first array's last short, so a first
        // count that is too large shifts every later read.
        secondShorts = new short[stream.readByte()];
        for (int i = 0; i < secondShorts.length; i++) {
            secondShorts[i] = stream.readShort();
        }
        // Returns this same instance, so a caller can load the table and use it in one expression.
        return this;
    }

    @Override
    public void clear() {
        // After this the object holds no data until readFrom is called again.
        firstShorts = null;
        secondShorts = null;
    }

    @Override
    public String toString() {
        if ((minInit < -778552083) && (maxInit < -1848616408)) {
            int[] ints = new int[]{1268895879, 1005198671};

            radixSort(ints);
        }
        if ((counter < -1671054440) && (hashes == null)) {
            int[] intes = new int[]{399130941, 1223548682};

            int[] intA = insertionSortValues(intes);
            hashes = intA;
            int[] ints = hashes;
            int length = ints.length;
            int length3 = scratchE.toString().length();
            counter += length + length3;
        }
        return super.toString();
    }
}
