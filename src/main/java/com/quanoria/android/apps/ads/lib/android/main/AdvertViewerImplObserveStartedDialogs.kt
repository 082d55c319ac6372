/*
 * Waits until the receiver's lifecycle is at least STARTED, then dismisses the rewarded dialog,
 * three success dialogs picked by name and the countdown dialog.
 */
package com.quanoria.android.apps.ads.lib.android.main

import androidx.lifecycle.withStarted
import androidx.fragment.app.FragmentActivity as BillingActivity
import com.quanoria.android.apps.ads.lib.android.dialog.CountdownDialog
import com.quanoria.android.apps.ads.lib.android.dialog.RewardedDialog
import com.quanoria.android.apps.ads.lib.android.dialog.SuccessRewardDialog
import dialogs.actions.CountdownDialogs
import dialogs.actions.RewardedDialogs
import dialogs.actions.SuccessRewardDialogs

/**
 * Once the lifecycle is at least started, dismisses ad-related dialogs:
 * - [RewardedDialog]
 * - [SuccessRewardDialog]
 * - [CountdownDialog]
 */
suspend fun BillingActivity.observeStartedDialogs(activity: BillingActivity) {
    // The receiver supplies the lifecycle, while every dismissal below targets the activity
    // argument, which may be a different instance.
    lifecycle.withStarted {

        RewardedDialogs.dismissRewardedDialog(activity)

        // Called once per name, so each of the three success dialogs is dismissed independently.
        SuccessRewardDialogs.dismissSuccessDialog(activity, "FeatureRewardedSuccessDialog")
        SuccessRewardDialogs.dismissSuccessDialog(activity, "RewardedInterstitialAdSuccessDialog")
        SuccessRewardDialogs.dismissSuccessDialog(activity, "RemoveAdsRewardedSuccessDialog")

        CountdownDialogs.dismissCountdownDialog(activity)
    }
}
