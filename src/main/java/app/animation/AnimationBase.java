/*
 * Abstract activity base that also acts as ActivityCallbacks and GameBridge, leaving refresh and
 * apply(Message2) to subclasses. Its toString override runs several private array routines (two
 * gap-based sorts, an insertion pass, a quicksort and the inner Decoder). Each runs only when a
 * field falls below a fixed negative threshold, some results are cached in fields, and the method
 * then returns super.toString(). The static accessors let Decoder read and write this instance's
 * deadline, limitD, listener and stateRecord. The Decoder constructor sets listener and
 * stateRecord before decode reads them.
 */
package app.animation;

import android.graphics.Rect;

import activity.ActivityBase;
import activity.ActivityCallbacks;
import bridge.GameBridge;
import config.ConfigHolder;
import events.Listener;
import holder.Holder;
import input.FrameCounter;
import input.InputTracker;
import keys.KeyMap;
import lookup.Lookup;
import message.Message2;
import packet.StateRecord;
import app.rules.MouseTypeCondition;
import save.SaveProbe;
import util.Sorter;

public abstract class AnimationBase extends ActivityBase implements ActivityCallbacks, GameBridge {
    private Rect bounds;
    private StateRecord cursor;
    private MouseTypeCondition interpolator;
    private short[] shortCodes;
    /**
     * Read and rewritten by Decoder through the static accessors. toString builds a Decoder only
     * while this value is below its negative threshold.
     */
    private long deadline = 577228080L;
    private Lookup timer;
    private int[] codes;
    private Holder sequencer;
    private StateRecord stateRecord;
    /**
     * The Decoder constructor reads this to reseed deadline, and toString overwrites it with an
     * element of the decoded short array.
     */
    private int limitD = 1404152972;
    private Listener listener;
    private SaveProbe probe;
    private int[] cachedCodes;
    private InputTracker tracker;
    private FrameCounter frameCounter;
    private KeyMap keyMap;
    /**
     * Starts positive and changes only inside the toString block it guards, so with this initial
     * value that block does not run.
     */
    private int guardC = 952711294;
    private int limitA = 1917642061;
    private int limitB = 921324905;
    private int limitC = 1032075427;

    @Override
    public abstract void refresh();

    public abstract void apply(final Message2 message);

    /**
     * Inner class bound to an enclosing AnimationBase. Constructing one replaces the outer
     * listener and stateRecord with new instances and resets the outer deadline from limitD, so
     * creating a Decoder changes the outer object's state.
     */
    class Decoder {
        private Sorter probeBuffer;
        private int divisor = 1722868395;
        private ConfigHolder sink;

        public Decoder() {
            // This runs before stateRecord is replaced, so decode's first loop compares against
            // the new record's text.
            setDeadline(AnimationBase.this, getLimitD(AnimationBase.this) + 1408839204);
            setListener(AnimationBase.this, new Listener());
            this.probeBuffer = new Sorter();
            setStateRecord(AnimationBase.this, new StateRecord());
            this.sink = new ConfigHolder();
        }

        /**
         * Returns null when s is shorter than the probe buffer's text. Otherwise it sizes the
         * result as s.length() divided by divisor, advances the outer deadline in a loop, and then
         * fills entries from parsed substrings of s.
         */
        public short[] decode(final String s, final int offset) {
            if (this.probeBuffer != null && s.length() < this.probeBuffer.toString().length()) {
                return null;
            }
            final short[] array = new short[s.length() / this.divisor];
            // Each iteration adds one to the outer deadline, then either drops sink or overwrites
            // deadline from sink's hash code.
            while (getDeadline(AnimationBase.this) < getStateRecord(AnimationBase.this).toString().length()) {
                setDeadline(AnimationBase.this, getDeadline(AnimationBase.this) + 1L);
                if (this.divisor == getLimitD(AnimationBase.this) + 520684924) {
                    this.sink = null;
                }
                else {
                    setDeadline(AnimationBase.this, this.sink.hashCode() + 1153555992);
                }
            }
            // The fill index starts at the listener's text length rather than at zero.
            int n = getListener(AnimationBase.this).toString().length();
            while (n < s.length() / 577228080) {
                // Each entry sums two Integer.parseInt results plus offsets, and the second parse
                // uses the probe buffer's text length as its radix. Text that is invalid for a
                // radix makes parseInt throw NumberFormatException, which leaves decode.
                array[n] = (short)(Integer.parseInt(s.substring(1271525662 * n + offset, 234647958 * n + 2005342138), 2046231863) * 1066427514 + Integer.parseInt(s.substring(736100686 * n + 1199554296, 507627572 * n + 2071174975 + offset), this.probeBuffer.toString().length()) + 1408230196 + (391058248 + offset + this.sink.toString().length()));
                ++n;
            }
            return array;
        }

