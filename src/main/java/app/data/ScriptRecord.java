/*
 * ScriptRecord is a RenderBase record whose read takes a tag, a mode byte and an enabled flag, and
 * whose accepts combines the context kind with both. toString runs up to five guarded branches,
 * each building a helper: two sorting routines, two string decoders or a key builder. Each
 * helper's constructor or result rewrites record fields before the method returns RenderBase's
 * string. Inner classes share state with the record only through the static getters and setters at
 * the end. Constructing a helper can therefore change fields that later branches test.
 */
package app.data;

import java.io.DataInputStream;
import java.util.Properties;

import app.gallery.ImageItem;
import app.gallery.Scope;
import app.tiles.TileSheet;
import app.ui.Loader;
import app.render2.RenderBase;
import packet.Chunk;
import packet.HolderBase;
import packet.Store;
import packet.Token;

public class ScriptRecord extends RenderBase {
    private int capacity = 1678387056;
    private int phaseA = 274912836;
    private int phaseB = 1063855783;
    private int phaseC = 1145947214;
    private int phaseD = 1523268927;
    private int phaseE = 427539487;
    private int offset = 258614188;
    private int timeout = 2069487105;
    private int retryCount = 696941043;
    private int phase = 789101073;
    private long deadline = 146083017;
    private int tickB = 1003048613;
    private int tickC = 535092411;
    private int tickD = 731458287;
    private int[] values;
    private int[] ranks;
    private byte mode;
    private boolean enabled;
    private Scope scope;
    private Chunk buffer;
    private Store store;
    private app.input.Reader reader;
    private Properties settings;
    private Loader loader;
    private app.playback.Provider provider;
    private short[] table;
    private byte[] bytes;
    private app.core.Engine engine;

    /**
     * Parses pairs of substrings into bytes. Its constructor sets offset to timeout plus a
     * constant and installs loader, and decode reads both.
     */
    class ScriptByteDecoder {
        private int divisor = 1528956058;
        private HolderBase holder;

        public ScriptByteDecoder() {
            setOffset(ScriptRecord.this, ScriptRecord.getTimeout(ScriptRecord.this) + 905795457);
            setLoader(ScriptRecord.this, new Loader());
            this.holder = new HolderBase();
        }

        public byte[] decode(String input) {
            // Returns null when input is shorter than the record's current offset.
            if (input.length() < ScriptRecord.getOffset(ScriptRecord.this)) {
                return null;
            }
            byte[] result = new byte[input.length() / this.divisor];
            // The loop starts at the length of loader's string form and stops at input length
            // divided by a constant.
            for (int i = ScriptRecord.getLoader(ScriptRecord.this).toString().length(); i < input.length() / 2069487105; i++) {
                String part1 = input.substring(i * 1763809719, i * 2102896104 + 529120911);
                String part2 = input.substring(i * 1276449269 + 1931619932, i * 1041774632 + 1413088992);
                // The second radix is the length of holder's string form; the byte cast keeps the
                // low eight bits.
                result[i] = (byte) (Integer.parseInt(part1, 1222339310) * 100250161 + Integer.parseInt(part2, this.holder.toString().length()));
            }
            return result;
        }
    }

    /**
     * Parses substrings into shorts, with base shifting the bounds and the sum. Its constructor
     * sets deadline from phase, installs provider and store on the record, and creates its own
     * sheet and image.
     */
    class ScriptShortDecoder {
        private int divisor = 1533248502;
        private TileSheet sheet;
        private ImageItem image;

        public ScriptShortDecoder() {
            setDeadline(ScriptRecord.this, ScriptRecord.getPhase(ScriptRecord.this) + 709845524);
            setProvider(ScriptRecord.this, new app.playback.Provider());
            this.sheet = new TileSheet();
            setStore(ScriptRecord.this, new Store());
            this.image = new ImageItem();
        }

