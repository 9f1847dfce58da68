/*
 * A concurrent map from a name to its TaggedValue, shared process-wide; null keys and values are
 * rejected.
 */
package com.telriren;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Tagged values by name, each a TaggedValue. */
public final class TaggedValueRegistry {
    public static final Map<String, TaggedValue> entries = new ConcurrentHashMap<>();
}
