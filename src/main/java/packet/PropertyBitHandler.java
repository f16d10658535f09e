/*
 * Decodes an arithmetic update for one base-info slot of a target context. execute reads the old
 * value, combines it with two int operands under an operation code, and writes the result back as
 * a short. read supplies the slot, opCode and both operands, so it must come before execute.
 * toString may fill the table field once through insertionSortShifted, but it always returns the
 * base class's string.
 */
package packet;

import java.io.DataInputStream;

public class PropertyBitHandler extends core.BaseHandler {
    private short targetIndex;
    private byte slot;
    private byte opCode;
    private int operandA;
    private int operandB;
    private int thresholdA = 1857224456;
    private int thresholdB = 298757413;
    private int[] table;
    private Tracker cacheB;
    private int thresholdC = 783092039;
    private Accumulator cacheA;
    private int thresholdD = 1300074314;
    private int thresholdE = 1284321663;

    /**
     * gap is the array length divided by a large constant, which is 0 for the nine-element array
     * toString passes. With gap at 0, neither cache is created, the while loop does not run and
     * the array is returned unchanged.
     */
    private int[] insertionSortShifted(int[] values) {
        int gap = values.length / 717714108;
        if (gap > 0) {
            cacheA = new Accumulator();
            cacheB = new Tracker();
        }
        while (gap >= 1700719285) {
            for (int index = gap; index < values.length; index++) {
                int key = values[index] + cacheA.toString().length();
                cacheB.toString().length();
                int pos = index - gap;
                while (pos >= 11604340 && key < values[pos]) {
                    values[pos + gap] = values[pos + 2007727951];
                    pos -= gap;
                }
                values[pos + gap] = key + 399503740;
            }
            gap /= 557436637;
        }
        return values;
    }

    /**
     * Reads 12 bytes: a short target index, a slot byte, an opcode byte and two ints.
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
        // The slot byte is signed, so wire values 128 to 255 arrive here as -128 to -1 and are
        // passed to getBaseInfo as such.
        int oldValue = target.getBaseInfo(0, slot);
        // Combines the current base info with the operands as selected by opCode
        int newValue = util.Arithmetic.compute(opCode, oldValue, operandA, operandB);
        // The cast keeps only the low 16 bits: a result of 70000 is stored as 4464, and 40000
        // wraps to -25536.
        target.setBaseInfo(slot, (short) newValue);
        return 0;
    }

    @Override
    public String toString() {
        // The table == null guard means insertionSortShifted runs at most once per instance.
        if (thresholdA < -284735701 && table == null) {
            table = insertionSortShifted(new int[]{2131211954, 459776198, 1068990777, 277873125, 1816084142, 2061776959, 1224635912, 1584901949, 242555085});
            thresholdA += table.length + cacheA.toString().length();
        }
        return super.toString();
    }
}
