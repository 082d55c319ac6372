/*
 * Binder proxy for the remote native custom template ad. AdContextInitializer casts to this type
 * to send transactions 9 and 10.
 */
package ads.internal;

import android.os.IBinder;

public final class NativeCustomTemplateAdProxy extends RemoteProxy implements NativeCustomTemplateAd {
    public NativeCustomTemplateAdProxy(IBinder target) {
        super(target, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", 0);
    }
}
