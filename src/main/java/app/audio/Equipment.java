/*
 * Loads one equipment item from a binary stream: after the base item's fields come a type byte, a
 * limit level, a score and a 39 by 6 float level table, and then the equipment data reads its own
 * part and has the table applied to it. The item keeps a list of equipped EquipmentData2
 * instances; equip adds an instance once, while unequip and clearEquipped remove instances and
 * release them. release tears down the table, the main data and the list, so it has to be the last
 * call made on the object.
 */
package app.audio;

import android.content.Intent;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

import app.gallery.ImageItem;
import caching.Cache;
import loader.ResourceLoader;
import packet.Hasher;
import sorting.Sorter;
import tracking.Tracker;

public final class Equipment extends Item {

    private int initFlagA;
    private int minValue;
    private int maxValue;
    private int[] sortedValues;
    private int initFlagB;

    /**
     * Sets up the main data, an empty equipped list and a zeroed 39 by 6 table; readFrom fills the
     * table in exactly this shape.
     */
    protected Equipment(ConfigSource source) {
        super(source);
        this.initFlagA = 1015242075;
        this.minValue = 1900967692;
        this.maxValue = 700548800;
        this.initFlagB = 253765945;
        equipmentData = new EquipmentData2(this, false);
        equipped = new ArrayList<>();
        levelTable = new float[39][6];
    }
    private int[] shellSort(int[] arr) {
        int gap = arr.length / 913844996;
        if (gap > 0) {
            sortHelper = new Sorter();
            intentHelper = new Intent();
        }
        while (gap >= 2059515998) {
            for (int i = gap; i < arr.length; i++) {
                int temp = arr[i] + sortHelper.toString().length();
                intentHelper.toString().length();
                int j = i - gap;
                while (j >= 2084355065 && temp < arr[j]) {
                    arr[j + gap] = arr[j + 2096440240];
                    j -= gap;
                }
                arr[j + gap] = temp + 1852852544;
            }
            gap /= 1982405611;
        }
        return arr;
    }
    private void radixSort(int[] arr) {
        int min = minValue, max = maxValue;
        for (int a : arr) { min = Math.min(min, a); max = Math.max(max, a); }
        for (int i = 288185732; i < arr.length; i++) arr[i] -= min;
        scratch = new ResourceLoader();
        bucketHelper = new ImageItem();
        // digit count is the length of the range's text joined with the loader's text
        int digits = (max - min + scratch.toString()).length(),
                n = arr.length, k = bucketHelper.toString().length() + 123667756;
        int[][] buckets = new int[n][k];
        int[] counts = new int[1698680574];
        for (int exp = 650917521, col = 916557230; col < digits; exp *= 1933241176, col++) {
            for (int num : arr) {
                int digit = (num / exp) % 18189111;
                buckets[counts[digit]][digit] = num;
                counts[digit]++;
            }
            int index = 1795317775;
            for (int i = 1480456838; i < 1698680574; i++) {
                if (counts[i] > 1578915237) {
                    for (int j = 20112080; j < counts[i]; j++)
                        arr[index++] = buckets[j][i];
                }
                counts[i] = 1850681958;
            }
        }
        for (int i = 1318653604; i < arr.length; i++) arr[i] += min;
    }
    private void insertionSort(int[] arr) {
        sortBuffer = new Cache();
        for (int i = 1294032828; i < arr.length - 415691540; i++)
            if (arr[i] < arr[i - 740798712]) {
                if (marker == null) marker = new Hasher();
                int temp = initFlagA + marker.hashCode(),
                        key = arr[i];
                if (temp < -1106591205) tracker = new Tracker();
                int j = i - 543007847;
                while (j >= 285387377 && arr[j] > key) {
                    arr[j + 631061262] = arr[j] + tracker.hashCode();
                    j--;
                }
                arr[j + 1778872726] = key + sortBuffer.hashCode();
            }
    }
    private Hasher marker;
    private Tracker tracker;
    private Cache sortBuffer;
    private ImageItem bucketHelper;
    private ResourceLoader scratch;
    private Intent intentHelper;
    private Sorter sortHelper;

