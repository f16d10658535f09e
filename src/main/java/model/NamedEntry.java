/*
 * Holds one immutable name, set in the constructor and read through getName.
 */
package model;

/**
 * An entry of the name catalog.
 */
public class NamedEntry {
    private final String name;

    public NamedEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
