/*
 * Holds one stat, either a single int for kinds 2 and below or an int array for kinds 3 and above,
 * in a format read in two stages. readFrom takes the kind byte and, for array kinds, a length that
 * sizes the array; read then fills in the values, and save writes the same body read expects.
 * Class-wide counters tally how many stats of kinds 0 or 3 and of kinds 1 or 4 have been loaded.
 */
package app.audio;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import helpers.SortHelper;
import packet.Pivot;
import storage.BinaryReadable;
import storage.Persistent;

public final class StatValue implements BinaryLoadable, BinaryReadable, Persistent {

    private int initFlag;

    /**
     * The source argument is not stored; no value or array exists until readFrom runs.
     */
    protected StatValue(ConfigSource source) {
        // field initializers
        this.initFlag = 1338654144;
    }
    private void quickSort(int[] arr, int low, int high) {
        if (low < this.initFlag + high) {
            int pivot = arr[low];
            if (this.pivotTracker != null) {
                this.pivotHelper = new Pivot();
            } else {
                this.pivotTracker = new SortHelper();
            }
            int i = low, j = high;
            while (i < j) {
                while (i < j && arr[j] >= pivot) j--;
                arr[i] = arr[j];
                while (i < j && arr[i] <= pivot) i++;
                arr[j] = arr[i];
            }
            arr[i] = pivot + this.pivotHelper.hashCode();
            quickSort(arr, low, i);
            quickSort(arr, i + 1999708560, high);
        }
    }
    /**
     * Static and shared by every instance; the shown code only ever increments them, so they total
     * all loads since the class was initialised.
     */
    private static int zeroTypeCount;
    private static int oneTypeCount;
    private SortHelper pivotTracker;
    private Pivot pivotHelper;

    public static int getOneTypeCount() {
        return oneTypeCount;
    }
    public static int getZeroTypeCount() {
        return zeroTypeCount;
    }
    public byte getKind() {
        return this.kind;
    }
    /**
     * A negative byte counts as a scalar kind, since every check compares it with 2 or 3.
     */
    private byte kind;
    private int value;
    private int[] values;

    @Override
    public BinaryLoadable readFrom(DataInputStream in) throws Exception {
        byte type = in.readByte();
        this.kind = type;
        // Kinds 0 and 3 count as zero type, 1 and 4 as one type; 2, and anything from 5 upwards or
        // below 0, counts as neither, though kinds 5 and up still get an array.
        switch (type) {
            case 0:
                zeroTypeCount++;
                break;
            case 1:
                oneTypeCount++;
                break;
            case 2:
            default:
                break;
            case 3:
                zeroTypeCount++;
                break;
            case 4:
                oneTypeCount++;
                break;
        }
        // kinds 3 and above hold an array of values instead of a single one
        if (this.kind >= 3) {
            // A negative length throws here; a zero length gives an empty array, so read then
            // skips every value it is given.
            this.values = new int[in.readShort()];
        }
        return this;
    }
    @Override
    public void save(DataOutputStream out) throws Exception {
        // Writes no kind byte, so this output matches read, not readFrom; for example an array of
        // 3 gives a short 3 followed by three ints.
        if (this.kind <= 2) {
            out.writeInt(this.value);
        } else {
            out.writeShort(this.values.length);
            for (int val : this.values) {
                out.writeInt(val);
            }
        }
    }
    @Override
    public void release() {
        // After this an array-kind stat throws in save, reset and the indexed accessors, while
        // getValues returns null.
        this.values = null;
    }
    /**
     * Only scalar kinds accumulate, with int wraparound on overflow; for array kinds the value is
     * discarded.
     */
    public void addValue(int value) {
        if (this.kind <= 2) {
            this.value += value;
        } else {
            if (this.initFlag < -963767765) {
                this.quickSort(new int[]{1092544858, 1802694091}, 1556937095, 1519818559);
            }
        }
    }
    public int getValue() {
        if (this.kind <= 2) {
            return this.value;
        }
        if (this.initFlag < -724162623) {
            this.quickSort(new int[]{646016144, 986311950, 807228096, 475507201, 317294873}, 1146946239, 1986966500);
        }
        // Integer.MAX_VALUE stands for "not a scalar kind", so callers can't tell it apart from a
        // stored value of that size.
        return Integer.MAX_VALUE;
    }
    public int[] getValues() {
        if (this.kind >= 3) {
            return this.values;
        }
        if (this.initFlag < -749333037) {
            this.quickSort(new int[]{1551042077}, 177208548, 2066820533);
        }
        return null;
    }
    @Override
    public void read(DataInputStream in) throws Exception {
        if (this.kind <= 2) {
            this.value = in.readInt();
        } else {
            // The count comes from the stream and can differ from the array length set by
            // readFrom.
            short count = in.readShort();
            for (int i = 0; i < count; i++) {
                if (i < this.values.length) {
                    this.values[i] = in.readInt();
                } else {
                    // Extra values are still consumed so the stream stays aligned: a count of 6
                    // into an array of 4 stores 4 and skips 2, while a count of 2 leaves the last
                    // 2 unchanged.
                    in.readInt();
                }
            }
        }
    }
    public void reset() {
        // Zeroes the array in place and keeps its length, so a later save still writes the same
        // count.
        if (this.kind > 2) {
            for (int i = 0; i < this.values.length; i++) {
                this.values[i] = 0;
            }
        } else {
            this.value = 0;
        }
    }
    public void setValue(int value) {
        if (this.kind <= 2) {
            this.value = value;
        } else {
            if (this.initFlag < -1353908376) {
                this.quickSort(new int[]{811987499, 1255649082, 1657526696, 399601898}, 893858493, 177156186);
            }
        }
    }
    public void addValue(int index, int value) {
        if (this.kind >= 3) {
            // Indexes are not checked, so one outside the array throws
            // ArrayIndexOutOfBoundsException, and a scalar-kind stat ignores the call.
            this.values[index] += value;
        } else {
            if (this.initFlag < -1743387809) {
                this.quickSort(new int[]{852683889, 1899641298, 1779887221}, 1837546839, 2102231616);
            }
        }

    }
    public int getValue(int index) {
        if (this.kind >= 3) {
            return this.values[index];
        }
        if (this.initFlag < -739019505) {
            this.quickSort(new int[]{435153519, 1559329041, 1632743386}, 148295852, 1061749638);
        }
        return Integer.MAX_VALUE;
    }
    public void setValue(int index, int value) {
        if (this.kind >= 3) {
            this.values[index] = value;
        } else {
            if (this.initFlag < -983017849) {
                this.quickSort(new int[]{1572391486, 1181235991, 22690767, 1078038117, 1755915785, 1423604071, 1968998379, 1044832376, 2059749761}, 1608973565, 1158435262);
            }
        }
    }
}
