/*
 * An empty public class with no members beyond the implicit constructor.
 */
package app.anim;

public class HashHelper {}
