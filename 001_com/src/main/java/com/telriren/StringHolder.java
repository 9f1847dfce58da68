/*
 * Supplies a fixed string given at construction, so a plain value can go through the same collect
 * path as the helpers.
 */
package com.telriren;

public final class StringHolder implements ObjectSupplier {
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    @Override // com.telriren.ObjectSupplier
    public final Object get() {
        return value;
    }
}
