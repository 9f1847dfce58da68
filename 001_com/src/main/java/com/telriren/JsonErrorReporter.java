/*
 * Records failures as strings in a shared concurrent map, keyed either by a numeric code's decimal
 * text or by a ReportKeys key.
 */
package com.telriren;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the latest failure under its code or key until a later success removes it. */
public final class JsonErrorReporter {
    public static final Map<String, String> pendingKeys = new ConcurrentHashMap<>();

    public static JSONObject toJson(Throwable th) {
        JSONObject json = new JSONObject();
        try {
            json.put("class", th.getClass().getName());
            // org.json drops a key whose value is null, so a throwable without a message yields
            // only "class".
            json.put("message", th.getMessage());
        } catch (JSONException e) {
        }
        return json;
    }

    public static void report(int code, JSONObject json) {
        // A later report under the same code replaces the earlier one, so the map holds only the
        // latest.
        pendingKeys.put(String.valueOf(code), json.toString());
    }

    public static void report(ReportKeys reportKeys, String message) {
        // String.valueOf turns a null message into the text "null", since ConcurrentHashMap
        // rejects null values.
        pendingKeys.put(reportKeys.key, String.valueOf(message));
    }
}
