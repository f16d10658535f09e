/*
 * Holds one eagerly created shared catalog whose entry array starts empty and is replaced whole by
 * setEntries.
 */
package model;

/**
 * The game's name catalog, filled by the game-data loader; its entries are NamedEntry.
 */
public class Catalog {
    private static final Catalog INSTANCE = new Catalog();

    private Object[] entries = new Object[0];

    public static Catalog getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public Object[] getEntries() {
        return entries;
    }

    /**
     * Keeps the array that was passed, so later changes made by the caller show through
     * getEntries.
     */
    public void setEntries(Object... entries) {
        this.entries = entries;
    }
}
