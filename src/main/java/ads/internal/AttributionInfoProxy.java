/*
 * Binder proxy for the remote IAttributionInfo interface, using proxy type 0.
 */
package ads.internal;

import android.os.IBinder;

public final class AttributionInfoProxy extends RemoteProxy {
    public AttributionInfoProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo", 0);
    }
}
