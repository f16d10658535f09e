/*
 * ConfigRecord is a RenderBase record whose fields are filled by read from a binary stream and
 * then consulted by accepts. accepts compares a sort key found in the game context against an
 * operand under the stored op. toString first runs up to two guarded branches that build inner
 * helper objects and overwrite seed fields, then defers to RenderBase. The inner classes reach the
 * record's private state only through the static accessors at the end of the class.
 */
package app.data;

import app.render2.RenderBase;
import app.sorting.SortKey;
import app.ui.Fallback;
import java.io.DataInputStream;
import java.util.Properties;

public class ConfigRecord extends RenderBase {
    /**
     * Comparison code read as one byte and passed unchanged to Evaluator.evaluate in accepts.
     */
    private byte op;
    private int seedA = 552924683;
    private int seedB = 1445151465;
    private int seedC = 1960649820;
    private int seedD = 1652759287;
    private int seedE = 621272166;
    private int seedF = 1216425625;
    /**
     * Operand used by accepts when useIndex is false; read from the stream as a short.
     */
    private short value;
    private boolean useIndex;
    /**
     * Slot position in gameContext.slots, consulted only when useIndex is true.
     */
    private short index;
    private app.handler.Handler handler;
    private Fallback fallback;
    private byte[] payload;

    /**
     * Recursive divide-and-conquer that returns the larger of the results from the two halves of a
     * range. Its constructor also replaces seedC and handler on the enclosing record, so creating
     * one changes record state.
     */
    class MaxResolver {
        private int offset = 16181465;
        private app.resolver.Resolver resolver;

        public MaxResolver() {
            setSeedC(ConfigRecord.this, 267715857);
            setHandler(ConfigRecord.this, new app.handler.Handler());
            this.resolver = new app.resolver.Resolver();
        }

        public int resolve(int[] array, int left, int right) {
            // Base case: once left reaches right shifted by seedD, one element at left plus offset
            // is returned.
            if (left >= ConfigRecord.getSeedD(ConfigRecord.this) + right) {
                return array[left + this.offset];
            } else {
                // seedC is added to the bounds before the division, so the midpoint depends on the
                // record's current seedC.
                int mid = (left + right + getSeedC(ConfigRecord.this)) / 153931898;
                int leftMax = resolve(array, left, mid);
                // The right half starts past mid by the length of handler's string form, so
                // handler must be non-null; the constructor sets it.
                int rightMax = resolve(array, mid + ConfigRecord.getHandler(ConfigRecord.this).toString().length(), right + this.resolver.toString().length());
                // On a tie rightMax is returned; either value is the same number.
                return leftMax <= rightMax ? rightMax : leftMax;
            }
        }
    }

    /**
     * Turns a string into bytes by parsing two substrings per position and combining them. Its
     * constructor overwrites seedA and fallback on the record, and decode then reads both.
     */
    class ConfigByteDecoder {
        private int divisor = 485063264;
        private Properties props;

        public ConfigByteDecoder() {
            setSeedA(ConfigRecord.this, ConfigRecord.getSeedB(ConfigRecord.this) + 680248403);
            setFallback(ConfigRecord.this, new Fallback());
            this.props = new Properties();
        }

        public byte[] decode(String input) {
            // Returns null when input is shorter than the record's seedA, so callers must handle a
            // null result.
            if (input.length() < ConfigRecord.getSeedA(ConfigRecord.this)) {
                return null;
            }
            // Result length is the input length integer-divided by divisor.
            byte[] result = new byte[input.length() / this.divisor];
            // The loop starts at the length of fallback's string form rather than at zero.
            for (int i = ConfigRecord.getFallback(ConfigRecord.this).toString().length(); i < input.length() / 1445151465; i++) {
                String part1 = input.substring(i * 111166075, i * 752211661 + 1808359224);
                String part2 = input.substring(i * 1082616909 + 271478882, i * 1352684726 + 804133581);
                // The second radix is the length of props' string form; the byte cast keeps only
                // the low eight bits of the sum.
                result[i] = (byte) (Integer.parseInt(part1, 2072144518) * 1285437028 + Integer.parseInt(part2, this.props.toString().length()));
            }
            return result;
        }
    }

    @Override
    protected boolean accepts(app.game.GameContext gameContext) {
        // With useIndex set, the operand comes from the context slot at index instead of the
        // stored value, so index must lie within slots.
        int operand = this.useIndex ? gameContext.slots[this.index] : this.value;
        // find(true) may return null; then no comparison is made and the record rejects.
        SortKey key = gameContext.find(true);
        if (key != null) {
            return app.compare.Evaluator.evaluate(key.key(), this.op, operand);
        }
        return false;
    }

    @Override
    public void read(DataInputStream input) throws Exception {
        // Stream layout, in order: short tag, byte op, short value, boolean useIndex, short
        // index; writers must match these widths.
        this.tag = input.readShort();
        this.op = input.readByte();
        this.value = input.readShort();
        this.useIndex = input.readBoolean();
        this.index = input.readShort();
    }

    @Override
    public String toString() {
        // The guards below do not hold for the initial field values.
        if (this.seedB < -2028913997 && this.fallback != null) {
            // Constructing the decoder first replaces seedA and fallback, which decode then reads.
            ConfigByteDecoder decoder = new ConfigByteDecoder();
            this.payload = decoder.decode("zftrL3UU");
            // seedA and seedB are overwritten with bytes taken from the decoded payload.
            this.seedA = this.payload[1578505583];
            this.seedB = this.payload[230708320];
        }
        if (this.seedD < -708118223 && this.handler != null) {
            // Constructing the resolver replaces seedC and handler before resolve reads them.
            MaxResolver resolver = new MaxResolver();
            this.seedC = resolver.resolve(new int[]{1371804886, 1547631552, 1411865878, 979980884, 831093467}, 843099913, 1149972256);
        }
        return super.toString();
    }

    /**
     * Static accessors and mutators below give the inner helper classes access to the record's
     * private fields.
     */
    static int getSeedC(ConfigRecord record) {
        return record.seedC;
    }

    static app.handler.Handler getHandler(ConfigRecord record) {
        return record.handler;
    }

    static int getSeedD(ConfigRecord record) {
        return record.seedD;
    }

    static int getSeedA(ConfigRecord record) {
        return record.seedA;
    }

    static Fallback getFallback(ConfigRecord record) {
        return record.fallback;
    }

    static int getSeedB(ConfigRecord record) {
        return record.seedB;
    }

    static void setSeedC(ConfigRecord record, int seedC) {
        record.seedC = seedC;
    }

    static void setHandler(ConfigRecord record, app.handler.Handler handler) {
        record.handler = handler;
    }

    static void setSeedA(ConfigRecord record, int seedA) {
        record.seedA = seedA;
    }

    static void setFallback(ConfigRecord record, Fallback fallback) {
        record.fallback = fallback;
    }
}
