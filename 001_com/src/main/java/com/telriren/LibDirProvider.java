/*
 * Copies a native library file out of the app's packaging into a destination file, trying ABIs in
 * the given order and stopping at the first match. extract opens the APK at sourceDir as a zip;
 * extractWithLoader asks a class loader for the same path as a resource. Both overwrite dest and
 * throw FileNotFoundException naming the file when no ABI matches.
 */
package com.telriren;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Copies lib/<abi>/<fileName> for the first ABI that has it. */
public final class LibDirProvider {
    // From the app's APK.
    public final void extract(Context context, String[] abis, String fileName, File dest) throws IOException {
        // try-with-resources closes the zip even on the early return after a successful copy.
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            for (String abi : abis) {
                ZipEntry entry = apk.getEntry(entryName(abi, fileName));
                if (entry != null) {
                    copy(apk.getInputStream(entry), dest);
                    return;
                }
            }
        }
        // Reached only when every ABI missed; an empty abis array also ends here.
        throw new FileNotFoundException(fileName);
    }

    // Through the loader's class loader.
    public final void extractWithLoader(Context context, String[] abis, String fileName, File dest, NativeLibLoader loader) throws IOException {
        for (String abi : abis) {
            // The resource is looked up through the class loader of the loader's class, not
            // through the context.
            URL url = loader.getClass().getClassLoader().getResource(entryName(abi, fileName));
            if (url != null) {
                copy(url.openStream(), dest);
                return;
            }
        }
        throw new FileNotFoundException(fileName);
    }

    private static String entryName(String abi, String fileName) {
        return "lib/" + abi + "/" + fileName;
    }

    private static void copy(InputStream in, File dest) throws IOException {
        // Both streams close when the copy ends or fails; a failed copy can leave a partial dest
        // file.
        try (InputStream input = in; OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int len;
            // read returns -1 only at end of stream and may fill less than the buffer, so only len
            // bytes are written.
            while ((len = input.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
    }
}
