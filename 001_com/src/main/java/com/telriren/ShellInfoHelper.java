/*
 * Supplies the kernel version line and the PATH environment value; firstLine is also the file
 * reader ProcessHelper uses.
 */
package com.telriren;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class ShellInfoHelper implements ObjectSupplier {
    // The first line of /proc/version, and PATH.
    @Override // com.telriren.ObjectSupplier
    public final Object get() {
        return new Object[]{firstLine("/proc/version"), System.getenv("PATH")};
    }

    public static String firstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            // An empty file gives "" rather than null.
            return line == null ? "" : line;
        } catch (IOException e) {
            // Read failures become unchecked so they can leave get, which declares no checked
            // exceptions; the collector turns the throw into a missing or disabled item.
            throw new UncheckedIOException(e);
        }
    }
}