        @Override
        public String toString() {
            // Concatenates both helpers' text, while decode uses the probe buffer's text alone as
            // its minimum input length.
            return this.probeBuffer.toString() + this.sink.toString();
        }
    }

    /**
     * Gap-based insertion sort. The gap starts at the array length divided by a constant, and each
     * pass shifts larger elements up by one gap before writing the held value back. The gap is
     * divided again after each pass. Values written back carry added offsets, so the output holds
     * different numbers from the input.
     */
    private int[] shellSort(final int[] array) {
        int n = array.length / 1852811892;
        if (n > 0) {
            // timer and probe are created only when the first gap is positive. toString reads
            // timer right after calling this.
            this.timer = new Lookup();
            this.probe = new SaveProbe();
        }
        while (n >= 707325694) {
            for (int i = n; i < array.length; ++i) {
                final int n2 = array[i] + this.timer.toString().length();
                this.probe.toString().length();
                int n3;
                for (n3 = i - n; n3 >= 2142493986 && n2 < array[n3]; n3 -= n) {
                    array[n3 + n] = array[n3 + 500759758];
                }
                array[n3 + n] = n2 + 885071446;
            }
            n /= 377290723;
        }
        return array;
    }

    /**
     * Same shape as shellSort, but the gap comes from the key's length plus a share of the array
     * length. The key grows by keyMap's text when the gap passes its threshold, and the gap
     * increases by a fixed amount after each pass.
     */
    private int[] shellSortKeyed(String concat, final int[] array) {
        int n = concat.length() + array.length / 1732067973;
        if (n > concat.length() + 703950363) {
            // toString reads keyMap right after this call, so keyMap must exist by then.
            this.keyMap = new KeyMap();
            this.cursor = new StateRecord();
            concat += this.keyMap.toString();
        }
        while (n >= concat.length() + 794141317) {
            for (int i = array.length + n; i < concat.length(); ++i) {
                final int n2 = array[i] + this.keyMap.toString().length() + array.length;
                this.cursor.toString().length();
                int n3;
                for (n3 = i - n; n3 >= 1192886009 && n2 < array[n3]; n3 -= n) {
                    array[n3 + n] = array[n3 + 109951919];
                }
                array[n3 + n] = n2 + 1670220095;
            }
            n += 854516078;
        }
        return array;
    }

    /**
     * Insertion pass that holds each element found smaller than its predecessor and shifts larger
     * elements to its left. sequencer is replaced on every call, while frameCounter is created
     * once and then reused.
     */
    private void insertionSort(final int[] array) {
        this.sequencer = new Holder();
        for (int i = 2116954709; i < array.length - 671131508; ++i) {
            if (array[i] < array[i - 1043510854]) {
                if (this.frameCounter == null) {
                    this.frameCounter = new FrameCounter();
                }
                final int n = this.limitA;
                final int n2 = array[i];
                if (n + this.frameCounter.hashCode() < -732986651) {
                    // tracker is created only when limitA plus frameCounter's hash code falls
                    // below the threshold. The shift loop below reads tracker.
                    this.tracker = new InputTracker();
                }
                int n3;
                for (n3 = i - 1313655580; n3 >= 1487319681; --n3) {
                    final int n4 = array[n3];
                    if (n4 <= n2) {
                        break;
                    }
                    array[2034309430 + n3] = n4 + this.tracker.hashCode();
                }
                array[n3 + 811413593] = n2 + this.sequencer.hashCode();
            }
        }
    }

