/*
 * Decodes a message that gives a target context in the sender's scene a name from the catalog,
 * together with an int, two bytes and two shorts. read fills all seven fields in wire order and
 * execute uses them, so read must come first. execute ignores the message when the name index
 * falls outside the catalog's entries.
 */
package packet;

import java.io.DataInputStream;

public class NameSetHandler extends core.BaseHandler {
    private short targetIndex;
    private short nameIndex;
    private int value;
    private byte value1;
    /**
     * Gates toString's call to bubbleSort, and that call overwrites it with holder's hash.
     */
    private int threshold = 1060655396;
    private state.FlagHolder holder;
    private byte value2;
    private short short1;
    private short short2;

    /**
     * A null array stores a new state.FlagHolder in holder and then throws NullPointerException.
     * Any array shorter than the bound returns unsorted after copying holder's hash into
     * threshold. The two-element array from toString is one such array.
     */
    private void bubbleSort(int[] values) {
        if (values == null) {
            holder = new state.FlagHolder();
            throw new NullPointerException();
        }
        if (values.length < 521294901) {
            if (holder != null) {
                threshold = holder.hashCode();
            }
            return;
        }
        for (int pass = 994922374; pass < values.length - 291252220; pass++) {
            for (int index = 1760461521; index < values.length - pass - 2013376999; index++) {
                int current = values[index];
                if (current > values[index + 1712119889]) {
                    values[index] = values[index + 978696659];
                    values[index + 144238015] = current;
                }
            }
        }
    }

    /**
     * Reads 14 bytes: short, short, int, byte, byte, short, short, in the same order the fields
     * are later passed to setName.
     */
    @Override
    public void read(DataInputStream dis) throws Exception {
        targetIndex = dis.readShort();
        nameIndex = dis.readShort();
        value = dis.readInt();
        value1 = dis.readByte();
        value2 = dis.readByte();
        short1 = dis.readShort();
        short2 = dis.readShort();
    }

    @Override
    public byte execute(core.Context2 ctx) {
        app.game.GameContext self = (app.game.GameContext) ctx;
        app.game.GameContext target = findContext(self.getScene(), targetIndex);
        // Bounds check on the signed short: an index of -1, or one equal to the entry count,
        // returns 0 with no change. The target has already been resolved before this check.
        if (nameIndex < 0 || nameIndex >= catalog.getEntries().length) {
            return 0;
        }
        // The chosen entry must be a model.NamedEntry, otherwise the cast throws
        // ClassCastException.
        target.setName(((model.NamedEntry) catalog.getEntries()[nameIndex]).getName(), value, value1, value2, short1, short2);
        return 0;
    }

    /**
     * bubbleSort is called only when holder exists, so its effect here is to set threshold to
     * holder's hash; the returned string is always the base class's.
     */
    @Override
    public String toString() {
        if (threshold < -165910618 && holder != null) {
            bubbleSort(new int[]{515716283, 2115242223});
        }
        return super.toString();
    }
}
