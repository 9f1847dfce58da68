/*
 * Supplies the network operator name; if getSystemService returns null, get throws
 * NullPointerException and InfoCollector.collect turns it into a disabled item.
 */
package com.telriren;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class TelephonyHelper implements ObjectSupplier {
    public final Context context;

    public TelephonyHelper(Context context) {
        this.context = context;
    }

    @Override // com.telriren.ObjectSupplier
    public final Object get() {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    }
}
