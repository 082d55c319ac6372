/*
 * Packs several small callbacks into one function object: the kind fixed at construction picks the
 * branch that invoke runs on its single argument. Each branch casts that argument to the type it
 * expects, so a mismatched argument throws ClassCastException. Branches return Unit, a string or a
 * boolean, and kinds 3 and 4 also show dialogs on the given activity.
 */
package ads

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ads.callback.AdvertViewerConfigImpl
import app.ads.result.AdRequestSource
import androidx.fragment.app.FragmentActivity as BillingActivity
import com.quanoria.android.apps.ads.lib.android.dialog.RewardedDialog
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.google.android.gms.ads.initialization.AdapterStatus
import dialogs.actions.SuccessRewardDialogs
import duration.DurationUtils

class ActionLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as OnBackPressedCallback
            Unit
        }

        // For example, a pair of "banner" and a status whose state is READY yields "banner is
        // READY"; every other initialization state reads NOT_READY.
        1 -> {
            "${(p1 as Pair<*, *>).first} is ${
                if ((p1.second as AdapterStatus).initializationState == AdapterStatus.State.READY) "READY" else "NOT_READY"
            }"
        }

        2 -> {
            p1 as AdRequestSource
            Unit
        }

        3 -> {
            val activity = p1 as BillingActivity
            SuccessRewardDialogs.showSuccessMessage(
                activity,
                "RemoveAdsRewardedSuccessDialog",
                (AdvertHelper.getAdConfig().config as AdvertViewerConfigImpl).adFreeDuration
            )
            Unit
        }

        4 -> {
            val activity = p1 as BillingActivity
            // The raw unlock duration from the ad config is converted and passed as an ISO string
            // under the "duration" key.
            val bundle = bundleOf(
                "duration" to DurationUtils.toIsoString(
                    DurationUtils.fromRaw((AdvertHelper.getAdConfig().config as AdvertViewerConfigImpl).featureUnlockDuration)
                )
            )
            val fragmentManager: FragmentManager = activity.supportFragmentManager
            // Reuse a dialog that is already attached, otherwise create a new one with the arguments.
            val existing = fragmentManager.findFragmentByTag("RewardedAdDialog") as RewardedDialog?
            if (existing != null) {
                // An attached dialog is shown again as it is; the new bundle only reaches a
                // freshly created one.
                existing.showDialog(fragmentManager, activity, "RewardedAdDialog")
            } else {
                RewardedDialog::class.java.getDeclaredConstructor().newInstance().apply {
                    arguments = bundle
                    showDialog(fragmentManager, activity, "RewardedAdDialog")
                }
            }
            Unit
        }

        // True only for a non-null failed Result; null or success gives false.
        5 -> {
            (p1 as Result<*>?)?.isFailure == true
        }

        // Renders a pair as "(key=value)", so ("a", 1) becomes "(a=1)".
        6 -> {
            "(${(p1 as Pair<*, *>).first}=${p1.second})"
        }

        // The other kinds belong to libraries that are not built here.
        else -> Unit
    }
}
