/*
 * Stand-in for the OAID device-identifier client (not served; the id comes from the phone maker's
 * service, which this host has none of): it answers that no OAID provider is available.
 */
package oaid;

import android.content.Context;

public final class OaidClient {

    public static void getOaid(Context context, OaidCallback callback) {
        callback.onError(new UnsupportedOperationException("no OAID provider on this device"));
    }
}
