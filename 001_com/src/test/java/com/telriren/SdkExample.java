/*
 * Wires an EnvironmentCollector with the app's system services and a RequestConfig, runs a
 * collection, and prints each InfoCollector field, the encoded and decoded report, ResultCache,
 * and the results of other SDK entry points. collector and collect are reused by
 * EnvironmentCollectorTest; collect waits first on the latch, then polls the ConfigStore.loaded
 * flag that ReportTask sets.
 */
package com.telriren;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.WindowManager;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's example (not a test): runs its calls on the app's context and prints what came back. */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
    static EnvironmentCollector collector(Context context, RequestConfig requestConfig) {
        EnvironmentCollector collector = new EnvironmentCollector();
        // Each field is assigned directly; leaving one null, as a test does with windowManager,
        // makes only the items built from that manager fail.
        collector.context = context;
        collector.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        collector.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The Wi-Fi service is fetched from the given context here, while WifiHelper fetches its
        // own from the application context.
        collector.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        collector.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        collector.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        collector.requestConfig = requestConfig;
        return collector;
    }

    /** Runs collect and waits for the latch and for ReportTask. */
    static void collect(EnvironmentCollector collector) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        collector.collect(latch);
        // The wait is capped at 10 seconds and its result is ignored, so a run that never releases
        // the latch continues after the timeout.
        latch.await(10, TimeUnit.SECONDS);
        // Polls up to 100 times at 50 ms, about five seconds; loaded is static and is not reset
        // here, so after one completed run later calls skip the polling.
        for (int i = 0; i < 100 && !ConfigStore.loaded; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.appId = "example";
        requestConfig.extraInfo = "example run";
        requestConfig.enabled = true;
        EnvironmentCollector collector = collector(context, requestConfig);
        collect(collector);
        InfoCollector items = collector.infoCollector;
        System.out.println("progress: " + ProgressState.progress);
        // Every declared field of InfoCollector is a public ConfigItem, so get needs no
        // setAccessible and the cast holds.
        for (java.lang.reflect.Field field : InfoCollector.class.getDeclaredFields()) {
            ConfigItem item = (ConfigItem) field.get(items);
            // A null field prints null, meaning no entry was produced for it.
            System.out.println("  " + field.getName() + ": " + (item == null ? null : item.value));
        }
        String report = collector.collectInfo();
        System.out.println("collectInfo: " + report);
        // URL_SAFE decoding matches collectInfo's encoding and gives the JSON text keyed by report
        // ids.
        System.out.println("  decoded: " + new String(Base64.decode(report, Base64.URL_SAFE), StandardCharsets.UTF_8));
        System.out.println("ResultCache: " + ResultCache.items);
        System.out.println("BooleanHolder(true): " + new BooleanHolder(true).get());
        System.out.println("EnvInfoProvider: \"" + new EnvInfoProvider().get() + "\"");
        System.out.println("buildReport: " + EnvironmentInspector.buildReport(context));
        System.out.println("hasPermission: " + ShellUtils.hasPermission(context));
        NativeLibLoader loader = new NativeLibLoader();
        loader.load(context, "tdapisign", null);
        // pendingKeys lists any load stage that failed, next to the names that did load.
        System.out.println("load tdapisign: loaded " + loader.loadedLibs + ", pending " + JsonErrorReporter.pendingKeys);
    }
}
