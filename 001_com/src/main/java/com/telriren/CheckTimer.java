/*
 * A process-wide singleton timer: a caller sets startTime, then validate looks up the app's own
 * package and stores in elapsed the milliseconds since startTime.
 */
package com.telriren;

import android.content.Context;
import android.content.pm.PackageManager;

public final class CheckTimer {
    private static final CheckTimer INSTANCE = new CheckTimer();
    public long startTime;
    public long elapsed;

    public static CheckTimer getInstance() {
        return INSTANCE;
    }

    // Reads the app's own PackageInfo and keeps the time taken since startTime.
    public final void validate(Context context) throws PackageManager.NameNotFoundException {
        context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // If startTime was never set it is 0, and elapsed becomes the whole current epoch time in
        // milliseconds.
        elapsed = System.currentTimeMillis() - startTime;
    }
}
