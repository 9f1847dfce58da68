/*
 * A process-wide list of objects that other threads can iterate while items are added.
 */
package com.telriren;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PendingCache {
    public static final List<Object> items = new CopyOnWriteArrayList<>();
}
