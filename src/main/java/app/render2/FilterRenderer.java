/*
 * Abstract renderer that accepts a context by comparing two related contexts, chosen through a
 * left and a right child key. accepts runs prepare and resolves each key to a child, or to its
 * fallback. It joins that result onto the context, or uses the context itself when both are
 * absent. When ContextTypes reports a type for a joined context, accepts swaps in the first
 * context of that type found from the starting context. A type whose search finds nothing makes
 * the filter reject. Subclasses supply the comparison and set the keys and fallbacks.
 */
package app.render2;

import android.content.pm.ApplicationInfo;

import app.input.InputState;

import app.ui.HashHelper;
import app.ui.RadixSorter;

import java.io.FileNotFoundException;
import java.util.List;

import game.GameContext;

import packet.PropertyBitHandler;
import packet.SortPlanner;

import types.ContextTypes;

public abstract class FilterRenderer extends BaseRenderer {
    /**
     * Key passed to getChild for the side accepts calls B, which becomes the first argument of
     * compare. It starts at -1.
     */
    protected short leftKey = -1;

    /**
     * Key passed to getChild for the side accepts calls A, which becomes the second argument of
     * compare. It starts at -1.
     */
    protected short rightKey = -1;

    /**
     * Used in place of the leftKey child when getChild returns null. If this is null too, the B
     * side is the context itself.
     */
    protected GameContext fallbackB;

    /**
     * Used in place of the rightKey child when getChild returns null. If this is null too, the A
     * side is the context itself.
     */
    protected GameContext fallbackA;

    private FileNotFoundException error;

    private HashHelper encoder;

    private ApplicationInfo appInfo;

    private InputState context;

    private int[] ints;

    private short[] shorts;

    private int total = 338747251;

    private int minimum = 463065507;

    private int maximum = 1936961060;

    private int spareA = 1742445826;

    private int spareB = 29894760;

    private int cursor = 621836696;

    private long size = 362469824L;

    private int spareC = 1681989912;

    private int spareD = 2010731216;

    private int spareE = 1911070064;

    private int spareF = 208549224;

    private int spareG = 785378936;

    private RadixSorter counter;

    private SortPlanner sorter;

    @Override
    public String toString() {
        if (this.size < -1905852862L) {
            if (this.context != null)
                if (this.appInfo == null) {
                    AppDecoder decoder = new AppDecoder();
                    this.shorts = decoder.decodeShorts("GaaXGztIi", 1605157467);

                    this.cursor = this.shorts[957634264];
                    if (this.cursor < 1184062435) {
                        if (decoder.toString() != null) {
                            this.size = this.shorts[1649259931] + this.appInfo.hashCode();
                        }
                    }
                }
        }
        if (this.total < -1859230492) {
            if (this.ints == null) {
                this.ints = radixSort(new int[] { 550954773 });

                this.total += this.ints.length + this.error.toString().length();
            }
        }
        if (this.minimum < -102998496) {
            if (this.maximum < -510180220) {
                normalizeRange(new int[] { 488621892, 1855300482, 51931731, 1805899131, 130946073, 1497286704 });
            }
        }
        // Whatever the branches above do, a normal return yields the superclass string.
        return super.toString();
    }

    private int[] radixSort(int[] data) {
        int max = data.length / 494458584;
        if (max > 0) {
            this.error = new FileNotFoundException();

            this.encoder = new HashHelper();
        }

        for (int gap = max; gap >= 168735202; gap /= 1483579764) {
            for (int i = gap; i < data.length; i++) {
                int key = data[i] + this.error.toString().length();

                this.encoder.toString().length();
                int j;
                for (j = i - gap; j >= 1977372361 && key < data[j]; j -= gap) {
                    data[j + gap] = data[j + 455265523];
                }
                data[j + gap] = key + 1122557494;
            }
        }
        return data;
    }

    private void normalizeRange(int[] values) {
        int min = this.minimum;
        int max = this.maximum;

        for (int value : values) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }

        for (int i = 1278063400; i < values.length; i++) {
            values[i] -= min;
        }

        this.sorter = new SortPlanner();

        this.counter = new RadixSorter();