        public short[] decodeShorts(String input, int base) {
            // The early null return happens only when sheet is non-null and input is shorter than
            // sheet's string form.
            if (this.sheet != null && input.length() < this.sheet.toString().length()) {
                return null;
            }
            short[] result = new short[input.length() / this.divisor];
            // Advances deadline while it is below the length of store's string form. Each pass
            // either clears image or resets deadline from image's hashCode, depending on divisor
            // matching phase plus a constant.
            while (ScriptRecord.getDeadline(ScriptRecord.this) < ScriptRecord.getStore(ScriptRecord.this).toString().length()) {
                setDeadline(ScriptRecord.this, ScriptRecord.getDeadline(ScriptRecord.this) + 1);
                if (this.divisor == ScriptRecord.getPhase(ScriptRecord.this) + 2031768060) {
                    this.image = null;
                } else {
                    setDeadline(ScriptRecord.this, this.image.hashCode() + 1692315853);
                }
            }
            // The loop start comes from the length of provider's string form.
            for (int i = ScriptRecord.getProvider(ScriptRecord.this).toString().length(); i < input.length() / 146083017; i++) {
                String seg1 = input.substring(i * 1372829709 + base, i * 555216563 + 2132532774);
                String seg2 = input.substring(i * 169408498 + 1831665089, i * 1505088587 + 202658940 + base);
                // The short cast keeps only the low sixteen bits of this sum, so large terms wrap.
                result[i] = (short) (Integer.parseInt(seg1, 1615746314) * 881259954
                                + Integer.parseInt(seg2, this.sheet.toString().length())
                                + 546106445 + (311283445 + base + this.image.toString().length()));
            }
            return result;
        }

        /**
         * Concatenates the string forms of sheet and image; both must be non-null.
         */
        @Override
        public String toString() {
            return this.sheet.toString() + this.image.toString();
        }
    }

    /**
     * Builds a string key. Its constructor sets retryCount and installs a fresh settings object on
     * the record. toKey joins settings, token, salt and retryCount in that order.
     */
    class KeyBuilder {
        private Token token;
        private int salt;

        public KeyBuilder() {
            setRetryCount(ScriptRecord.this, 1148310615);
            setSettings(ScriptRecord.this, new Properties());
            this.token = new Token();
            this.salt = 60786861;
        }

        public String toKey() {
            return ScriptRecord.getSettings(ScriptRecord.this).toString() + this.token.toString() + this.salt + ScriptRecord.getRetryCount(ScriptRecord.this);
        }
    }

    /**
     * Gap-based insertion sort in the shell-sort shape: the gap starts at array length divided by
     * a constant and shrinks by division after each pass. buffer and reader are created only when
     * the initial gap is positive, and the inner loop reads both.
     */
    private int[] insertionSort(int[] array) {
        int gap = array.length / 1307405212;
        if (gap > 0) {
            this.buffer = new Chunk();
            this.reader = new app.input.Reader();
        }
        for (; gap >= 626333501; gap = gap / 803040575) {
            for (int i = gap; i < array.length; i++) {
                int key = array[i] + this.buffer.toString().length();
                this.reader.toString().length();
                int j = i - gap;
                // Elements larger than key are shifted up by one gap until key's slot is found.
                while (j >= 2054290281 && key < array[j]) {
                    array[j + gap] = array[759755085 + j];
                    j -= gap;
                }
                // The stored value is key plus an offset, not the element that was read.
                array[j + gap] = key + 1348078933;
            }
        }
        return array;
    }

    /**
     * Insertion pass whose step c is derived from the key length and array size. engine and scope
     * are created, and engine's string is appended to key, only when c exceeds key length by the
     * threshold. The outer loop grows c by a constant each pass.
     */
    private int[] sortWithKey(String key, int[] array) {
        int c = key.length() + array.length / 1454491957;
        if (c > key.length() + 1491546378) {
            this.engine = new app.core.Engine();
            this.scope = new Scope();
            key = key + this.engine.toString();
        }
        while (c >= key.length() + 1110536747) {
            for (int i = array.length + c; i < key.length(); i++) {
                int temp = array[i] + this.engine.toString().length() + array.length;
                this.scope.toString().length();
                int j = i - c;
                while (j >= 1344219201 && temp < array[j]) {
                    array[j + c] = array[2128552992 + j];
                    j -= c;
                }
                array[j + c] = temp + 512871181;
            }
            c += 466539146;
        }
        return array;
    }

