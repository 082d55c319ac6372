/*
 * On invoke, asks an ad controller whether its ad is ready and hands the answer to a one-argument
 * callback. Kind 0 reads first as the callback and second as a RewardedInterstitialAdController,
 * and kind 1 reads second as a RewardedAdController. The callback's own return value is ignored.
 */
package app.dispatch2;


import com.quanoria.android.apps.ads.lib.android.interstitial.rewarded.RewardedInterstitialAdController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import checks.Preconditions;

/**
 * Deferred action whose kind decides how first and second are cast. It returns Unit.
 */
public final class DispatchingAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                // The casts run before the null checks, so a wrong type fails with
                // ClassCastException, while a null passes the cast and is then rejected by
                // checkNotNullParameter.
                Function1 function1 = (Function1) first;
                RewardedInterstitialAdController interstitialAdController = (RewardedInterstitialAdController) second;
                Preconditions.checkNotNullParameter(function1, "$completion");
                Preconditions.checkNotNullParameter(interstitialAdController, "this$0");
                function1.invoke(interstitialAdController.isReady());
                return unit;
            }
            case 1: {
                Function1 function1 = (Function1) first;
                com.quanoria.android.apps.ads.lib.android.rewarded.RewardedAdController rewardedAdController = (com.quanoria.android.apps.ads.lib.android.rewarded.RewardedAdController) second;
                Preconditions.checkNotNullParameter(function1, "$completion");
                Preconditions.checkNotNullParameter(rewardedAdController, "this$0");
                function1.invoke(rewardedAdController.isReady());
                return unit;
            }
            // Any kind other than 0 or 1 returns Unit without reading first or second.
            default:
                return unit;
        }
    }
}
