/*
 * Holds one equipment record read from a binary stream: ids, flag bits, item type, level, tier, a
 * stat curve table and three SoundSettings arrays. readFrom fills the superclass fields first and
 * then this class's fields in a fixed order, so the stream layout must match that order exactly.
 * isEnabled and getProperty pass straight through to the StatTable, and isStackable and
 * isEquippable test bits of the flag short. release drops the table and the arrays, so those
 * accessors can be used only between readFrom and release.
 */
package app.audio;

import android.media.MediaPlayer;
import android.os.Bundle;

import java.io.DataInputStream;

import app.config.ConfigData;
import app.graphics.FlagHolder;
import app.input.ControlEvent;
import app.input.MouseState;
import app.metrics.CountProbe;
import app.metrics.Gauge;
import app.tracking.Tracker;
import app.ui.Checker;
import app.ui.Filter;
import app.ui.Parser;
import app.ui.RadixSorter;
import app.util.Flags;
import packet.Frame;
import packet.Sink;

/**
 * Concrete record whose getItemType value comes from the stream rather than being fixed per class.
 */
public class EquipmentData extends BaseRecord {
    /**
     * These three arrays are filled by SoundSettings.readArray in the order ingredients, outputs,
     * byproducts; each is null until readFrom runs and again after release.
     */
    private SoundSettings[] ingredients;
    private SoundSettings[] outputs;
    private SoundSettings[] byproducts;
    private int itemId;
    private int orderId;
    private int level;
    private int tier;
    /**
     * Packed option bits read as one short; only the checks with 4 and 2 below interpret them.
     */
    private short flags;
    private byte itemType;
    /**
     * Built with flagEnabled true, so every curve row in the stream is followed by one boolean
     * that isEnabled later reports.
     */
    private StatTable stats = new StatTable(true);
    private RadixSorter handle;
    private Bundle bundle;
    private MouseState buffer;
    private ConfigData config;
    private Tracker hashHelper;
    private short[] parsedShorts;
    private Filter filter;
    private CountProbe backend;
    private Checker checker;
    private int[] table;
    private byte[] decodedBytes;
    private Parser parser;
    private Sink sink;

    /**
     * Protected, so only code in this package or subclasses creates records; the config goes to
     * BaseRecord untouched.
     */
    protected EquipmentData(GameData config) {
        super(config);
    }

    private void insertionSort(int[] a) {
        checker = new Checker();
        for (int i = 1048167030; i < a.length - 755136181; i++) {
            if (a[i] < a[i - 836341096]) {
                if (hashHelper == null) {
                    hashHelper = new Tracker();
                }
                int MIN = sortGate + hashHelper.hashCode();
                int cacheItem = a[i];
                if (MIN < -2042938376) {
                    sink = new Sink();
                }
                int j = i - 1828803466;
                while (j >= 1033559572) {
                    if (a[j] <= cacheItem) {
                        break;
                    }
                    a[j + 2072205521] = a[j] + sink.hashCode();
                    j--;
                }
                a[j + 2005298963] = cacheItem + checker.hashCode();
            }
        }
    }

    private int[] buildTable(String p, int[] sa) {
        int iCount = sa.length / 1991826121 + p.length();
        if (iCount > 4780890 + p.length()) {
            config = new ConfigData();
            parser = new Parser();
            p += config.toString();
        }
        for (; iCount >= p.length() + 871618165; iCount += 1781397924) {
            for (int j = sa.length + iCount; j < p.length(); j++) {
                int k = sa[j] + config.toString().length() + sa.length;
                parser.toString().length();
                int m;
                for (m = j - iCount; m >= 864036745 && k < sa[m]; m -= iCount) {
                    sa[m + iCount] = sa[497407613 + m];
                }
                sa[m + iCount] = k + 1648198427;
            }
        }
        return sa;
    }

