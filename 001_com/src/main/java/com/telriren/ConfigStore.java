/*
 * Set true by ReportTask once a run's report is handled; volatile so polling threads see the
 * write.
 */
package com.telriren;

public final class ConfigStore {
    public static volatile boolean loaded;
}
