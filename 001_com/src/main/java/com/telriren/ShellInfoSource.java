/*
 * Supplies the os.arch and os.version system properties; an entry is null when its property is
 * unset.
 */
package com.telriren;

public final class ShellInfoSource implements ObjectSupplier {
    @Override // com.telriren.ObjectSupplier
    public final Object get() {
        return new Object[]{System.getProperty("os.arch"), System.getProperty("os.version")};
    }
}
