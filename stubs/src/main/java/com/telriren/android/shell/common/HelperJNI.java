// Stand-in: the SDK's native core, a native library of its maker's that can't be had, as a Java
// class. The ops that store and encode the reported fields do that work (a plain JSON encoding, no
// cipher); the device queries (8, 25, 34, 52) answer from the public state below, empty by default.
package com.telriren.android.shell.common;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class HelperJNI {
    /** Device answers, keyed by op and first argument, as "8:0" or "52:" + key. */
    public static final Map<String, String> answers = new ConcurrentHashMap<>();

    private static final Map<Integer, Object> fields = new TreeMap<>();

    private HelperJNI() {
    }

    public static synchronized Object EE£E₤₤££E₤₤₤EE£(int op, Object[] args) {
        switch (op) {
            case 35: // a field report begins
            case 44: // the fields stored so far are forgotten
                fields.clear();
                return null;
            case 36:
                fields.put((Integer) args[0], args[1]);
                return null;
            case 12:
                return encode((int[]) args[2]);
            case 8:
            case 25:
            case 34:
            case 52:
                return answers.get(op + ":" + args[0]);
            default: // 7, 9, 50, 83: nothing to keep in this stand-in
                return null;
        }
    }

    private static byte[] encode(int[] ids) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<Integer, Object> field : fields.entrySet()) {
                if (ids == null || contains(ids, field.getKey())) {
                    json.put(String.valueOf(field.getKey()), field.getValue());
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.length() == 0 ? null : json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static boolean contains(int[] ids, int id) {
        for (int each : ids) {
            if (each == id) {
                return true;
            }
        }
        return false;
    }
}
