/*
 * Maps a byte operator code to one integer comparison, and an unknown code yields false rather
 * than an exception.
 */
package app.compare;

/**
 * The comparison by operator code used by script conditions: evaluate(value, op, operand) is
 * "value op operand" with
 * 0 ==, 1 !=, 2 &lt;, 3 &lt;=, 4 &gt;, 5 &gt;=. Any other code is false.
 */
public final class Evaluator {
    private Evaluator() {}

    /**
     * For example, evaluate(5, 3, 5) takes case 3 and returns 5 <= 5, which is true, while
     * evaluate(5, 9, 5) falls to default and returns false.
     */
    public static boolean evaluate(int value, byte op, int operand) {
        switch (op) {
            case 0:
                return value == operand;
            case 1:
                return value != operand;
            case 2:
                return value < operand;
            case 3:
                return value <= operand;
            case 4:
                return value > operand;
            case 5:
                return value >= operand;
            default:
                return false;
        }
    }
}