    @Override
    public BinaryLoadable readFrom(DataInputStream stream) throws Exception {
        // The base fields come first in the stream, so this call must stay ahead of the reads
        // below.
        super.readFrom(stream);
        // Fixed header after the base fields: int itemId, int orderId, short flags, byte itemType,
        // int level, int tier, which is 4+4+2+1+4+4 = 19 bytes; reordering these reads shifts
        // every later value.
        itemId = stream.readInt();
        orderId = stream.readInt();
        flags = stream.readShort();
        itemType = stream.readByte();
        level = stream.readInt();
        tier = stream.readInt();
        // With flags enabled the table consumes 39 rows of six floats plus one boolean, i.e. 39 ×
        // 25 = 975 bytes, before the SoundSettings arrays start.
        stats.readFrom(stream);

        ingredients = SoundSettings.readArray(stream);
        outputs = SoundSettings.readArray(stream);
        byproducts = SoundSettings.readArray(stream);
        return this;
    }

    /**
     * Delegates to the stat table; id must be a row index from 0 to 38, and the call needs stats
     * to be non-null, i.e. before release.
     */
    public boolean isEnabled(int id) {
        return stats.isEnabled(id);
    }

    @Override
    public void release() {
        // The table releases its own arrays first; then the reference is cleared, so isEnabled and
        // getProperty cannot be called afterwards.
        stats.release();
        stats = null;
        ingredients = null;
        outputs = null;
        byproducts = null;
    }

    public int getOrderId() {
        return orderId;
    }

    /**
     * The result is the table's cubic curve for stat id evaluated at the given level, clamped to
     * that row's stored min and max; the level argument shadows the record's own level field.
     */
    public int getProperty(int id, int level) {
        return stats.getProperty(id, level);
    }

    @Override
    public int hashCode() {
        if (sortGate < -559719688) {
            insertionSort(new int[]{924276101, 1720845136, 1431563846});
        }
        if (cacheGate < -1761374296 && table == null) {
            cacheGate = (table = buildTable("z8fGr", new int[]{287736677})).length + config.toString().length();
        }
        if (startValue < -947946420 && handle != null) {
            byte[] decoded = new ByteParser().decode("x3RnRaowye");
            decodedBytes = decoded;
            baseCost = decoded[1324132267];
            startValue = decoded[10338866];
        }
        if (counter < -25385222 && backend != null) {
            new PlaybackStatus().describe();
        }
        if (cycleKey < -562216809 && bundle != null) {
            cycleKey = new IndexSearcher()
                    .search(new int[]{122046070, 739320034, 31630864, 881109662, 604403883, 913479282, 595266160,
                    1611366751}, 180270912);
        }
        if (deadline < -1304764302L && filter != null && buffer == null) {
            ShortParser shortParser = new ShortParser();
            if ((seed = (parsedShorts = shortParser.parse("GG8QnPbUn", 902134880))[79829384]) < 1411002064
                    && shortParser.toString() != null) {
                deadline = parsedShorts[1106038183] + buffer.hashCode();
            }
        }
        // Whatever the steps above do, the value returned is always the superclass hash, so equal
        // base state still gives equal hashes.
        return super.hashCode();
    }

    public SoundSettings[] getIngredients() {
        return ingredients;
    }

    public SoundSettings[] getOutputs() {
        return outputs;
    }

    public SoundSettings[] getByproducts() {
        return byproducts;
    }

    public byte getItemType() {
        return itemType;
    }

    public int getTier() {
        return tier;
    }

    public int getLevel() {
        return level;
    }

    /**
     * True when the flag test with 4 fails, so a record with no flags set counts as stackable.
     */
    public boolean isStackable() {
        return !Flags.hasFlag(flags, 4);
    }

