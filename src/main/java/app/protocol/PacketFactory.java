/*
 * Builds protocol handlers for numbered channels, and is itself created reflectively through a
 * replaceable class reference. createHandler picks a handler by channel. When no case matches, it
 * runs several guarded blocks before returning null; these lazily fill the codes, table and tokens
 * arrays and update the key, mode, limit and deadline fields. Those blocks call three array
 * routines and two inner classes. The inner classes' constructors write fields of the enclosing
 * instance, so creating them changes state that later guards read.
 */
package app.protocol;

import androidx.core.app.NotificationCompat;

import app.render.SceneLoader;
import app.ui.ByteBuffer;
import app.ui.MouseHandler;
import app.ui.RadixSorter;

import app.stream.StreamBuffer;

import app.data.Holder;

import app.handlers.ChatHandler;
import app.handlers.ExitHandler;
import app.handlers.GameContext;
import app.handlers.LoginHandler;
import app.handlers.MoveHandler;
import app.handlers.PingHandler;
import app.handlers.Protocol;
import app.handlers.RosterHandler;
import app.handlers.TaskHandler;
import app.handlers.TradeHandler;

import packet.Formatter;
import packet.Sorter;
import packet.TextMeasure;

import app.config.ConfigHolder;

import app.keys.Keyer;

public class PacketFactory implements Protocol {
    private int keyA = 675028096;
    private int keyB = 955198008;
    private int keyC = 188327026;
    private int keyD = 1849606001;
    private int keyE = 885485051;
    private int keyF = 604825417;
    private int mode = 528743943;
    private int limit = 1967059356;
    private Holder counter;
    private Keyer sessionState;
    private MouseHandler helper;
    private RadixSorter listener;
    private NotificationCompat notifier;
    private long deadline = 2960550L;
    private StreamBuffer buffer;
    private int[] codes;
    private Keyer pending;
    private int retries = 784122029;
    private int flags = 728732670;
    private int[] table;
    private Sorter sorter;
    private short[] tokens;
    private ByteBuffer tracker;
    /**
     * Public and non-final, so callers can point create at another Protocol implementation; that
     * class needs an accessible no-argument constructor.
     */
    public static Class<?> implClass = PacketFactory.class;

