/*
 * Stores one int, which is zero until setValue is first called, and returns it through getValue.
 */
package state;

/**
 * An engine component that holds one value handed to it by a script.
 */
public class FlagHolder {
    private int value;

    public FlagHolder() {}

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
