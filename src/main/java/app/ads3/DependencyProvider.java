package app.ads3;

import app.ads.result.InterstitialFormat;

import com.quanoria.android.apps.ads.lib.android.helpers.AdSession;
import com.quanoria.android.apps.recommendation.lib.android.more.MoreAppsManager;

import kotlin.jvm.functions.Function0;

/**
 * Supplies one dependency chosen by kind: kind 0 is the interstitial's state. Nothing is cached.
 */
public final class DependencyProvider implements Function0 {
    public final int kind;

    public DependencyProvider(int kind) {
        this.kind = kind;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AdSession session = AdSession.current;
                // Returns null while no AdSession exists, so callers of kind 0 must handle null.
                return session != null ? session.checkState(InterstitialFormat.INSTANCE) : null;
            }
            case 1:
                // The shared MoreAppsManager, which its lazy holder creates once.
                return new MoreAppsManager();
            default:
                return null;
        }
    }
}