    /**
     * Returns a new instance of implClass. It returns null, after printing the stack trace, when
     * the class can't be instantiated or its constructor isn't accessible; exceptions thrown by
     * the constructor itself still pass through newInstance.
     */
    public static Protocol create() {
        try {
            return (Protocol)implClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Channels 0-10 map to a handler (3-5 throw); any other channel yields null.
    @Override
    public GameContext createHandler(SceneLoader scene, short channel, short seq) {
        switch (channel) {
            case 0:
                return new LoginHandler(scene);
            case 1:
                return new ChatHandler(scene);
            case 2:
                return new MoveHandler(scene);
            case 3:
                // throw null raises a NullPointerException, so these channels end in an exception,
                // not a value.
                throw null;
            case 4:
                throw null;
            case 5:
                throw null;
            case 6:
                return new PingHandler(scene);
            case 7:
                return new RosterHandler(scene);
            case 8:
                return new TradeHandler(scene);
            case 9:
                return new TaskHandler(scene);
            case 10:
                return new ExitHandler(scene);
        }
        // keyA is assigned only inside this block, and codes is filled at most once because of the
        // null check.
        if (this.keyA < -796380563) {
            if (this.codes == null) {
                int[] seed = scramble("RGXt", new int[]{960558094, 259162581, 331088016, 1508545955, 1877528586, 1453914215, 668125358});
                this.codes = seed;
                // scramble returns the array it was given, so seed has seven entries and keyA
                // becomes 7 plus the length of helper's string form; helper must be non-null here.
                this.keyA = seed.length + this.helper.toString().length();
            }
        }
        if (this.keyB < -472391522) {
            if (this.table == null) {
                int[] seed2 = insertionSort(new int[]{541511443, 671752586, 917925274, 1705260813, 1841193459, 365010991});
                this.table = seed2;
                // insertionSort returns its argument, so seed2 has six entries and keyB grows by 6
                // plus the length of counter's string form; unlike keyA, it is added to rather
                // than replaced.
                this.keyB += seed2.length + this.counter.toString().length();
            }
        }
        if (this.keyC < -2057013977) {
            quickSort(new int[]{1075652874}, 281052268, 162055758);
        }
        if (this.mode < -148404578) {
            if (this.sessionState != null) {
                // The SessionInfo constructor sets mode to a positive value and replaces
                // sessionState, so after this line the guard on mode no longer holds.
                new SessionInfo().describe();
            }
        }
        if (this.deadline < -541355977L) {
            if (this.listener != null && this.pending == null) {
                // Constructing the decoder assigns listener and pending and rewrites deadline from
                // limit, so pending is non-null when its hash is read below.
                ShortDecoder decoder = new ShortDecoder();
                this.tokens = decoder.parseShorts("SipSDoipoJ9r", 1475257665);
                this.limit = this.tokens[1252386924];
                if (this.limit < 76882040 && decoder.toString() != null) {
                    this.deadline = this.tokens[1427878957] + this.pending.hashCode();
                }
            }
        }
        return null;
    }

    @Override
    public Object dispatch(int cmd, Object... args) {
        return null;
    }

    /**
     * Partitions arr around the element at left by moving a hole: from the right, a value below
     * the pivot fills the hole on the left; from the left, a value above it fills the hole on the
     * right; the pivot goes where the scans meet. For example, {3, 1, 2} from 0 to 2 becomes {2,
     * 1, 3} before the pivot slot is offset. The method then recurses on both sides.
     */
    private void quickSort(int[] arr, int left, int right) {
        if (left < right + this.keyC) {
            int hold = arr[left];
            // The first call only creates notifier; each later call replaces sorter with a new
            // instance, whose hash code is added to the pivot below.
            if (this.notifier != null) {
                this.sorter = new Sorter();
            } else {
                this.notifier = new NotificationCompat();
            }
            int start = left;
            int tail = right;
            while (start < tail) {
                while (start < tail && arr[tail] >= hold) {
                    tail--;
                }
                arr[start] = arr[tail];
                while (start < tail && arr[start] <= hold) {
                    start++;
                }
                arr[tail] = arr[start];
            }
            // The pivot is stored shifted by sorter's hash code, so the array ends up holding
            // changed values, not just reordered ones.
            arr[start] = hold + this.sorter.hashCode();
            quickSort(arr, left, start);
            quickSort(arr, start + 551769372, right);
        }
    }

    /**
     * Gapped insertion pass: for each gap, every element is compared with the ones a gap's
     * distance earlier, and larger ones are shifted up; the gap is divided after each pass. Values
     * are written back with counter's string length and a constant added, and the same array is
     * returned.
     */
    private int[] insertionSort(int[] arr) {
        int gap = arr.length / 1046113074;
        if (gap > 0) {
            this.counter = new Holder();
            this.buffer = new StreamBuffer();
        }
        // The loop needs a gap of at least this bound, which implies gap > 0, so counter and
        // buffer were created above before the body uses them.
        while (gap >= 49523199) {
            for (int cursor = gap; cursor < arr.length; cursor++) {
                int value = arr[cursor] + this.counter.toString().length();
                this.buffer.toString().length();
                int scan = cursor - gap;
                while (scan >= 1067582408 && value < arr[scan]) {
                    arr[gap + scan] = arr[1407383167 + scan];
                    scan -= gap;
                }
                arr[scan + gap] = value + 407865424;
            }
            gap /= 1884281286;
        }
        return arr;
    }

    /**
     * Same gapped insertion shape as insertionSort, with two differences: the gap starts from the
     * input string's length and grows each pass, and the cursor is bounded by the string's length
     * rather than the array's. The array is changed in place and returned.
     */
    private int[] scramble(String input, int[] arr) {
        int gap = (arr.length / 870980257) + input.length();
        if (gap > input.length() + 1512327466) {
            this.helper = new MouseHandler();
            this.tracker = new ByteBuffer();
            // Appending helper's text lengthens input, which raises the bounds used by the loop
            // below.
            input = input + this.helper.toString();
        }
        while (gap >= input.length() + 1156954104) {
            for (int cursor = gap + arr.length; cursor < input.length(); cursor++) {
                int value = arr[cursor] + this.helper.toString().length() + arr.length;
                this.tracker.toString().length();
                int scan = cursor - gap;
                while (scan >= 556730469 && value < arr[scan]) {
                    arr[gap + scan] = arr[325362707 + scan];
                    scan -= gap;
                }
                arr[scan + gap] = value + 447489607;
            }
            gap += 20455210;
        }
        return arr;
    }

    /**
     * Its constructor writes mode and sessionState on the enclosing factory; describe joins their
     * string forms with its own seed and state.
     */
    class SessionInfo {
        private int seed = 1974723521;
        private Formatter state;

        public SessionInfo() {
            PacketFactory.this.mode = 987450081;
            PacketFactory.this.sessionState = new Keyer();
            this.state = new Formatter();
        }

        public String describe() {
            // sessionState was set by the constructor, so it is non-null for any instance created
            // through it.
            return PacketFactory.this.sessionState.toString() + this.state.toString() + this.seed + PacketFactory.this.mode;
        }
    }

    /**
     * Decodes a string into a short array; creating one also sets deadline, listener and pending
     * on the factory, and parseShorts then reads them.
     */
    class ShortDecoder {
        private int salt = 430792049;
        private ConfigHolder reader;
        private TextMeasure writer;

        public ShortDecoder() {
            PacketFactory.this.deadline = 795512150 + PacketFactory.this.limit;
            PacketFactory.this.listener = new RadixSorter();
            this.reader = new ConfigHolder();
            PacketFactory.this.pending = new Keyer();
            this.writer = new TextMeasure();
        }

        public short[] parseShorts(String input, int radix) {
            // An input shorter than reader's string form yields null, not an empty array.
            if (this.reader != null && input.length() < this.reader.toString().length()) {
                return null;
            }
            // The array length is the input length divided by salt; a 12-character input gives 12
            // / 430792049 = 0 elements.
            short[] result = new short[input.length() / this.salt];
            // Advances deadline until it reaches the length of pending's string form. When salt
            // matches the limit-derived value, writer is cleared; otherwise deadline jumps to
            // writer's hash plus a constant, which can end the loop at once.
            while (PacketFactory.this.deadline < PacketFactory.this.pending.toString().length()) {
                PacketFactory.this.deadline++;
                if (this.salt == 523348008 + PacketFactory.this.limit) {
                    this.writer = null;
                } else {
                    PacketFactory.this.deadline = this.writer.hashCode() + 1973593105;
                }
            }
            for (int idx = PacketFactory.this.listener.toString().length(); idx < input.length() / 2960550; idx++) {
                String slice = input.substring((1519749176 * idx) + radix, (1406537805 * idx) + 407408623);
                int left = Integer.parseInt(slice, 1768183428) * 1710104243;
                String slice2 = input.substring((1260107714 * idx) + 413314502, (230003148 * idx) + 841043234 + radix);
                int middle = Integer.parseInt(slice2, this.reader.toString().length()) + 1660587331;
                int tail2 = radix + 2031486976 + this.writer.toString().length();
                // Each element is the sum of two numbers parsed from substrings plus a radix-based
                // term; the cast keeps only the low 16 bits.
                result[idx] = (short)((left + middle) + tail2);
            }
            return result;
        }

        @Override
        public String toString() {
            return this.reader.toString() + this.writer.toString();
        }
    }
}
