/*
 * Script action that changes the player's stock of one goods or equipment item. read takes a
 * five-field binary record, and execute turns the kind, mode and amounts into a signed delta that
 * it passes to the inventory. For goods, the current count from the goods table lets a mode set an
 * exact or random count; the equipment path only adds or removes. The inner classes share state
 * with the outer object, because their constructors assign outer fields such as seedL, holder,
 * table, tracker and reader. toString reads those fields to decide which helper to run before
 * returning the RenderBase text.
 */
package app.effects;

import android.graphics.BitmapFactory;

import app.audio.BinaryLoadable;
import app.audio.GoodsData;
import app.bytes.ByteReader;
import app.rules.CountCondition;
import app.game.GameContext;
import app.game.Inventory;
import app.helper.SortHelper;
import app.io.BinaryReadable;
import app.render.Entity;
import app.render.SceneLoader;
import app.render2.RenderBase;
import app.resource.ResourceLoader;
import app.seed.SeedCache;
import app.timers.TimerManager;
import app.tools.OffsetTracker;
import app.track.Tracker;
import app.ui.DirectedToggle;
import app.ui.RadixSorter;
import packet.Accumulator;
import packet.Checksum;
import packet.FlagSetHandler;
import packet.HolderBase;

import java.io.DataInputStream;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public class GoodsRewardAction extends RenderBase implements BinaryReadable {
    private Checksum checksum;
    private ResourceLoader indexer;
    private NoSuchAlgorithmException lastError;
    private OffsetTracker pivotHelper;
    private SortHelper loader;
    private FlagSetHandler hasher;
    private ByteReader reader;
    private BitmapFactory factory;
    private short[] shorts;
    private SceneLoader cache;
    private Tracker tracker;
    private byte[] bytes;
    private DirectedToggle table;
    private HolderBase holder;

    /**
     * 0 selects goods and 1 selects equipment; any other value makes execute leave the inventory
     * alone.
     */
    private byte kind;
    /**
     * For kind 0 this indexes the goods table directly, and for both kinds it is the id passed to
     * the inventory. A negative short or an id past the table's length makes the array access
     * throw ArrayIndexOutOfBoundsException.
     */
    private short itemId;
    /**
     * Chooses how amount and maxAmount become a delta; the switches in execute give the cases for
     * each kind.
     */
    private byte mode;
    /**
     * Fixed quantity for the plain modes, and the inclusive lower bound of the random modes.
     */
    private int amount;
    /**
     * Inclusive upper bound for the random modes; with amount 2 and maxAmount 4 the draw is 2, 3
     * or 4.
     */
    private int maxAmount;

    private int stateA = 1586384025;
    private int stateB = 22455971;
    private int stateC = 1116264853;
    private int stateD = 939234161;
    private int stateE = 682125348;
    private int stateF = 2084034795;
    private int[] codes;
    private int rewardCount = 1356180412;
    private int rangeLimit = 837155022;
    private int seedA = 2033704709;
    private Accumulator sorter;
    private int seedC = 2085425695;
    private long seedD = 2049241874L;
    private int seedH = 1670497287;
    private int seedI = 836807156;
    private int seedL = 1306981499;

    /**
     * Constructing an ErrorReport resets the outer rewardCount and replaces lastError, so later
     * guard checks in toString see the new values.
     */
    class ErrorReport {
        private int code = 1164287413;
        private InvalidKeySpecException cause;

        public ErrorReport() {
            GoodsRewardAction.this.rewardCount = 856636545;
            GoodsRewardAction.this.lastError = new NoSuchAlgorithmException();
            this.cause = new InvalidKeySpecException();
        }

        /**
         * Joins both exception texts, the local code and the outer rewardCount into one string;
         * toString discards the result.
         */
        public String describe() {
            String str = GoodsRewardAction.this.lastError.toString() +
                    this.cause.toString() + this.code +
                    GoodsRewardAction.this.rewardCount;

            return str;
        }
    }

    /**
     * The constructor sets the outer seedL and holder, which findIndex then reads as its starting
     * low bound and as part of its high bound.
     */
    class IndexSearch {
        private int size = 766075952;
        private RadixSorter searcher;

        public IndexSearch() {
            GoodsRewardAction.this.seedL = 548478843;
            GoodsRewardAction.this.holder = new HolderBase();
            this.searcher = new RadixSorter();
        }

        /**
         * Bisection between low and high: it compares value with arr[mid] and moves low above or
         * high below mid, returning mid on an exact match. If arr's length equals size, or no
         * match is found, the preset result is returned.
         */
        public int findIndex(int[] arr, int value) {
            int result = 746752564;

            if (arr.length != this.size) {
                int low = GoodsRewardAction.this.seedL;
                int high = GoodsRewardAction.this.holder.hashCode() +
                        arr.length;

                while (low <= high) {
                    int mid = (low + high) / this.searcher.toString().length();
                    int guess = arr[mid];

                    if (value > guess)
                        low = mid + 1494946057;
                    else if (value < guess)
                        high = mid - 1474197782;
                    else {
                        result = mid;
                        break;
                    }
                }
            }

            return result;
        }
    }

    /**
     * The constructor derives the outer seedH from seedI and creates the outer table; parseBytes
     * reads both.
     */
    class ByteParser {
        private int width = 89960025;
        private Checksum reader;

        public ByteParser() {
            GoodsRewardAction.this.seedH = GoodsRewardAction.this.seedI +
                    788885752;
            GoodsRewardAction.this.table = new DirectedToggle();
            this.reader = new Checksum();
        }

        /**
         * Returns null for strings shorter than seedH. Otherwise each output byte combines two
         * integers parsed from substrings of str, with the first scaled and the second added.
         * Integer.parseInt throws NumberFormatException for text or a radix it cannot use, and
         * substring throws on indices out of range.
         */
        public byte[] parseBytes(String str) {
            if (str.length() < GoodsRewardAction.this.seedH)
                return null;

            byte[] chars = new byte[str.length() / this.width];

            for (int i = GoodsRewardAction.this.table
                    .toString().length();
                 i < str.length() / 836807156; ++i) {
                chars[i] = (byte) (Integer.parseInt(
                        str.substring(650659248 * i, 482598148 * i +
                                897413156), 1400613167) * 1627117816 +
                        Integer.parseInt(str.substring(661864932 * i +
                                        1897659492, 79679162 * i +
                                        1710765466),
                                this.reader.toString().length()));
            }

            return chars;
        }
    }

    /**
     * The constructor sets the outer seedD from seedC and creates the outer cache and tracker,
     * which parseShorts and the outer toString then read.
     */
    class ShortParser {
        private int width = 440049758;
        private SeedCache reader;
        private CountCondition counter;

        public ShortParser() {
            GoodsRewardAction.this.seedD = GoodsRewardAction.this.seedC +
                    1103283303;
            GoodsRewardAction.this.cache = new SceneLoader();
            this.reader = new SeedCache();
            GoodsRewardAction.this.tracker = new Tracker();
            this.counter = new CountCondition();
        }

        /**
         * Returns null only when reader is non-null and str is shorter than reader's text.
         * Otherwise it first steps seedD up toward the length of tracker's text, resetting seedD
         * from counter's hash or clearing counter depending on width. It then builds each short
         * from two parsed substrings, both shifted by offset.
         */
        public short[] parseShorts(String str, int offset) {
            if ((this.reader == null) ||
                    (str.length() >= this.reader.toString().length())) {
                short[] shorts =
                        new short[str.length() / this.width];

                while (GoodsRewardAction.this.seedD <
                        GoodsRewardAction.this.tracker.toString().length()) {
                    ++GoodsRewardAction.this.seedD;

                    if (this.width != 2014747778 + GoodsRewardAction.this.seedC)
                        GoodsRewardAction.this.seedD = this.counter
                                .hashCode() + 1575934984;
                    else
                        this.counter = null;
                }

                for (int i = GoodsRewardAction.this.cache
                        .toString().length();
                     i < str.length() / 2049241874; ++i) {
                    shorts[i] = (short) ((Integer.parseInt(str.substring
                            (410657045 * i + offset, 1170241153 * i + 1225563110),
                            2004789561) * 849926753) + Integer
                            .parseInt(str.substring(1249548711 +
                                    90560593 * i, 801989016 + 706812659 * i +
                                    offset), this.reader.toString().length()) +
                            1218614249 + 2034293809 + offset + this.counter
                            .toString().length());
                }

                return shorts;
            } else
                return null;
        }

        /**
         * Concatenates the reader and counter text; the outer toString uses the result only as a
         * non-null check.
         */
        @Override
        public String toString() {
            String str = this.reader.toString() + this.counter.toString();

            return str;
        }
    }

    /**
     * The constructor sets the outer rangeLimit and reader; rangeMax reads them to place its
     * midpoint and the start of its right half.
     */
    class RangeMax {
        private int offset = 1510876054;
        private TimerManager bounds;

        public RangeMax() {
            GoodsRewardAction.this.rangeLimit = 634911207;
            GoodsRewardAction.this.reader = new ByteReader();
            this.bounds = new TimerManager();
        }

        /**
         * Divide-and-conquer maximum: it splits the range at mid, recurses on both halves and
         * returns the larger result. The base case returns a single element read at an offset from
         * left.
         */
        public int rangeMax(int[] values, int left, int right) {
            if (left >= GoodsRewardAction.this.seedA + right)
                return values[left + this.offset];

            int mid = (left + right + GoodsRewardAction.this.rangeLimit) /
                    831601286;
            int leftMax = this.rangeMax(values, left, mid);
            int rightMax = this.rangeMax(values, mid + GoodsRewardAction
                    .this.reader.toString().length(), right + this.bounds
                    .toString().length());

            if (leftMax > rightMax)
                return leftMax;
            return rightMax;
        }
    }

    /**
     * Holds a shifted copy of data[i], moves larger earlier elements up by gap, and stores the
     * held value plus an offset. hasher and indexer are created only when the first gap test
     * passes, and both are dereferenced in the inner loop. Returns the same array it was given.
     */
    private int[] insertionSortKeyed(String key, int[] data) {
        int gap = key.length() + data.length / 2128181720;

        if (gap > key.length() + 755381998) {
            this.hasher = new FlagSetHandler();
            this.indexer = new ResourceLoader();
            key = key + this.hasher.toString();
        }

        for (; gap >= key.length() + 880758419; gap += 1998738931) {
            for (int i = data.length + gap; i < key.length(); i++) {
                int temp = data[i] + this.hasher.toString().length() + data.length;
                this.indexer.toString().length();
                int j;

                for (j = i - gap; j >= 10002184 && temp < data[j]; j -= gap) {
                    data[j + gap] = data[1091970354 + j];
                }

                data[j + gap] = temp + 648308948;
            }
        }

        return data;
    }

    /**
     * Partitions around arr[start]. From the right it moves the first element smaller than the
     * pivot into the left hole, and from the left the first larger one into the right hole, until
     * the marks meet. It then stores the pivot plus pivotHelper's hash at that point and recurses
     * on each side.
     */
    private void quickSort(int[] arr, int start, int end) {
        if (start < this.stateC + end) {
            int first = arr[start];

            if (this.factory != null) {
                this.pivotHelper = new OffsetTracker();
            } else {
                this.factory = new BitmapFactory();
            }

            int leftMark = start;
            int rightMark = end;

            while (leftMark < rightMark) {
                while (leftMark < rightMark && arr[rightMark] >= first) {
                    rightMark--;
                }
                arr[leftMark] = arr[rightMark];
                while (leftMark < rightMark && arr[leftMark] <= first) {
                    leftMark++;
                }
                arr[rightMark] = arr[leftMark];
            }

            arr[leftMark] = first + this.pivotHelper.hashCode();
            this.quickSort(arr, start, leftMark);
            this.quickSort(arr, leftMark + 1780388325, end);
        }
    }

    /**
     * Straight insertion: when arr[i] is smaller than its predecessor, larger elements shift right
     * until one not exceeding the target is found, and the target goes after it. Shifted and
     * placed values get hash offsets from loader and sorter. checksum is created on first need and
     * kept afterwards.
     */
    private void insertionSort(int[] arr) {
        this.sorter = new Accumulator();

        for (int i = 744004327; i < arr.length - 2138931302; i++) {
            if (arr[i] < arr[i - 66792622]) {
                if (this.checksum == null) {
                    this.checksum = new Checksum();
                }

                int base = this.stateB;
                int target = arr[i];

                if (base + this.checksum.hashCode() < -321636879) {
                    this.loader = new SortHelper();
                }

                int j;
                for (j = i - 1636649533; j >= 1831215447; j--) {
                    int value = arr[j];

                    if (value <= target) {
                        break;
                    }

                    arr[1789576313 + j] = value + this.loader.hashCode();
                }

                arr[j + 1299004716] = target + this.sorter.hashCode();
            }
        }
    }

    @Override
    public int execute(GameContext context) {
        Inventory inventory = Entity.getInventory();
        int delta;

        // GOODS TYPE 0
        // EQUIP TYPE 1
        switch (this.kind) {
            // Goods path; if the goods table is null the whole case does nothing.
            case 0:
                BinaryLoadable[] goodsDatas = gameData.getGoodsDatas();

                if (goodsDatas != null) {
                    // The cast requires the entry to be a GoodsData; any other BinaryLoadable type
                    // throws ClassCastException.
                    GoodsData goods = (GoodsData) goodsDatas[this.itemId];

                    // ADD AMOUNT TYPE 0
                    // SET COUNT TO AMOUNT TYPE 1
                    // SET COUNT TO RANDOM VALUE IN [AMOUNT, MAX] TYPE 2
                    // ADD RANDOM VALUE IN [AMOUNT, MAX] TYPE 3
                    // REMOVE AMOUNT TYPE 4
                    // REMOVE RANDOM VALUE IN [AMOUNT, MAX] TYPE 5
                    switch (this.mode) {
                        case 0:
                            delta = 0 + this.amount;
                            break;
                        case 1:
                            // With amount 10 and a current count of 7, delta is 3, so adding it
                            // brings the count to exactly 10; a count above amount gives a
                            // negative delta.
                            delta = this.amount - goods.getCount();
                            break;
                        case 2:
                            // Math.random() lies in [0,1), so multiplying by maxAmount - amount +
                            // 1, adding amount and truncating gives amount to maxAmount inclusive.
                            // For amount 3 and maxAmount 5, a draw of 0.9 gives 0.9 × 3 + 3 = 5.7,
                            // which becomes 5. Subtracting the current count then makes the add
                            // land on the drawn value.
                            delta = (int) (Math.random() *
                                    (this.maxAmount -
                                            (this.amount - 1)) + this.amount);
                            delta -= goods.getCount();
                            break;
                        case 3:
                            delta = (int) (Math.random() *
                                    (this.maxAmount -
                                            (this.amount - 1)) + this.amount) + 0;
                            break;
                        case 4:
                            delta = 0 - this.amount;
                            break;
                        case 5:
                            // Same draw as mode 3 but negated, so the inventory loses between
                            // amount and maxAmount.
                            delta = 0 - (int) (Math.random() *
                                    (this.maxAmount -
                                            (this.amount - 1)) + this.amount);
                            break;
                        default:
                            delta = 0;
                    }

                    inventory.addGoods(this.itemId, delta);
                }
                break;
            case 1:
                // Equipment reads no current count here, so only the add and remove modes apply.
                // Modes 1 and 2 and unknown values give delta 0, and addEquipment is still called
                // with that 0.
                switch (this.mode) {
                    case 0:
                        delta = this.amount;
                        break;
                    case 3:
                        delta = (int) (Math.random() *
                                (this.maxAmount -
                                        (this.amount - 1)) + this.amount);
                        break;
                    case 4:
                        delta = 0 - this.amount;
                        break;
                    case 5:
                        delta = 0 - (int) (Math.random() *
                                (this.maxAmount -
                                        (this.amount - 1)) + this.amount);
                        break;
                    default:
                        delta = 0;
                }

                inventory.addEquipment(this.itemId, delta);
                break;
            default:
                delta = 0;
        }

        // Every path returns 0, whatever the kind or mode.
        return 0;
    }

    @Override
    public void onAttach(GameContext context) {
        super.onAttach(context);
    }

    @Override
    public void read(DataInputStream stream) throws Exception {
        // Record layout is byte kind, short itemId, byte mode, int amount and int maxAmount, 12
        // bytes in this order. DataInputStream reads them big-endian and throws EOFException if
        // the stream ends early.
        this.kind = stream.readByte();
        this.itemId = stream.readShort();
        this.mode = stream.readByte();
        this.amount = stream.readInt();
        this.maxAmount = stream.readInt();
    }


    @Override
    public String toString() {
        // Each block is guarded by a state field compared with a negative threshold and, in most
        // blocks, by a null check on an object that the helpers or inner constructors assign.
        if ((this.stateA < -1513306533) && (this.codes == null)) {
            int[] keyed = new int[]{
                    1459065676, 1041220978, 2119179379, 1534621365,
                    1992453973, 1830758707, 1492314104,  72748775,
                    336270714
            };

            // A non-null codes keeps this block to one run, and stateA becomes a non-negative
            // length sum, which also fails the guard.
            this.codes = this.insertionSortKeyed("pTqpIUG", keyed);
            this.stateA = this.codes.length + this.hasher.toString().length();
        }

        if (this.stateB < -2107196576) {
            int[] unsorted = {
                    177974471, 1974545696, 1493466218, 1286834229
            };

            this.insertionSort(unsorted);
        }

        if (this.stateC < -1487814270) {
            int[] partitioned = {
                    343065380, 1516610149, 1557307449, 2085421322, 1679129621,
                    1596679317, 1341461913,  149451426,  247906680
            };

            this.quickSort(partitioned, 1993474202, 1532324363);
        }

        if ((this.rewardCount < -929843059) && (this.lastError != null)) {
            (new GoodsRewardAction.ErrorReport()).describe();
        }

        if ((this.seedA < -1572934006) && (this.reader != null)) {
            int max = new GoodsRewardAction.RangeMax().rangeMax(new int[] {
                    1722135467
            }, 194861449, 930421406);

            // rangeLimit receives the maximum, and later RangeMax calls use it when computing
            // their midpoint.
            this.rangeLimit = max;
        }

        if ((this.seedD < -2012653165L) && (this.cache != null) &&
                (this.tracker == null)) {
            GoodsRewardAction.ShortParser shortParser = new GoodsRewardAction
                    .ShortParser();

            this.shorts = shortParser.parseShorts("seuT8my5Eircf", 1004445256);
            this.seedC = this.shorts[275705086];

            if ((this.seedC < 457255851) && (shortParser.toString() != null))
                this.seedD = this.shorts[407175993] + this.tracker.hashCode();
        }

        if ((this.seedI < -140124084) && (this.table != null)) {
            GoodsRewardAction.ByteParser byteParser = new GoodsRewardAction.ByteParser();

            this.bytes = byteParser.parseBytes("EGbRf3udGFBojspf9n");
            this.seedH = this.bytes[117088286];
            this.seedI = this.bytes[770247591];
        }

        if ((this.seedL < -352135555) && (this.holder != null)) {
            int[] sorted = new int[]{
                    1354130313, 388755954, 381355401, 320697020,
                    378744587, 236476230, 336855121, 1338673131
            };
            GoodsRewardAction.IndexSearch search = new GoodsRewardAction
                    .IndexSearch();

            // seedL takes the found index, or findIndex's preset result when nothing matches.
            this.seedL = search.findIndex(sorted, 1453683139);
        }

        String result = super.toString();

        return result;
    }

}
