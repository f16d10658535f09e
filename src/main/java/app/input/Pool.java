/*
 * Supplies the shared empty-argument instance, and EMPTY and DEFAULT refer to the same object.
 */
package app.input;

/**
 * The base of event arguments. DEFAULT and EMPTY are the shared "no arguments" instances.
 */
public class Pool {
    public static final Pool DEFAULT = new Pool();
    public static final Pool EMPTY = DEFAULT;
}
