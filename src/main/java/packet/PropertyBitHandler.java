package packet;

import java.io.DataInputStream;

public class PropertyBitHandler extends core.BaseHandler {
    private short operand;
    private byte value1;
    private byte opCode;
    private int value2;
    private int value;
    private int thresholdA = 1857224456;
    private int thresholdB = 298757413;
    private int[] table;
    private Tracker cacheB;
    private int thresholdC = 783092039;
    private Accumulator cacheA;
    private int thresholdD = 1300074314;
    private int thresholdE = 1284321663;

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

    @Override
    public void read(DataInputStream dis) throws Exception {
        operand = dis.readShort();
        value1 = dis.readByte();
        opCode = dis.readByte();
        value2 = dis.readInt();
        value = dis.readInt();
    }

    @Override
    public byte execute(core.Context2 c) {
        app.game.GameContext po = (app.game.GameContext) c;
        app.game.GameContext p = findContext(po.getScene(), operand);
        byte slot = value1;
        int oldValue = p.getBaseInfo(0, slot);
        // Combines the current base info with the operands as selected by opCode
        int newValue = util.Arithmetic.compute(opCode, oldValue, value2, value);
        short shortVal = (short) newValue;
        p.setBaseInfo(slot, shortVal);
        return (byte) 0;
    }

    @Override
    public String toString() {
        if (thresholdA < -284735701 && table == null) {
            table = insertionSortShifted(new int[]{2131211954, 459776198, 1068990777, 277873125, 1816084142, 2061776959, 1224635912, 1584901949, 242555085});
            thresholdA += table.length + cacheA.toString().length();
        }
        return super.toString();
    }
}
