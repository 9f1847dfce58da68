/*
 * Supplies a two-entry array for the activity items: the names of the running app processes joined
 * by commas, then the device's total memory in bytes from ActivityManager.MemoryInfo.
 */
package com.telriren;

import android.app.ActivityManager;
import android.content.Context;

public final class ActivityHelper implements ObjectSupplier {
    public final ActivityManager activityManager;

    /**
     * The context argument is not kept; only the manager is used.
     */
    public ActivityHelper(Context context, ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    // The running app processes' names, and the total memory.
    @Override // com.telriren.ObjectSupplier
    public final Object get() {
        StringBuilder names = new StringBuilder();
        for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
            // A comma goes before every name but the first, so processes A, B and C give "A,B,C"
            // with no trailing comma.
            names.append(names.length() == 0 ? "" : ",").append(process.processName);
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memory);
        return new Object[]{names.toString(), memory.totalMem};
    }
}
