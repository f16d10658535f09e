/*
 * Declares an empty public class: no fields, no methods, default constructor only.
 */
package com.shared.core.util;

public class HashSeed {}
