/*
 * A FilenameFilter that matches by name prefix, so a library file name also matches longer names
 * that begin with it in the same directory.
 */
package com.telriren;

import java.io.File;
import java.io.FilenameFilter;

/** Takes the files whose names start with the library's file name. */
public final class FileNameFilter implements FilenameFilter {
    public final String fileName;

    public FileNameFilter(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // The match is case-sensitive.
        return name.startsWith(fileName);
    }
}
