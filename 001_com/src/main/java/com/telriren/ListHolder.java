/*
 * A shared thread-safe list; reads take no lock while each add copies the array.
 */
package com.telriren;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListHolder {
    public static final CopyOnWriteArrayList<Object> items = new CopyOnWriteArrayList<>();
}
