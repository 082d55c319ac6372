package utils;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.dispatch2.AdController;

import com.google.android.gms.ads.AdError;
import com.quanoria.android.apps.ads.lib.android.helpers.AdSession;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;

import kotlin.jvm.functions.Function0;

/**
 * The ad controllers' shared bodies. A show runs in an AdSession: the session holds the
 * completion, which runs once the show has ended, whatever its outcome.
 */
public final class LayoutUtils {
    /**
     * Without a completion, whether the controller's ads may load now. With one, a session is
     * started for it; when ads may not show, or another session runs, the completion runs at once
     * and false is returned.
     */
    public static boolean canShow(AdController controller, Function0 completion) {
        FragmentActivity activity = AdvertHelper.getLifecycleManager();
        boolean allowed = activity != null && AdvertHelper.getAdConfig().canShowAds();
        if (completion == null) {
            return allowed;
        }
        if (!allowed || AdSession.current != null) {
            completion.invoke();
            return false;
        }
        AdSession.current = new AdSession(controller.getAdType().getFormat(), activity, completion);
        return true;
    }

    /**
     * Logs the error; a notified end closes the controller's session.
     */
    public static void handleCompletion(AdController controller, AdError error, boolean notifyListener) {
        if (error != null) {
            Log.d("halo_ads_lib", controller.getAdType() + " ended with " + error);
        }
        if (notifyListener) {
            controller.reset();
        }
    }

    /**
     * Closes the controller's session, if one runs: its completion runs.
     */
    public static void reset(AdController controller) {
        AdSession session = AdSession.current;
        if (session != null && session.matchesType(controller.getAdType())) {
            session.clear();
        }
    }
}
