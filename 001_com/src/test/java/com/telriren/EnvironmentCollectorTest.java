/*
 * Exercises EnvironmentCollector through SdkExample on the Robolectric app: one run fills
 * InfoCollector fields and ResultCache, the encoded report omits excluded ids unless raw and drops
 * further ids when mode is 1, and a failing supplier loses only its own items. Each test builds a
 * fresh collector but shares static state such as ResultCache and ConfigStore.loaded.
 */
package com.telriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Process;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentCollectorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RequestConfig requestConfig = new RequestConfig();
    private EnvironmentCollector collector;

    @Before
    public void setUp() {
        // extraInfo is set so that id 29 has a value to check.
        requestConfig.extraInfo = "extra";
        collector = SdkExample.collector(context, requestConfig);
    }

    private JSONObject report() throws Exception {
        // collectInfo returns URL-safe Base64 of UTF-8 JSON, decoded here into the object keyed by
        // report ids.
        return new JSONObject(new String(Base64.decode(collector.collectInfo(), Base64.URL_SAFE), StandardCharsets.UTF_8));
    }

    @Test
    public void collectHoldsDeviceValuesAndReport() throws Exception {
        SdkExample.collect(collector);
        assertEquals(9997, ProgressState.progress);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, collector.infoCollector.windowItem0.value);
        assertEquals(Process.myUid(), collector.infoCollector.processItem2.value);
        assertEquals("com.pelrolia.ruixiang.mall", collector.infoCollector.contextItem.value);
        assertTrue(ConfigStore.loaded);
        assertEquals(1, ResultCache.items.size());
        // The stored report equals a fresh collectInfo call, so building the report does not
        // change it between calls.
        assertEquals(collector.collectInfo(), ResultCache.items.get(0));
    }

    @Test
    public void reportLeavesOutExcludedIdsUnlessRaw() throws Exception {
        SdkExample.collect(collector);
        // This collectBytes call gives plain JSON bytes that still hold excluded id 4.
        JSONObject raw = new JSONObject(new String(collector.collectBytes(true, true, null), StandardCharsets.UTF_8));
        assertEquals(collector.infoCollector.wifiItem0.value, raw.get("4"));
        JSONObject report = report();
        // Ids 3 to 6 are absent from the default report while 24 and 29 remain.
        assertFalse(report.has("4"));
        assertFalse(report.has("6"));
        assertEquals("com.pelrolia.ruixiang.mall", report.get("27"));
        assertEquals("extra", report.get("29"));
        assertTrue(report.has("24"));

        // Changing mode on the shared config after collection affects the next report, showing the
        // exclusion is applied when the report is built.
        requestConfig.mode = 1;
        report = report();
        assertFalse(report.has("24"));
        assertFalse(report.has("29"));
        assertTrue(report.has("27"));
    }

    @Test
    public void throwingSupplierLeavesItsItemsOut() throws Exception {
        // A null window manager makes WindowHelper throw, so all four window items stay null and
        // id 20 is missing while id 27 is kept.
        collector.windowManager = null;
        SdkExample.collect(collector);
        assertEquals(9997, ProgressState.progress);
        assertNull(collector.infoCollector.windowItem0);
        JSONObject report = report();
        assertFalse(report.has("20"));
        assertTrue(report.has("27"));
    }
}
