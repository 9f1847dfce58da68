/*
 * Tests NativeLibLoader.load: a library on the normal path loads with no failure recorded, one
 * found only in a test APK is extracted into the app data directory with older copies removed, and
 * one found nowhere leaves every ReportKeys key in JsonErrorReporter.pendingKeys.
 */
package com.telriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeLibLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // pendingKeys is static, so it is cleared first for each test to see only its own
        // failures.
        JsonErrorReporter.pendingKeys.clear();
        // the app's APK holds the built signer stand-in as lib/<abi>/libpacked.so
        File apk = new File(context.getCacheDir(), "app.apk");
        // The zip gets one entry, under the first supported ABI, holding the bytes of the file
        // named by the signer.lib system property.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("lib/" + Build.SUPPORTED_ABIS[0] + "/libpacked.so"));
            zip.write(Files.readAllBytes(Paths.get(System.getProperty("signer.lib"))));
        }
        // Pointing sourceDir at this zip makes LibDirProvider.extract read it.
        context.getApplicationInfo().sourceDir = apk.getPath();
    }

    /**
     * Walks dir recursively and gathers files whose names start with libpacked.so, which matches
     * both the plain copy and suffixed ones.
     */
    private List<File> copies(File dir, List<File> found) {
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                copies(file, found);
            } else if (file.getName().startsWith("libpacked.so")) {
                found.add(file);
            }
        }
        return found;
    }

    @Test
    public void loadsFromLibraryPath() {
        NativeLibLoader loader = new NativeLibLoader();
        // This library loads without extraction, so no failure stage is recorded.
        loader.load(context, "tdapisign", null);
        assertTrue(loader.loadedLibs.contains("tdapisign"));
        assertTrue(JsonErrorReporter.pendingKeys.isEmpty());
    }

    @Test
    public void extractsFromApkAndDeletesStaleCopies() {
        File dataDir = new File(context.getApplicationInfo().dataDir);
        NativeLibLoader suffixed = new NativeLibLoader();
        // A load with the suffix "old" leaves a copy under the data directory, taken below as the
        // stale file.
        suffixed.load(context, "packed", "old");
        assertTrue(suffixed.loadedLibs.contains("packed"));
        File stale = copies(dataDir, new ArrayList<>()).get(0);

        NativeLibLoader loader = new NativeLibLoader();
        // A second load without a suffix must delete that copy and leave exactly one file named
        // libpacked.so.
        loader.load(context, "packed", null);
        assertTrue(loader.loadedLibs.contains("packed"));
        assertFalse(stale.exists());
        List<File> left = copies(dataDir, new ArrayList<>());
        assertEquals(1, left.size());
        assertEquals("libpacked.so", left.get(0).getName());
        // Only primary_load is required to be absent after extraction.
        assertFalse(JsonErrorReporter.pendingKeys.containsKey(ReportKeys.PRIMARY_LOAD.key));
    }

    @Test
    public void failedLoadKeepsItsKeys() {
        NativeLibLoader loader = new NativeLibLoader();
        // A name with no file anywhere fails every stage, so each key should be pending.
        loader.load(context, "absent", null);
        assertTrue(loader.loadedLibs.isEmpty());
        for (ReportKeys key : ReportKeys.values()) {
            // The key text is the assertion message, so a failure names the missing key.
            assertTrue(key.key, JsonErrorReporter.pendingKeys.containsKey(key.key));
        }
    }
}
