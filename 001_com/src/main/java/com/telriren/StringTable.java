/*
 * Holds only decode, whose key argument is never read.
 */
package com.telriren;

public final class StringTable {
    // Hidden strings stay hidden: the text is handed back as it is.
    public static String decode(String hex, int key) {
        return hex;
    }
}
