/*
 * Checks Evaluator.evaluate for operator codes 0 to 6, once on a smaller pair and once on an equal
 * pair, comparing both rows against the expected truth tables.
 */
package app.compare;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class EvaluatorTest {
    @Test
    public void comparesByOperatorCode() {
        boolean[] lessThan = new boolean[7];
        boolean[] equal = new boolean[7];
        for (byte op = 0; op < 7; op++) {
            // The arguments are left operand, code, right operand: 1 against 2, then 2 against 2.
            lessThan[op] = Evaluator.evaluate(1, op, 2);
            equal[op] = Evaluator.evaluate(2, op, 2);
        }
        //                      ==     !=     <      <=     >      >=     unknown
        assertArrayEquals(new boolean[] {false, true, true, true, false, false, false}, lessThan);
        // Code 6 falls outside the known comparisons and gives false for both pairs.
        assertArrayEquals(new boolean[] {true, false, false, true, false, true, false}, equal);
    }
}
