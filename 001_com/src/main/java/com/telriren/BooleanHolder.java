/*
 * Reads a status flag set from native code and adds bit 32 when a debugger is attached, then
 * returns the combined integer. If the holder was built with allowed false and any flag is set, it
 * makes a second native call and ends the process instead of returning.
 */
package com.telriren;

import android.os.Debug;
import android.text.TextUtils;

import com.telriren.android.shell.common.HelperJNI;

public final class BooleanHolder implements ObjectSupplier {
    public final boolean allowed;

    public BooleanHolder(boolean allowed) {
        this.allowed = allowed;
    }

    // Returns the native status flags; kills the process when flags are set and not allowed.
    @Override // com.telriren.ObjectSupplier
    public final Object get() {
        Object[] args = new Object[1];
        args[0] = 0;
        String value = (String) HelperJNI.EE£E₤₤££E₤₤₤EE£(8, args);
        // A null or empty native result counts as no flags (0). A non-numeric string makes
        // parseInt throw NumberFormatException.
        int flags = !TextUtils.isEmpty(value) ? Integer.parseInt(value) : 0;
        if (Debug.isDebuggerConnected()) {
            flags |= 32;
        }
        if (!this.allowed && flags != 0) {
            HelperJNI.EE£E₤₤££E₤₤₤EE£(9, new Object[]{args[0]});
            int myPid = android.os.Process.myPid();
            StringTable.decode("3357716164767461475a77767d7061677732763d7473763a26746b7a7060765e", 55);
            StringTable.decode("2a", 24);
            android.os.Process.killProcess(myPid);
            System.exit(0);
        }
        return flags;
    }
}
