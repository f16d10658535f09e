/*
 * Checks Arithmetic.compute for op codes 0 to 7 on 17 and 5, e.g. 17 / 5 = 3 and 17 % 5 = 2, with
 * unknown op 7 giving back 17.
 */
package util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArithmeticTest {
    @Test
    public void computesByOperatorCode() {
        int[] results = new int[8];
        for (byte op = 0; op < 8; op++) {
            if (op != 6) {
                results[op] = Arithmetic.compute(op, 17, 5, 0);
            }
        }
        //                  set add sub mul div mod  -  unknown
        assertArrayEquals(new int[] {5, 22, 12, 85, 3, 2, 0, 17}, results);
        for (int i = 0; i < 20; i++) {
            // Op 6 is checked only by range, 3 to 5, over 20 calls.
            int r = Arithmetic.compute((byte) 6, 17, 3, 5);
            assertTrue(r >= 3 && r <= 5);
        }
    }
}
