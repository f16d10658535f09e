/*
 * Computes script arithmetic in a class that cannot be instantiated, with one Random shared by all
 * calls.
 */
package util;

import java.util.Random;

/**
 * The arithmetic by operator code used by script commands: compute(op, current, a, b) gives the
 * new value of something that now holds current:
 * 0 a (set), 1 current + a, 2 current - a, 3 current * a, 4 current / a, 5 current % a,
 * 6 a random value from a to b inclusive. Any other code keeps current.
 */
public final class Arithmetic {
    private static final Random RANDOM = new Random();

    private Arithmetic() {}

    public static int compute(byte op, int current, int a, int b) {
        switch (op) {
            case 0:
                return a;
            case 1:
                // Overflow wraps silently: Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE. The same
                // holds for subtraction and multiplication.
                return current + a;
            case 2:
                return current - a;
            case 3:
                return current * a;
            case 4:
                // Truncates toward zero, so -7 / 2 gives -3. An a of 0 throws ArithmeticException.
                return current / a;
            case 5:
                // The result keeps the sign of current, so -7 % 2 gives -1. An a of 0 throws
                // ArithmeticException.
                return current % a;
            case 6:
                // a=2 and b=5 give nextInt(4), that is 2 to 5. When b is below a the bound is not
                // positive, and nextInt throws IllegalArgumentException.
                return a + RANDOM.nextInt(b - a + 1);
            default:
                return current;
        }
    }
}
