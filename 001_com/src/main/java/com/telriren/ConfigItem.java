/*
 * One collected value paired with whether its supplier returned without throwing.
 */
package com.telriren;

public final class ConfigItem {
    public final Object value;
    public final boolean enabled;

    public ConfigItem(Object value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
