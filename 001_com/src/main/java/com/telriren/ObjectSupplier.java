/*
 * One value source; the collector's helpers implement it and may throw from get.
 */
package com.telriren;

public interface ObjectSupplier {
    Object get();
}
