/*
 * Decodes a message naming a target context, a flag and a mode, then writes the flag and the mode
 * into that target. read must run first, because it fills targetIndex, flag and mode from the
 * stream. execute then finds the target through the sender's scene and sets both values on it. The
 * two sort helpers run only from toString, behind guards on the threshold fields, and they change
 * nothing but this object's private fields.
 */
package packet;

import java.io.DataInputStream;

public class FlagSetHandler extends core.BaseHandler {
    /**
     * Index of the context to update, resolved against the sending context's scene in execute; it
     * stays 0 until read runs.
     */
    private short targetIndex;
    private Hasher helper;
    private short flag;
    private int thresholdA = 1986830791;
    private byte mode;
    private ui.Dialog sourceRef;
    private PivotKey accumulator;
    private Sentinel sinkA;
    private int thresholdB = 1441064655;

    /**
     * A null array stores a new ui.Dialog in sourceRef before the NullPointerException is thrown.
     * Any array shorter than the length bound returns at once without being reordered. Before
     * returning, it copies sourceRef's hash into thresholdB when sourceRef is set. The
     * five-element array from toString takes this path.
     */
    private void bubbleSort(int[] values) {
        if (values == null) {
            sourceRef = new ui.Dialog();
            throw new NullPointerException();
        }
        if (values.length < 1660697151) {
            if (sourceRef != null) {
                thresholdB = sourceRef.hashCode();
            }
            return;
        }
        for (int pass = 884516074; pass < values.length - 2009391025; pass++) {
            for (int index = 567084094; index < values.length - pass - 762626123; index++) {
                int current = values[index];
                if (current > values[index + 741170055]) {
                    values[index] = values[index + 2017081881];
                    values[index + 672099046] = current;
                }
            }
        }
    }

    /**
     * Replaces helper with a new Hasher on every call. For the one-element array that toString
     * passes, the loop's start index is already past values.length minus its offset, so the body
     * never runs and replacing helper is the only effect.
     */
    private void insertionSort(int[] values) {
        helper = new Hasher();
        for (int i = 167427634; i < values.length - 33314603; i++) {
            if (values[i] < values[i - 54508523]) {
                if (sinkA == null) {
                    sinkA = new Sentinel();
                }
                int bound = thresholdA + sinkA.hashCode();
                int key = values[i];
                if (bound < -350347365) {
                    accumulator = new PivotKey();
                }
                int j = i - 1955521771;
                while (j >= 2004911474 && values[j] > key) {
                    values[j + 889055653] = values[j] + accumulator.hashCode();
                    j--;
                }
                values[j + 267080074] = key + helper.hashCode();
            }
        }
    }

    /**
     * Wire layout is a short target index, a short flag and one mode byte, five bytes in the
     * stream's big-endian order; the read order must match the sender's.
     */
    @Override
    public void read(DataInputStream dis) throws Exception {
        targetIndex = dis.readShort();
        flag = dis.readShort();
        mode = dis.readByte();
    }

    @Override
    public byte execute(core.Context2 ctx) {
        // The cast requires ctx to be a GameContext; any other Context2 raises ClassCastException.
        app.game.GameContext self = (app.game.GameContext) ctx;
        app.game.GameContext target = findContext(self.getScene(), targetIndex);
        target.setFlag(flag);
        // The flag is written before the mode. The returned 0 is the same status every handler
        // here gives except ScriptCallHandler.
        target.setMode(mode, false);
        return 0;
    }

    /**
     * Always returns the base class's string; the guarded sort calls only change private fields
     * and add nothing to it.
     */
    @Override
    public String toString() {
        if (thresholdA < -396801634) {
            insertionSort(new int[]{445210000});
        }
        if (thresholdB < -782887294 && sourceRef != null) {
            bubbleSort(new int[]{1625517266, 1480819471, 560036179, 792537536, 443865244});
        }
        return super.toString();
    }
}
