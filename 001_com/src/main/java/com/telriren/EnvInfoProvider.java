/*
 * Queries native code once for each fixed key and packs the non-empty answers into a JSON object
 * named by the key's index, giving text like {"0":"...","1":"..."}. It returns an empty string
 * when no key produced a value.
 */
package com.telriren;

import android.text.TextUtils;

import com.telriren.android.shell.common.HelperJNI;

import org.json.JSONException;
import org.json.JSONObject;

public final class EnvInfoProvider implements ObjectSupplier {
    @Override // com.telriren.ObjectSupplier
    public final Object get() {
        String[] keys = {StringTable.decode("051b475b101707030118151d15104c45040d07", 71),
                StringTable.decode("053f63672c353e292b607d362a3a", 99)};
        JSONObject result = new JSONObject();
        for (int i = 0; i < keys.length; i++) {
            Object nativeValue = HelperJNI.EE£E₤₤££E₤₤₤EE£(52, new Object[]{keys[i]});
            if (nativeValue != null) {
                String value = (String) nativeValue;
                if (!TextUtils.isEmpty(value)) {
                    try {
                        // The index, not the key text, is the JSON name, so readers of the result
                        // depend on the order of keys.
                        result.put(String.valueOf(i), value);
                    } catch (JSONException unused) {
                    }
                }
            }
        }
        return result.length() == 0 ? "" : result.toString();
    }
}
