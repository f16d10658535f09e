/*
 * Defines a final class with no declared members beyond the implicit default constructor.
 */
package androidx.core.widget;

public final class W9uxSldjV619 {}
