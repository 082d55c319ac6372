package ads

import adstatus.AdapterInitStatus
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ads.callback.AdvertViewerConfigImpl
import app.ads.result.AdRequestSource
import app.ads3.DependencyProvider
import backpress.BackPressedHandler
import androidx.fragment.app.FragmentActivity as BillingActivity
import calendarstate.CalendarViewState
import com.quanoria.android.apps.ads.lib.android.dialog.RewardedDialog
import com.quanoria.android.apps.ads.lib.android.helpers.Advert
import com.google.android.gms.ads.initialization.AdapterStatus
import com.kizitonwose.calendar.compose.VisibleItemState
import com.kizitonwose.calendar.core.OutDateStyle
import descriptors.DescriptorBuilder
import dialogs.actions.SuccessRewardDialogs
import durations.DurationUtils
import java.time.DayOfWeek
import java.time.YearMonth
import json.DeferredDescriptor
import json.JsonConfigBuilder
import json.JsonNode
import jsontext.QuotedStrings

/**
 * Each instance runs one branch, chosen by kind. Passing the wrong type for that kind throws
 * ClassCastException.
 */
class ActionLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as BackPressedHandler
            Unit
        }

        // Any adapter state other than READY is reported as NOT_READY, e.g. ("x", ready status)
        // gives "x is READY".
        1 -> {
            "${(p1 as Pair<*, *>).first} is ${
                if ((p1.second as AdapterInitStatus).initializationState() == AdapterStatus.State.READY) "READY" else "NOT_READY"
            }"
        }

        2 -> {
            p1 as AdRequestSource
            Unit
        }

        3 -> {
            val activity = p1 as BillingActivity
            // Kind 3 shows adFreeDuration and kind 4 shows featureUnlockDuration. Both casts fail
            // unless the current settings are an AdvertViewerConfigImpl.
            SuccessRewardDialogs.showSuccessMessage(
                activity,
                "RemoveAdsRewardedSuccessDialog",
                (Advert.settings().current as AdvertViewerConfigImpl).adFreeDuration
            )
            Unit
        }

        4 -> {
            val activity = p1 as BillingActivity
            val bundle = bundleOf(
                "duration" to DurationUtils.format(
                    (Advert.settings().current as AdvertViewerConfigImpl).featureUnlockDuration
                )
            )
            val fragmentManager: FragmentManager = activity.supportFragmentManager
            // Reuse a dialog that is already attached, otherwise create a new one with the arguments.
            val existing = fragmentManager.findFragmentByTag("RewardedAdDialog") as RewardedDialog?
            if (existing != null) {
                existing.showDialog(fragmentManager, activity, "RewardedAdDialog")
            } else {
                // Reflection needs a no-argument constructor. Arguments are set only on a new
                // dialog, so a reused one keeps the duration it was created with.
                RewardedDialog::class.java.getDeclaredConstructor().newInstance().apply {
                    arguments = bundle
                    showDialog(fragmentManager, activity, "RewardedAdDialog")
                }
            }
            Unit
        }

        // A null or successful Result yields false. Only a failed Result yields true.
        5 -> {
            (p1 as Result<*>?)?.isFailure == true
        }

        // Pair("a", 1) becomes "(a=1)".
        6 -> {
            "(${(p1 as Pair<*, *>).first}=${p1.second})"
        }

        7 -> {
            (p1 as JsonConfigBuilder).optionEnabled = true
            Unit
        }

        // The list needs at least seven items in this order. Index order differs from constructor
        // order: visibleMonth is at index 2 but is passed fourth.
        8 -> {
            val list = p1 as List<*>
            val startMonth = list[0] as YearMonth
            val endMonth = list[1] as YearMonth
            val visibleMonth = list[2] as YearMonth
            val firstDayOfWeek = list[3] as DayOfWeek
            val outDateStyle = list[4] as OutDateStyle
            // Indices 5 and 6 must be boxed Ints.
            val visibleItemState = VisibleItemState(list[5] as Int, list[6] as Int)
            CalendarViewState(startMonth, endMonth, firstDayOfWeek, visibleMonth, outDateStyle, visibleItemState)
        }

        9 -> {
            p1 as DescriptorBuilder
            Unit
        }

        10 -> {
            val builder = p1 as DescriptorBuilder
            // The five JSON element kinds are each paired with their own DependencyProvider,
            // numbered 2 to 6.
            DescriptorBuilder.addElement(
                builder,
                "JsonPrimitive",
                DeferredDescriptor(DependencyProvider(2))
            )
            DescriptorBuilder.addElement(
                builder,
                "JsonNull",
                DeferredDescriptor(DependencyProvider(3))
            )
            DescriptorBuilder.addElement(
                builder,
                "JsonLiteral",
                DeferredDescriptor(DependencyProvider(4))
            )
            DescriptorBuilder.addElement(
                builder,
                "JsonObject",
                DeferredDescriptor(DependencyProvider(5))
            )
            DescriptorBuilder.addElement(
                builder,
                "JsonArray",
                DeferredDescriptor(DependencyProvider(6))
            )
            Unit
        }

        else -> {
            // Every kind not listed above falls here, including negative values. The output is the
            // quoted key, then ':', then value.toString().
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonNode
            val builder = StringBuilder()
            QuotedStrings.appendQuoted(builder, key)
            builder.append(':').append(value).toString()
        }
    }
}
