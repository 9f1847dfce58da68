/*
 * Supplies the default display's width, height, density dpi and refresh rate as a four-entry
 * array; the tests find the width in windowItem0.
 */
package com.telriren;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class WindowHelper implements ObjectSupplier {
    public final WindowManager windowManager;

    public WindowHelper(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    // The default display's width, height, density dpi and refresh rate.
    @Override // com.telriren.ObjectSupplier
    public final Object get() {
        // A null windowManager throws here, and collectAll then yields no window entries.
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the passed object in place, so each call starts from a new
        // DisplayMetrics.
        display.getMetrics(metrics);
        return new Object[]{metrics.widthPixels, metrics.heightPixels, metrics.densityDpi, display.getRefreshRate()};
    }
}
