/*
 * Binder proxy for the remote app-open ad interface, declaring no calls beyond RemoteProxy.
 */
package ads.internal;

import android.os.IBinder;

// IAppOpenAd
public final class AppOpenAdProxy extends RemoteProxy {
    public AppOpenAdProxy(IBinder target) {
        super(target, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd", 0);
    }
}
