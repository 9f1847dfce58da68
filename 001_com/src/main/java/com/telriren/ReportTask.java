/*
 * Runs once a latch releases: asks the collector for its encoded report, adds it to ResultCache
 * when non-null, and raises ConfigStore.loaded. The appId and appSecret arguments are not stored.
 */
package com.telriren;

import java.util.concurrent.CountDownLatch;

/** Once a collection run ends, keeps its report in ResultCache. Nothing is uploaded. */
public final class ReportTask implements Runnable {
    public final EnvironmentCollector collector;
    public final CountDownLatch latch;

    public ReportTask(EnvironmentCollector collector, String appId, String appSecret, CountDownLatch latch) {
        this.collector = collector;
        this.latch = latch;
    }

    @Override
    public final void run() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // An interrupt returns without setting loaded, so a poller such as SdkExample.collect
            // gives up after about five seconds.
            return;
        }
        String report = collector.collectInfo();
        if (report != null) {
            ResultCache.items.add(report);
        }
        // loaded is set even when the report is null.
        ConfigStore.loaded = true;
    }
}