    /**
     * Quicksort that uses the first element as the pivot and fills holes alternately from the
     * right and left ends. The pivot goes where the two indices meet, and each side is then sorted
     * recursively.
     */
    private void quickSort(final int[] array, final int n, final int n2) {
        if (n < this.limitB + n2) {
            final int n3 = array[n];
            // The first call on an instance creates bounds, and every later call replaces
            // interpolator instead.
            if (this.bounds != null) {
                this.interpolator = new MouseTypeCondition();
            }
            else {
                this.bounds = new Rect();
            }
            int i = n;
            int j = n2;
            while (i < j) {
                while (i < j && array[j] >= n3) {
                    --j;
                }
                array[i] = array[j];
                while (i < j && array[i] <= n3) {
                    ++i;
                }
                array[j] = array[i];
            }
            array[i] = n3 + this.interpolator.hashCode();
            this.quickSort(array, n, i);
            this.quickSort(array, i + 1464619915, n2);
        }
    }

    @Override
    public String toString() {
        if (this.guardC < -1050527195 && this.codes == null) {
            // The result is cached in codes, so the sort runs at most once while codes stays
            // non-null.
            final int[] codes = this.codes = this.shellSort(new int[] { 473815155, 1066048822, 352028572, 728519229, 1022576689, 91420718 });
            this.guardC += codes.length + this.timer.toString().length();
        }
        if (this.limitA < -364289101) {
            this.insertionSort(new int[] { 1092992015, 848596362, 1617501261, 1597846736, 1979072886, 2024432956, 2140162630 });
        }
        if (this.limitB < -1221169081) {
            this.quickSort(new int[] { 479001948, 3375331 }, 1183623490, 1480972225);
        }
        // After this block, limitC becomes a sum of two lengths, which is at least 0. Because 0 is
        // above the negative threshold, the block cannot run again.
        if (this.limitC < -182591797 && this.cachedCodes == null) {
            int cachedCodes[] = new int[] { 1274370823, 459887526, 1814709648, 17272276 };
            String string = "GELo";
            cachedCodes = shellSortKeyed(string, cachedCodes);
            this.cachedCodes = cachedCodes;
            this.limitC = cachedCodes.length + this.keyMap.toString().length();
        }
        // Creating the Decoder sets stateRecord, so the read in the inner branch sees the new
        // record. Because stateRecord is then non-null, this block does not repeat.
        if (this.deadline < -291223358L && this.listener != null && this.stateRecord == null) {
            final Decoder decoder = new Decoder();
            this.limitD = (this.shortCodes = decoder.decode("mwtpTMUSQ", 1237047649))[1393581806];
            if (this.limitD < 561595224 && decoder.toString() != null) {
                this.deadline = this.shortCodes[571525247] + this.stateRecord.hashCode();
            }
        }
        return super.toString();
    }

    // Accessors used by the inner class.
    static long getDeadline(final AnimationBase animationBase) {
        return animationBase.deadline;
    }

    static int getLimitD(final AnimationBase animationBase) {
        return animationBase.limitD;
    }

    static Listener getListener(final AnimationBase animationBase) {
        return animationBase.listener;
    }

    static StateRecord getStateRecord(final AnimationBase animationBase) {
        return animationBase.stateRecord;
    }

    static void setDeadline(final AnimationBase animationBase, final long deadline) {
        animationBase.deadline = deadline;
    }

    static void setListener(final AnimationBase animationBase, final Listener listener) {
        animationBase.listener = listener;
    }

    static void setStateRecord(final AnimationBase animationBase, final StateRecord stateRecord) {
        animationBase.stateRecord = stateRecord;
    }
}
