/*
 * Supplies the app's package name, which the tests read back as contextItem and as report id 27.
 */
package com.telriren;

import android.content.Context;

public final class ContextHelper implements ObjectSupplier {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }

    @Override // com.telriren.ObjectSupplier
    public final Object get() {
        return context.getPackageName();
    }
}
