/*
 * Holds one ConfigItem field per collected item, each tagged with a ReportField id that the report
 * uses as its JSON key, plus static helpers that build items from suppliers. collect wraps a
 * supplier of a single value; collectAll splits an array supplier into entries keyed 0 to n-1,
 * which the caller places into numbered fields; normalize and sanitize rewrite values while
 * keeping the enabled flag. A field left null means no entry was produced, and the tests show such
 * ids missing from the report.
 */
package com.telriren;

import java.util.HashMap;
import java.util.Locale;

/** The items of one collection run, each reported under its id. */
public final class InfoCollector {
    /**
     * Each id appears as its decimal text as a report key; the tests read "27" for contextItem and
     * "4" for wifiItem0.
     */
    @ReportField(0)
    public ConfigItem shellSourceItem0;
    @ReportField(1)
    public ConfigItem shellSourceItem1;
    @ReportField(2)
    public ConfigItem connectivityItem;
    /**
     * Ids 3 to 6 are in ExcludedFields.ids, so these four items appear only in raw output.
     */
    @ReportField(3)
    public ConfigItem telephonyItem;
    @ReportField(4)
    public ConfigItem wifiItem0;
    @ReportField(5)
    public ConfigItem wifiItem1;
    @ReportField(6)
    public ConfigItem wifiItem2;
    @ReportField(7)
    public ConfigItem processItem0;
    @ReportField(8)
    public ConfigItem processItem1;
    @ReportField(9)
    public ConfigItem processItem2;
    @ReportField(10)
    public ConfigItem processItem3;
    @ReportField(11)
    public ConfigItem processItem4;
    @ReportField(12)
    public ConfigItem processItem5;
    @ReportField(13)
    public ConfigItem processItem6;
    @ReportField(14)
    public ConfigItem processItem7;
    @ReportField(15)
    public ConfigItem processItem8;
    @ReportField(16)
    public ConfigItem processItem9;
    @ReportField(17)
    public ConfigItem processItem10;
    @ReportField(18)
    public ConfigItem shellInfoItem0;
    @ReportField(19)
    public ConfigItem shellInfoItem1;
    @ReportField(20)
    public ConfigItem windowItem0;
    @ReportField(21)
    public ConfigItem windowItem1;
    @ReportField(22)
    public ConfigItem windowItem2;
    @ReportField(23)
    public ConfigItem windowItem3;
    /**
     * Ids 24 here and 29 below are in ExcludedFields.extraIds, so both drop out of the report when
     * mode is 1.
     */
    @ReportField(24)
    public ConfigItem activityItem0;
    @ReportField(25)
    public ConfigItem activityItem1;
    @ReportField(26)
    public ConfigItem contextInfoItem;
    @ReportField(27)
    public ConfigItem contextItem;
    @ReportField(28)
    public ConfigItem debugItem;
    @ReportField(29)
    public ConfigItem extraInfoItem;

    // A supplier that throws gives an item that is not enabled.
    public static ConfigItem collect(ObjectSupplier supplier) {
        try {
            // Any returned value, null included, counts as success; only a throw marks the item
            // disabled.
            return new ConfigItem(supplier.get(), true);
        } catch (Throwable th) {
            // Catching Throwable also covers runtime errors such as a NullPointerException from a
            // missing system service.
            return new ConfigItem(null, false);
        }
    }

    // Entries 0 to n-1 of the supplier's array, under Integer keys. A shorter array or a throw
    // leaves keys missing.
    public static HashMap collectAll(ObjectSupplier supplier, int n) {
        HashMap<Integer, ConfigItem> items = new HashMap<>();
        try {
            // A result that is not an Object array throws ClassCastException, which is caught
            // below and gives an empty map.
            Object[] values = (Object[]) supplier.get();
            // Worked: n=4 with a 3-element array gives keys 0, 1 and 2; with a 5-element array the
            // fifth entry is ignored.
            for (int i = 0; i < n && i < values.length; i++) {
                items.put(i, new ConfigItem(values[i], true));
            }
        } catch (Throwable th) {
        }
        return items;
    }

    public static ConfigItem normalize(ConfigItem item) {
        // A null item or a null value passes through unchanged, so a disabled item stays as it is.
        if (item == null || item.value == null) {
            return item;
        }
        // Any value becomes text: Integer 1080 gives "1080" and " WiFi " gives "wifi"; Locale.US
        // keeps the lowercasing the same on every device locale.
        return new ConfigItem(item.value.toString().trim().toLowerCase(Locale.US), item.enabled);
    }

    // Takes control characters and line breaks out of a text value.
    public static ConfigItem sanitize(ConfigItem item) {
        if (item == null || !(item.value instanceof String)) {
            return item;
        }
        // Only String values change; \p{Cntrl} matches ASCII codes 0 to 31 and 127, so "a\nb\t"
        // becomes "ab".
        return new ConfigItem(((String) item.value).replaceAll("\\p{Cntrl}", ""), item.enabled);
    }
}
