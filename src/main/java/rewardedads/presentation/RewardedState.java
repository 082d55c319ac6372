/*
 * Holder that pairs a fixed ad controller with a mutable, nullable CompletionData slot.
 */
package rewardedads.presentation;

import app.dispatch2.AdController;

import com.quanoria.android.apps.ads.lib.android.rewarded.RewardedAdController;

public final class RewardedState {
    public CompletionData presentationData;
    public final AdController rewardedAdHandler;

    public RewardedState(RewardedAdController rewardedAdController) {
        this.rewardedAdHandler = rewardedAdController;
    }
}