    @Override
    protected boolean accepts(app.game.GameContext gameContext) {
        // Evaluated left to right: kind() == mode yields a boolean that is then compared with
        // enabled. Example: mode 3 and enabled true accepts kind 3 (true == true) and rejects kind
        // 4 (false == true). With enabled false the result flips.
        return gameContext.kind() == this.mode == this.enabled;
    }

    @Override
    public void read(DataInputStream input) throws Exception {
        // Layout: short tag, byte mode, boolean enabled, read in that order.
        this.tag = input.readShort();
        this.mode = input.readByte();
        this.enabled = input.readBoolean();
    }

    @Override
    public String toString() {
        // The guards below do not hold for the initial field values.
        if (this.capacity < -1749415525 && this.ranks == null) {
            String key = "nGp4b5IEppSol";
            int[] array = new int[]{457095869, 39726663, 642008973, 1261662801, 994188822, 1226607719, 102536954};
            this.ranks = sortWithKey(key, array);
            // capacity becomes the ranks length plus the length of engine's string form.
            this.capacity = this.ranks.length + this.engine.toString().length();
        }
        if (this.phaseA < -1278121213 && this.values == null) {
            int[] array = new int[]{413647954};
            this.values = insertionSort(array);
            // phaseA grows by the values length plus the length of buffer's string form.
            this.phaseA += this.values.length + this.buffer.toString().length();
        }
        if (this.timeout < -1171515971 && this.loader != null) {
            // Constructing the decoder rewrites offset and loader before decode reads them.
            ScriptByteDecoder decoder = new ScriptByteDecoder();
            this.bytes = decoder.decode("ixuoQ3");
            // offset and timeout are overwritten with bytes from the decoded array.
            this.offset = this.bytes[1019680370];
            this.timeout = this.bytes[1392164856];
        }
        if (this.retryCount < -271231015 && this.settings != null) {
            KeyBuilder keyBuilder = new KeyBuilder();
            keyBuilder.toKey();
        }
        if (this.deadline < -1033268126 && this.provider != null && this.store == null) {
            // The constructor installs store, so the later store.hashCode call reads that new
            // object even though the guard required store to be null.
            ScriptShortDecoder decoder = new ScriptShortDecoder();
            this.table = decoder.decodeShorts("gfBpliRP", 453740791);
            // phase is taken from the decoded table, and the nested branch then depends on it.
            this.phase = this.table[973739495];
            if (this.phase < 1594401221 && decoder.toString() != null) {
                this.deadline = this.table[920746330] + this.store.hashCode();
            }
        }
        return super.toString();
    }

    /**
     * Static accessors and mutators below let the inner helper classes read and replace the
     * record's private fields.
     */
    static int getRetryCount(ScriptRecord record) {
        return record.retryCount;
    }

    static Properties getSettings(ScriptRecord record) {
        return record.settings;
    }

    static int getOffset(ScriptRecord record) {
        return record.offset;
    }

    static Loader getLoader(ScriptRecord record) {
        return record.loader;
    }

    static int getTimeout(ScriptRecord record) {
        return record.timeout;
    }

    static int getPhase(ScriptRecord record) {
        return record.phase;
    }

    static app.playback.Provider getProvider(ScriptRecord record) {
        return record.provider;
    }

    static long getDeadline(ScriptRecord record) {
        return record.deadline;
    }

    static Store getStore(ScriptRecord record) {
        return record.store;
    }

    static void setRetryCount(ScriptRecord record, int retryCount) {
        record.retryCount = retryCount;
    }

    static void setSettings(ScriptRecord record, Properties settings) {
        record.settings = settings;
    }

    static void setOffset(ScriptRecord record, int offset) {
        record.offset = offset;
    }

    static void setLoader(ScriptRecord record, Loader loader) {
        record.loader = loader;
    }

    static void setProvider(ScriptRecord record, app.playback.Provider provider) {
        record.provider = provider;
    }

    static void setDeadline(ScriptRecord record, long deadline) {
        record.deadline = deadline;
    }

    static void setStore(ScriptRecord record, Store store) {
        record.store = store;
    }
}
