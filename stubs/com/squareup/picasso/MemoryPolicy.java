/*
 * Stand-in for Picasso's MemoryPolicy: NO_CACHE skips the memory-cache lookup, NO_STORE keeps the
 * result out of the memory cache.
 */
package com.squareup.picasso;

public enum MemoryPolicy {
    NO_CACHE, NO_STORE
}