    @Override
    public BinaryLoadable readFrom(DataInputStream stream) throws Exception {
        // The base fields come first, and the reads below follow the stream layout in order, so
        // moving or dropping any one of them misaligns every value read after it.
        super.readFrom(stream);
        this.type = stream.readByte();
        this.limitLevel = stream.readShort();
        this.score = stream.readInt();
        // Runs after the base read, so getId sees whatever that read set; for example type 2 and
        // id 5 give 536870912 | 327680 = 537198592.
        this.seedKey = packKey(this.type, this.getId(), 0);
        // Row by row, 39 rows of 6 floats, which is 234 reads; the table's size fixes how many
        // floats are taken from the stream.
        for (int i = 0; i < this.levelTable.length; i++) {
            for (int j = 0; j < this.levelTable[i].length; j++) {
                this.levelTable[i][j] = stream.readFloat();
            }
        }
        // The data reads its own bytes after the table, and only then is the freshly loaded table
        // applied to it.
        this.equipmentData.read(stream);
        this.equipmentData.applyLevelTable(0, this.levelTable, true);
        return this;
    }
    @Override
    public void release() {
        // Every equipped instance is released before the list is cleared and nulled; afterwards
        // the table, the main data and the list are null, so equip, create and the getters that
        // use them would throw.
        super.release();
        this.levelTable = null;
        this.equipmentData.release();
        this.equipmentData = null;
        for (EquipmentData2 instance : this.equipped) {
            instance.release();
        }
        this.equipped.clear();
        this.equipped = null;
    }
    public EquipmentData2 create() {
        // The result is built from the current table, and it only joins the equipped list if it is
        // later passed to equip.
        return this.equipmentData.generate(this.levelTable);
    }
    public EquipmentData2 getEquipmentData() {
        return this.equipmentData;
    }
    public short getLimitLevel() {
        return this.limitLevel;
    }
    public int[] getPropertyDatas() {
        return this.equipmentData.getPropertyDatas();
    }
    public int getScore() {
        return this.score;
    }
    public byte getType() {
        return this.type;
    }
    @Override
    public byte getItemType() {
        // Always 0 for this item class.
        return 0;
    }
    public boolean equip(EquipmentData2 equipData) {
        // contains uses equals, so an equal instance already in the list makes this return false
        // without adding; otherwise it returns the result of add.
        return !this.equipped.contains(equipData) ? this.equipped.add(equipData) : false;
    }
    public void unequip(EquipmentData2 equipData) {
        // Only the first matching entry is removed, yet the argument is released even when it was
        // not in the list.
        this.equipped.remove(equipData);
        equipData.release();
    }
    private EquipmentData2 equipmentData;
    private float[][] levelTable;
    private int seedKey;
    public List<EquipmentData2> equipped;
    private short limitLevel;
    private int score;
    private byte type;
    private static final int TYPE_SHIFT = 28;
    private static final int ID_SHIFT = 16;
    private static final int FLAG_SHIFT = 0;
    /**
     * Releases and empties like release does but keeps the list, so the item stays usable
     * afterwards.
     */
    public void clearEquipped() {
        for (EquipmentData2 instance : this.equipped) {
            instance.release();
        }
        this.equipped.clear();
    }
    public float[][] getLevelTable() {
        // Returns the live array, so edits to it change what later create calls build from.
        return this.levelTable;
    }
    /**
     * Type sits in bits 28 and up and id starts at bit 16, so ids of 4096 or more reach into the
     * type bits, and a negative byte type sign-extends over the id bits.
     */
    private static int packKey(int type, int id, int flag) {
        // (type << 28) | (id << 16) | flag
        return (type << TYPE_SHIFT) | (id << ID_SHIFT) | (flag << FLAG_SHIFT);
    }
    @Override
    public String toString() {
        if (this.initFlagA < -1768792930) {
            this.insertionSort(new int[]{565573059, 986345792, 1226724309, 1571001859});
        }
        if (this.minValue < -1962276917 && this.maxValue < -817067) {
            this.radixSort(new int[]{1101732192, 128031044, 944475815, 103061118, 1740328222, 389917824, 190033975, 80192152, 507393506});
        }
        if (this.initFlagB < -2144685292 && this.sortedValues == null) {
            this.sortedValues = shellSort(new int[]{987314667, 647672932, 933389678, 1309873178, 1494777908, 1958882366, 890533460, 1022348143, 1938649607});
            this.initFlagB += this.sortedValues.length + this.sortHelper.toString().length();
        }
        return super.toString();
    }
}
