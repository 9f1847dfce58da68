/*
 * Loads a native library by name at most once per loader instance, recording successes in
 * loadedLibs. load first tries the system library path. If that throws, it falls back to a file in
 * a private app directory, extracting it through LibDirProvider when the file is missing and then
 * loading it by absolute path. Failures at each stage go to JsonErrorReporter under a ReportKeys
 * value, and a later success removes that key from the pending set. deleteStale keeps one copy per
 * library by removing matching files that are not at the current path.
 */
package com.telriren;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.HashSet;

public final class NativeLibLoader {
    public final HashSet loadedLibs;
    public final LibNameResolver resolver;
    public final LibDirProvider libDirProvider;

    static {
        decode("7f7779", 62);
    }

    public NativeLibLoader() {
        this.loadedLibs = new HashSet();
        this.resolver = new LibNameResolver();
        this.libDirProvider = new LibDirProvider();
    }

    // Decodes a hex string whose bytes are chained together with XOR.
    public static String decode(String hex, int key) {
        try {
            int length = hex.length() / 2;
            char[] charArray = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (("0123456789abcdef".indexOf(charArray[pos]) << 4) | "0123456789abcdef".indexOf(charArray[pos + 1]));
            }
            int mask = key ^ 76;
            bytes[0] = (byte) (19 ^ bytes[0]);
            for (int j = 1; j < length; j++) {
                bytes[j] = (byte) ((mask ^ bytes[j]) ^ bytes[j - 1]);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Tries System.loadLibrary first, then falls back to a copy extracted into the app's private dir.
    public final void load(Context context, String libName, String suffix) {
        // The check is by libName alone, so a repeat call with another suffix also returns at
        // once.
        if (this.loadedLibs.contains(libName)) {
            decode("364643511d0e0714150d495c131e15111154401207030f160a160f0548", 92);
            return;
        }
        try {
            System.loadLibrary(libName);
            this.loadedLibs.add(libName);
            decode("367d7823267d71227c3d39786728252e2a2a6f652a363427262b3e73", 103);
        } catch (Throwable e) {
            // PRIMARY_LOAD is reported before any fallback. It stays pending unless the file load
            // below succeeds.
            ReportKeys reportKeys = ReportKeys.PRIMARY_LOAD;
            JsonErrorReporter.report(reportKeys, e.getLocalizedMessage());
            decode("5f6b464d454f410f1c54450d044d43585b5b4311064955574445485d110e4f404d414916524d1e", 4);
            Log.getStackTraceString(e);
            // Without a Context the private directory can't be reached, so the method reports the
            // problem and returns with nothing loaded.
            if (context == null) {
                JsonErrorReporter.report(reportKeys, decode("5467565a42070a4548535854451d00531a07525049", 5));
                return;
            }
            String fileNameFor = this.resolver.fileNameFor(libName);
            File file;
            // A non-empty suffix is appended after a separator to the resolved file name, so
            // builds with different suffixes get different files.
            if (suffix != null && suffix.length() != 0) {
                file = new File(context.getDir(decode("7f5957", 16), Context.MODE_PRIVATE), new StringBuilder(fileNameFor).append(decode("3d", 63)).append(suffix).toString());
            } else {
                file = new File(context.getDir(decode("7f5957", 16), Context.MODE_PRIVATE), fileNameFor);
            }
            try {
                // An existing file is reused as it is. Older copies are removed before extraction.
                if (!file.exists()) {
                    deleteStale(context, libName, suffix);
                    this.libDirProvider.extract(context, this.resolver.abi(), this.resolver.fileNameFor(libName), file);
                    decode("5f416c676f656b25367e6f272e6769727171693b2c637f7d6e6f62773b316474626474623120793b237062747365", 46);
                }
                                String absolutePath = file.getAbsolutePath();
                // A missing file after extraction is raised as UnsatisfiedLinkError, so the catch
                // below treats it like a failed load.
                if (!new File(absolutePath).exists()) {
                    throw new UnsatisfiedLinkError(LibNameResolver.decode("5f49672e2a63696529226d773829717d766b6b", 94));
                }
                System.load(absolutePath);
                this.loadedLibs.add(libName);
                JsonErrorReporter.pendingKeys.remove(reportKeys.key);
                return;
            } catch (Throwable loadError) {
                ReportKeys fileLoadKey = ReportKeys.FILE_LOAD;
                JsonErrorReporter.report(fileLoadKey, loadError.getLocalizedMessage());
                decode("5f28050e060c024c5f17064e470e001b18180052450a161407060b1e524d0c030e020a55110e5d", 71);
                Log.getStackTraceString(loadError);
                // A retry happens only for an UnsatisfiedLinkError whose message ends with one of
                // two fixed texts. Each text selects its own ABI list: two entries for the first,
                // one for the second.
                if (loadError instanceof UnsatisfiedLinkError) {
                    String message = loadError.getMessage();
                    if (message != null && message.length() != 0) {
                        boolean firstSuffixMatch = message.endsWith(decode("7a185114001b4d091f564b051f05130607464d0b4411031d4d091f", 78));
                        boolean secondSuffixMatch = message.endsWith(decode("7a692060726c3c786e273a746e74627776373c7a3565716a3c786e", 63));
                        if (firstSuffixMatch || secondSuffixMatch) {
                            // Re-extract with another ABI list and retry the load
                            try {
                                deleteStale(context, libName, suffix);
                                String[] abisForFirst = {decode("726864737f78703f203a2d", 55), decode("727975626e6961", 38)};
                                String[] abisForSecond = {decode("7214185c051e5c495e", 75)};
                                this.libDirProvider.extract(context, !firstSuffixMatch ? abisForSecond : abisForFirst, this.resolver.fileNameFor(libName), file);
                                                                String absolutePath = file.getAbsolutePath();
                                                                if (!new File(absolutePath).exists()) {
                                    throw new UnsatisfiedLinkError(LibNameResolver.decode("5f49672e2a63696529226d773829717d766b6b", 94));
                                }
                                System.load(absolutePath);
                                this.loadedLibs.add(libName);
                                JsonErrorReporter.pendingKeys.remove(fileLoadKey.key);
                                return;
                            } catch (Throwable retryError) {
                                // A failed retry is reported under FILE_LOAD, and control falls
                                // through to the final attempt.
                                JsonErrorReporter.report(ReportKeys.FILE_LOAD, retryError.getLocalizedMessage());
                                decode("5f2409020a000e40531b0a424b020c1714140c5e49061a180b0a07125e41000f020e06591d0251", 75);
                                Log.getStackTraceString(retryError);
                            }
                        }
                    }
                }
                decode("36595c070259550658191d5c410e145b430c010a0e0e4b410e121003020f1a5a035d18474e0a080a0d0806460f0f", 67);
                // The final attempt extracts only when the file is missing. It passes this loader
                // to extractWithLoader and reports any errors under EXTRACT without stopping the
                // load below.
                try {
                    if (!file.exists()) {
                        deleteStale(context, libName, suffix);
                        this.libDirProvider.extractWithLoader(context, this.resolver.abi(), this.resolver.fileNameFor(libName), file, this);
                    }
                } catch (Exception extractError) {
                    JsonErrorReporter.report(ReportKeys.EXTRACT, extractError.getLocalizedMessage());
                }
                decode("646c696d7e67696e6f7e565b717d3f3d766541576568776d756541456168347560", 56);
                file.getAbsolutePath();
                // Errors here end the method without a report. The name joins loadedLibs only if
                // System.load returns.
                try {
                                        String absolutePath = file.getAbsolutePath();
                                        if (!new File(absolutePath).exists()) {
                        throw new UnsatisfiedLinkError(LibNameResolver.decode("5f49672e2a63696529226d773829717d766b6b", 94));
                    }
                    System.load(absolutePath);
                    this.loadedLibs.add(libName);
                } catch (Throwable ignored) {
                }
                decode("363633686d363a6937767233327728216567656e6125", 44);
            }
        }
    }

    // Deletes other extracted copies of the library, keeping the current one.
    public final void deleteStale(Context context, String libName, String suffix) {
        File dir = context.getDir(decode("7f5957", 16), Context.MODE_PRIVATE);
        File current;
        String fileNameFor = this.resolver.fileNameFor(libName);
        if (suffix == null || suffix.length() == 0) {
            current = new File(context.getDir(decode("7f5957", 16), Context.MODE_PRIVATE), fileNameFor);
        } else {
            current = new File(context.getDir(decode("7f5957", 16), Context.MODE_PRIVATE), new StringBuilder(fileNameFor).append(decode("3d", 63)).append(suffix).toString());
        }
        File[] files = dir.listFiles(new FileNameFilter(this.resolver.fileNameFor(libName)));
        if (files != null) {
            for (File candidate : files) {
                if (!candidate.getAbsolutePath().equals(current.getAbsolutePath())) {
                    candidate.delete();
                }
            }
        }
    }
}
