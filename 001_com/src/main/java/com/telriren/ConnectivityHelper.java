/*
 * Supplies the type name of the active network for the connectivity item; the RequestConfig
 * argument is accepted but not stored.
 */
package com.telriren;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityHelper implements ObjectSupplier {
    public final Context context;

    public ConnectivityHelper(Context context, RequestConfig requestConfig) {
        this.context = context;
    }

    // The active network's type name, "" when there is none.
    @Override // com.telriren.ObjectSupplier
    public final Object get() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives "" rather than null, so the item stays enabled with an empty
        // value.
        return info == null ? "" : info.getTypeName();
    }
}
