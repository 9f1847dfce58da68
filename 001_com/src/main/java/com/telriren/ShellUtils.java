/*
 * Provides a hex string decoder and a check of one fixed permission for the running process.
 */
package com.telriren;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class ShellUtils {
    static {
        decode("7516130f041f1453470c0e061d0319031f1859761b191f0f19150515170a180f030a1a151b0c041f18", 99);
        decode("757e7b676c777c3b2f64666e756b716b7770311e73717767717d687e767a6b62727d73646c7770", 11);
    }

    // Decodes a hex string whose bytes are chained together with XOR.
    public static String decode(String hex, int key) {
        try {
            int length = hex.length() / 2;
            char[] charArray = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (("0123456789abcdef".indexOf(charArray[pos]) << 4) | "0123456789abcdef".indexOf(charArray[pos + 1]));
            }
            int mask = key ^ 122;
            bytes[0] = (byte) (20 ^ bytes[0]);
            for (int j = 1; j < length; j++) {
                bytes[j] = (byte) ((mask ^ bytes[j]) ^ bytes[j - 1]);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns true only when checkPermission reports PERMISSION_GRANTED for the fixed permission
     * name.
     */
    public static boolean hasPermission(Context context) {
        // The check is for this process's own pid and uid.
        return context.checkPermission(decode("752d28343f242f687c37353d263822382423625e352627392d3a252329382e25373733", 88), android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true on every call and reads no state.
     */
    public static boolean alwaysTrue() {
        return true;
    }
}
