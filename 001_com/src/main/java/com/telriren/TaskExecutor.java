package com.telriren;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A process-wide single-thread executor, so tasks submitted to it run one at a time in submission
 * order.
 */
public final class TaskExecutor {
    public static final TaskExecutor instance = new TaskExecutor();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
