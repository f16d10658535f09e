/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package r4;

public class EffectList {}
