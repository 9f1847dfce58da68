/*
 * Supplies the current Wi-Fi SSID, BSSID and IPv4 address as a three-entry array; the
 * RequestConfig argument is not stored.
 */
package com.telriren;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class WifiHelper implements ObjectSupplier {
    public final Context context;

    public WifiHelper(Context context, RequestConfig requestConfig) {
        this.context = context;
    }

    // SSID, BSSID and the IPv4 address as dotted text.
    @Override // com.telriren.ObjectSupplier
    public final Object get() {
        // The Wi-Fi service is taken from the application context rather than the given one.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        int ip = info.getIpAddress();
        String address = (ip & 255) + "." + (ip >> 8 & 255) + "." + (ip >> 16 & 255) + "." + (ip >>> 24);
        return new Object[]{info.getSSID(), info.getBSSID(), address};
    }
}
