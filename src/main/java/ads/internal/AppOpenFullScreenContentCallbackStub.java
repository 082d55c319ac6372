/*
 * Receives full-screen content events for an app-open ad over binder and forwards them to
 * fullScreenCallback when one is set. Code 1 maps to dismissed, code 2 to showed and code 3 to
 * failed-to-show. Codes 4 and 5 are acknowledged without any action.
 */
package ads.internal;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

import appopen.FullScreenContentCallback;

// IAppOpenFullScreenContentCallback
public final class AppOpenFullScreenContentCallbackStub extends BinderStub {
    /**
     * Assigned after construction. While it is null, events are still acknowledged but are
     * dropped.
     */
    public FullScreenContentCallback fullScreenCallback;

    public AppOpenFullScreenContentCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 3:
                // The error is read even when no callback is set, so the incoming parcel is
                // consumed in every case.
                zze adError = (zze) ParcelUtils.readParcelable(data, zze.CREATOR);
                ParcelUtils.checkNoDataAvail(data);
                if (this.fullScreenCallback != null) {
                    this.fullScreenCallback.onAdFailedToShowFullScreenContent(adError.m0());
                }
                break;
            case 4:
            case 5:
                break;
            case 1:
                if (this.fullScreenCallback != null) {
                    this.fullScreenCallback.onAdDismissedFullScreenContent();
                    break;
                }
                break;
            case 2:
                if (this.fullScreenCallback != null) {
                    this.fullScreenCallback.onAdShowedFullScreenContent();
                    break;
                }
                break;
            // An unknown code returns false and leaves reply unwritten. Known codes fall through
            // to the shared no-exception reply.
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
