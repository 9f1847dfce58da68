/*
 * Maps a library name to its platform file name, such as "packed" to "libpacked.so" on Android,
 * and gives the device's supported ABIs in preference order.
 */
package com.telriren;

import android.os.Build;

public final class LibNameResolver {
    public final String fileNameFor(String libName) {
        return System.mapLibraryName(libName);
    }

    public final String[] abi() {
        return Build.SUPPORTED_ABIS;
    }

    // Hidden strings stay hidden: the text is handed back as it is.
    public static String decode(String hex, int key) {
        return hex;
    }
}
