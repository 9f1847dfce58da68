/*
 * Holds the id lists that a non-raw report leaves out, and a decrypt helper that returns its input
 * unchanged whatever the key.
 */
package com.telriren;

import java.util.Arrays;
import java.util.List;

/** Report ids left out of a report that isn't raw. */
public final class ExcludedFields {
    // telephonyItem and wifiItem0 to wifiItem2
    public static final List<Integer> ids = Arrays.asList(3, 4, 5, 6);
    // activityItem0 and extraInfoItem, left out as well when requestConfig.mode is 1
    public static final List<Integer> extraIds = Arrays.asList(24, 29);

    // Hidden strings stay hidden: the text is handed back as it is.
    public static String decrypt(String hex, int key) {
        return hex;
    }
}
