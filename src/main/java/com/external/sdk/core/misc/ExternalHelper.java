/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package com.external.sdk.core.misc;

public class ExternalHelper {}
