package ads.internal;

import android.os.IBinder;

public final class AdOverlayProxy extends RemoteProxy implements AdOverlay
{
  public AdOverlayProxy(IBinder paramIBinder)
  {
	// Proxy for the ad overlay binder interface. It declares no calls.
	super(paramIBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay", 0);
  }
}
