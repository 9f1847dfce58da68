/*
 * A copy-on-write list, so readers can iterate while ReportTask adds from its own thread.
 */
package com.telriren;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The reports of collection runs, added by ReportTask. */
public final class ResultCache {
    public static final List<String> items = new CopyOnWriteArrayList<>();
}
