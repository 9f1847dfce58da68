/*
 * Supplies the app's version name, read from the app's own PackageInfo.
 */
package com.telriren;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ContextInfoHelper implements ObjectSupplier {
    public final Context context;

    public ContextInfoHelper(Context context) {
        this.context = context;
    }

    // The app's version name.
    @Override // com.telriren.ObjectSupplier
    public final Object get() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked lookup failure is rethrown unchecked because ObjectSupplier.get declares
            // no exceptions; InfoCollector.collect then turns the throw into a disabled item.
            throw new IllegalStateException(e);
        }
    }
}
