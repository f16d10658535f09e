/*
 * An empty public class with no members beyond the implicit constructor.
 */
package anim;

public class HashHelper {}
