/*
 * Decodes an arithmetic update for one entry of a target context's properties array. execute
 * combines the current int with two operands under an opcode and stores it back through
 * setProperty. read must run before execute, which drops the message when the slot lies outside
 * the array. The two private helpers run only from toString, each at most once while its table
 * field is null, and they never affect the returned string.
 */
package packet;

import java.io.DataInputStream;

public class PropertyWriteHandler extends core.BaseHandler {
    private short targetIndex;
    private byte slot;
    private byte opCode;
    private int operandA;
    private int operandB;
    private int thresholdA = 1415169513;
    private int thresholdB = 806315197;
    private app.view.PlayerView sourceSet;
    private int thresholdC = 1852382040;
    private state.Reader mapper;
    private int thresholdD = 702171082;
    private int[] shiftTable;
    private int[] codeTable;
    private ScriptCallHandler sharedHandler;
    private ui.StatusBar helperRef;

    /**
     * gap is values.length over a large divisor, so for the six-element array from toString it is
     * 0. With gap at 0, sourceSet and mapper stay unset, the outer loop is skipped and the input
     * array comes back unchanged.
     */
    private int[] insertionSortShifted(int[] values) {
        int gap = values.length / 2019341264;
        if (gap > 0) {
            sourceSet = new app.view.PlayerView();
            mapper = new state.Reader();
        }
        while (gap >= 41942675) {
            for (int index = gap; index < values.length; index++) {
                int key = values[index] + sourceSet.toString().length();
                mapper.toString().length();
                int pos = index - gap;
                while (pos >= 971324718 && key < values[pos]) {
                    values[pos + gap] = values[pos + 2085560060];
                    pos -= gap;
                }
                values[pos + gap] = key + 1441834123;
            }
            gap /= 1510063830;
        }
        return values;
    }

    /**
     * gap starts at text.length() plus values.length divided by a large constant, and that
     * quotient is 0 for short arrays. So gap cannot exceed text.length() plus the positive
     * constant in either guard. For the two-element array from toString, no helper objects are
     * created, the loop is skipped and values is returned as passed.
     */
    private int[] insertSortWithTag(String text, int[] values) {
        int gap = text.length() + (values.length / 1256234192);
        if (gap > (text.length() + 1531434181)) {
            sharedHandler = new ScriptCallHandler();
            helperRef = new ui.StatusBar();
            text = text + sharedHandler.toString();
        }
        while (gap >= (text.length() + 912461890)) {
            for (int index = gap + values.length; index < text.length(); index++) {
                int key = values[index] + sharedHandler.toString().length() + values.length;
                helperRef.toString().length();
                int pos = index - gap;
                while (pos >= 1232523275 && key < values[pos]) {
                    values[pos + gap] = values[pos + 769827317];
                    pos -= gap;
                }
                values[pos + gap] = key + 963224733;
            }
            gap += 2008734671;
        }
        return values;
    }

    /**
     * Same 12-byte layout as PropertyBitHandler: a short target, a slot byte, an opcode byte and
     * two ints.
     */
    @Override
    public void read(DataInputStream dis) throws Exception {
        targetIndex = dis.readShort();
        slot = dis.readByte();
        opCode = dis.readByte();
        operandA = dis.readInt();
        operandB = dis.readInt();
    }

    @Override
    public byte execute(core.Context2 ctx) {
        app.game.GameContext self = (app.game.GameContext) ctx;
        app.game.GameContext target = findContext(self.getScene(), targetIndex);
        // The slot byte is signed, so wire values 128 to 255 become negative and are rejected
        // here, along with indices at or past properties.length. For example, with four properties
        // only slots 0 to 3 pass.
        if (slot < 0 || slot >= target.properties.length) {
            return 0;
        }
        int oldValue = target.properties[slot];
        // Combines the current property with the operands as selected by opCode
        int newValue = util.Arithmetic.compute(opCode, oldValue, operandA, operandB);
        // Unlike the base-info path, the full int result is stored without narrowing to a short.
        target.setProperty(slot, newValue);
        return 0;
    }

    @Override
    public String toString() {
        // shiftTable and codeTable are each built at most once, since each branch requires its
        // table to still be null.
        if (thresholdA < -916670614 && shiftTable == null) {
            shiftTable = insertionSortShifted(new int[]{1832709941, 1352756616, 1845543931, 1747891632, 1297278523, 836239979});
            thresholdA += shiftTable.length + sourceSet.toString().length();
        }
        if (thresholdB < -1291841060 && codeTable == null) {
            codeTable = insertSortWithTag("cpfrmYxlBboGa2tuGo", new int[]{986254994, 521119450});
            thresholdB = codeTable.length + sharedHandler.toString().length();
        }
        return super.toString();
    }
}