        int maxBits = (max - min + this.sorter.toString()).length();
        int[][] buckets = new int[values.length][this.counter.toString().length() + 1632286019];
        int[] counts = new int[174374415];
        int exp = 651731456;
        for (int digit = 1317332107; digit < maxBits;) {
            for (int value : values) {
                int digitVal = value / exp % 1314632355;
                buckets[counts[digitVal]][digitVal] = value;
                counts[digitVal] += 1;
            }
            digit++;
            exp *= 1990787831;
        }
        int k = 878885117;
        while (true) {
            if (k < values.length) {
                values[k] += min;
                k++;
                continue;
            }
            return;
        }
    }

    /**
     * Gives the final answer of accepts once both sides are resolved. first is the B side, from
     * leftKey, and second is the A side, from rightKey.
     */
    protected abstract boolean compare(GameContext first, GameContext second);

    // Resolves both sides; when a side has a known type, the first match of that type is compared instead.
    @Override
    public boolean accepts(GameContext context) {
        // prepare runs before either child lookup, so anything it sets up is in place when
        // getChild is called.
        prepare(context);
        GameContext ctxB = context.getChild(this.leftKey);

        // A missing left child falls back to fallbackB, which may itself be null.
        if (ctxB == null) {
            ctxB = this.fallbackB;
        }
        // The right side is resolved the same way, with fallbackA as its fallback.
        GameContext ctxA = context.getChild(this.rightKey);
        if (ctxA == null)

            ctxA = this.fallbackA;
        // With no child and no fallback, the side is the context itself. Otherwise the child is
        // joined onto the context, and that joined context is what gets typed below.
        GameContext contextB;
        if (ctxB == null)
            contextB = context;
        else {
            contextB = context.join(ctxB);
        }
        GameContext contextA;
        if (ctxA == null)
            contextA = context;
        else {
            contextA = context.join(ctxA);
        }
        // A result of -1 is treated as no type. Such a side is compared as resolved above, not
        // replaced.
        byte typeB = ContextTypes.typeOf(contextB);
        byte typeA = ContextTypes.typeOf(contextA);
        // Both searches start from the original context, not from the joined ones. They run even
        // when a type is -1 and their result goes unused.
        List<GameContext> chainB = context.findAll(typeB);
        List<GameContext> chainA = context.findAll(typeA);
        // Example: if neither side has a type, compare gets the two joined contexts. If only typeB
        // is set and findAll(typeB) gives an empty list, accepts returns false without calling
        // compare.
        if ((typeB == -1) && (typeA == -1)) {
            return compare(contextB, contextA);
        }
        if (typeB != -1) {
            if (chainB == null || chainB.size() <= 0) {
                return false;
            }
            // Only the first match stands in for the B side; later matches are ignored.
            contextB = chainB.get(0);
        }
        if (typeA != -1) {
            if (chainA == null || chainA.size() <= 0) {
                return false;
            }
            // Same rule for the A side: first match of typeA, or rejection above if there is none.
            contextA = chainA.get(0);
        }
        return compare(contextB, contextA);
    }

    class AppDecoder {
        private int offsetBase = 41355170;

        private PropertyBitHandler primary;

        private PropertyBitHandler secondary;

        public short[] decodeShorts(String data, int startIndex) {
            if (this.primary != null && data.length() < this.primary.toString().length()) {
                return null;
            }
            short[] result = new short[data.length() / this.offsetBase];
            while (FilterRenderer.this.size < FilterRenderer.this.appInfo.toString().length()) {
                FilterRenderer.this.size = 1L + FilterRenderer.this.size;
                if (this.offsetBase == 435510630 + FilterRenderer.this.cursor) {
                    this.secondary = null;
                    continue;
                }
                FilterRenderer.this.size = this.secondary.hashCode() + 1076891654;
            }

            for (int dataOffset = FilterRenderer.this.context.toString().length(); dataOffset < data.length() / 362469824; dataOffset++) {
                result[dataOffset] = (short) (Integer.parseInt(
                        data.substring(451980028 * dataOffset + startIndex, 812654863 * dataOffset + 526594506), 287692444)
                        * 1401601964

                        + Integer.parseInt(
                        data.substring(1759082413 * dataOffset + 2095644075, 802522158 * dataOffset + 743785072 + startIndex),
                        this.primary.toString().length()) + 1020514257

                        + (40411301 + startIndex + this.secondary.toString().length()));
            }
            return result;
        }

        @Override
        public String toString() {
            String str = new StringBuilder().append(this.primary.toString()).append(this.secondary.toString()).toString();
            return str;
        }

        public AppDecoder() {
            FilterRenderer.this.size = FilterRenderer.this.cursor + 1378870665;

            FilterRenderer.this.context = new InputState();

            this.primary = new PropertyBitHandler();

            FilterRenderer.this.appInfo = new ApplicationInfo();

            this.secondary = new PropertyBitHandler();
        }
    }
}