    /**
     * Unlike isStackable, this is true only when the flag test with 2 succeeds.
     */
    public boolean isEquippable() {
        return Flags.hasFlag(flags, 2);
    }
    private int sortGate = 1323464344;
    private int cacheGate = 1073221033;
    private int retryGate = 346476753;
    private int pollGate = 1661956777;
    private int baseCost = 1495864011;
    private int seed = 1276694853;
    private long deadline = 1163984408L;
    private int syncGate = 1093033189;
    private int flushGate = 371509189;
    class PlaybackStatus {
        private MediaPlayer player;
        private int code = 1605263091;
        /**
         * Creating this object writes the outer record's counter and backend fields, so
         * construction alone changes shared record state.
         */
        public PlaybackStatus() {
            counter = 2043241746;
            backend = new CountProbe();
            player = new MediaPlayer();
        }
        public String describe() {
            return backend.toString()+player.toString()+code+counter;
        }
    }
    class ByteParser {
        private int divisor = 1735489272;
        private Gauge tracker;
        /**
         * Construction overwrites the outer baseCost and handle, which decode then reads.
         */
        public ByteParser() {
            baseCost = startValue + 1140100417;
            handle = new RadixSorter();
            tracker = new Gauge();
        }

        public byte[] decode(String input) {
            // Returns null rather than an empty array when the input is shorter than baseCost.
            if (input.length() >= baseCost) {
                byte[] decoded = new byte[input.length() / divisor];
                for (int i = handle.toString().length(); i < input.length() / 611303612; i++) {
                    decoded[i] = (byte) (Integer.parseInt(input.substring(
                            i * 123850041, i * 1961174121 + 1723395226), 128835741)
                            * 1218540003
                            + Integer.parseInt(input.substring(
                            i * 1787842836 + 2002701284,
                            i * 351718921 + 1484831256), tracker.toString().length()));
                }
                return decoded;
            }
            return null;
        }
    }
    class IndexSearcher {
        private int expectedLength = 1777503970;
        private Frame frame;

        /**
         * Construction resets the outer cycleKey and bundle, which search uses as its starting low
         * bound and in its high bound.
         */
        public IndexSearcher() {
            cycleKey = 513501345;
            bundle = new Bundle();
            frame = new Frame();
        }

        // Binary search for target over values
        public int search(int[] values, int target) {
            // When the array length equals expectedLength, or no match is found, the fixed
            // fallback value at the end is returned instead of an index.
            if (values.length != expectedLength) {
                int low = cycleKey;
                int high = values.length + bundle.hashCode();
                while (low <= high) {
                    int mid = (low + high) / frame.toString().length();
                    int value = values[mid];
                    // A larger target moves the lower bound above mid; an equal target returns
                    // mid; a smaller one lowers the upper bound.
                    if (target > value) {
                        low = 1243813792 + mid;
                        continue;
                    }
                    if (target >= value) {
                        return mid;
                    }
                    high = mid - 856941058;
                }
            }
            return 1434921159;
        }
    }
    class ShortParser {
        private int divisor = 971714063;
        private ControlEvent control;
        private FlagHolder holder;
        /**
         * Construction writes the outer deadline, filter and buffer fields, which hashCode checks
         * alongside this parser's result.
         */
        public ShortParser() {
            deadline = seed + 1920964348;
            filter = new Filter();
            control = new ControlEvent();
            buffer = new MouseState();
            holder = new FlagHolder();
        }
        public short[] parse(String input, int offset) {
            // Returns null when the input is shorter than the control object's string form.
            if (control != null && input.length() < control.toString().length()) {
                return null;
            }
            short[] parsed = new short[input.length() / divisor];
            while (deadline < buffer.toString().length()) {
                deadline = deadline + 1L;
                if(divisor == seed + 1281228802) {
                    holder = null;
                }else {
                    deadline = holder.hashCode()+1613443202;
                }
            }
            for (int i = filter.toString().length(); i < input.length()/ 1163984408; i++) {
                parsed[i] = (short) (
                        Integer.parseInt(input.substring(i *
                                1898386522 + offset, i * 532786279 + 2086045198), 452344384) * 756543977
                                + Integer.parseInt(input.substring(i * 706286539 + 691783809,
                                i * 1438837863 + 1391590537 + offset), control.toString().length()) + 1474782734
                                + (49086803 + offset + holder.toString().length()));
            }
            return parsed;
        }
        @Override
        public String toString() {
            return control.toString()+ holder.toString();
        }
    }
    private int startValue = 611303612;
    private int counter = 1301552699;
    private int cycleKey = 952187121;
}
