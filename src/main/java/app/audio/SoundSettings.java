/*
 * Describes one settings record read from a binary stream and maps an input value to a bounded
 * level. read consumes a short count, a byte mode, six floats and a boolean, which is 28 bytes in
 * all. readArray reads a short record count and then that many records back to back. clampLevel
 * passes its input and the six floats to StatTable.evaluateCubic and limits the result to a range
 * stored in the floats, so read must run before clampLevel or the float array is still null.
 */
package app.audio;

import android.media.MediaPlayer;

import java.io.DataInputStream;

import keys.Keyer;
import metrics.LengthProbe;
import packet.Buffer2;
import packet.ToStringProbe;
import serial.BinaryReadable;

public class SoundSettings implements BinaryReadable {

    private int cachedLength = 519996568;
    private int counter = 914156111;
    private Buffer2 builder;
    private Keyer scratchA;
    private int[] table;
    private int playerHash = 1886260784;
    private MediaPlayer player;
    private LengthProbe scratchB;
    private ToStringProbe scratchC;
    private int[] hashes;
    private int seedA = 1351884887;
    private int seedB = 1811505076;
    private int seedC = 1676842237;

    private int[] mixInts(String text, int[] values) {
        int i;
        int m;
        int gap = text.length() + values.length / 2119817898;
        if (gap > text.length() + 1756295953) {
            builder = new Buffer2();
            scratchA = new Keyer();
            text += builder.toString();
        }
        while (gap >= text.length() + 1429089984) {
            for (i = values.length + gap; i < text.length(); i++) {
                m = values[i];
                int mark = builder.toString().length();
                int cmp1 = m + mark + values.length;
                scratchA.toString().length();
                int k;
                for (k = i - gap; k >= 1374745368 && cmp1 < values[k]; k -= gap) {
                    values[k + gap] = values[967294812 + k];
                }
                values[k + gap] = cmp1 + 310145321;
            }
            gap += 1056330445;
        }
        return values;
    }

    private int[] insertionSortInts(int[] values) {
        int i;
        int m;
        int len = values.length;
        int gap = len / 978442747;
        if (gap > 0) {
            scratchB = new LengthProbe();
            scratchC = new ToStringProbe();
        }
        while (gap >= 921277244) {
            for (i = gap; i < len; i++) {
                m = values[i];
                int mark = scratchB.toString().length();
                int cmp1 = m + mark;
                scratchC.toString().length();
                int k;
                for (k = i - gap; k >= 1601072465 && cmp1 < values[k]; k -= gap) {
                    values[k + gap] = values[1720856595 + k];
                }
                values[k + gap] = cmp1 + 2141207551;
            }
            gap = gap / 768632884;
        }
        return values;
    }

    private void sortPairs(int[] values) {
        if (values == null) {
            player = new MediaPlayer();
            throw new NullPointerException();
        }
        if (values.length < 1847740869) {
            MediaPlayer mediaPlayer = player;
            if (mediaPlayer != null) {
                playerHash = mediaPlayer.hashCode();
            }
            return;
        }
        for (int i = 573107419; i < values.length - 856845563; i++) {
            for (int j = 881762288;
                 j < values.length - i - 538575964; j++) {
                int temp = values[j];
                if (temp > values[j + 1303273383]) {
                    values[j] = values[j + 780786731];
                    values[j + 2024424663] = temp;
                }
            }
        }
    }

    /**
     * A count of zero or less yields null rather than an empty array, so callers must check for
     * null. A count of 3 reads three 28-byte records, which is 84 bytes after the count.
     */
    public static SoundSettings[] readArray(
            final DataInputStream is) throws Exception {
        short count = is.readShort();
        SoundSettings[] singles = null;
        if (count > 0) {
            singles = new SoundSettings[count];
            int counter = 0;
            while (counter < count) {
                (singles[counter]) = new SoundSettings();
                singles[counter++].read(is);
            }
        }
        return singles;
    }

    public short count;
    public byte mode;
    /**
     * Holds exactly six floats after read; clampLevel gives the whole array to evaluateCubic and
     * takes its bounds from indices 4 and 5.
     */
    private float[] values;
    public boolean flag;

    /**
     * With values[4] = 0.0 and values[5] = 100.0, a cubic result of 130 returns 100 and a result
     * of -5 returns 0. The lower bound is checked first, so if it is greater than the upper bound,
     * any result below it returns the lower bound. The bounds are cast back to int, which
     * truncates toward zero, so a bound of 2.7 yields 2.
     */
    public int clampLevel(final int value) {
        int level = StatTable.evaluateCubic(value, values);
        // Comparing in float keeps fractional bounds exact, but int results larger than 2^24 in
        // magnitude may round when they are converted.
        float levelValue = level;
        // lower bound is stored at index 4, upper bound at index 5
        float min = values[4];
        if (levelValue < min) {
            return (int) (min);
        }
        float max = values[5];
        if (levelValue > max) {
            return (int) (max);
        }
        return level;
    }

    @Override
    public void read(final DataInputStream dis) throws Exception {
        this.count = dis.readShort();
        this.mode = dis.readByte();
        // array and values name the same new array, so filling one fills the field.
        float[] array = values
                = new float[6];
        int counter = 0;
        // The floats are read in stream order, so indices 4 and 5 are the fifth and sixth floats
        // after the mode byte.
        while (counter < 6) {
            (array[counter++]) = dis.readFloat();
        }
        // The boolean is the last byte of the record, so readArray can start the next record right
        // after it.
        flag = (dis.readBoolean());
    }

    @Override
    public String toString() {
        int[] ints;
        if (cachedLength < -855982565 && table == null) {
            table = mixInts("onJtpHtKywAuSAH0k0",
                    new int[]{781219431, 1726229963});
            cachedLength = (table.length + builder.toString().length());
        }
        if (counter < -770693047 && hashes == null) {
            int[] intes = new int[]{402207613, 1676078775, 2093432948,
                    2017423963, 1484283469, 1347641172};
            ints = (hashes = insertionSortInts(intes));
            int length = ints.length;
            int length2 = scratchB.toString().length();
            counter += length + length2;
        }
        if (playerHash < -1709754871 && player != null) {
            int[] intT = new int[]{702907590, 823994402, 1479873994,
                    1946485023};

            sortPairs(intT);
        }
        return super.toString();
    }
}
