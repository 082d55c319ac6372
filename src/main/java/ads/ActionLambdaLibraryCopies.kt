/*
 * Applies one of several unrelated behaviours to its argument, chosen by the kind fixed at
 * construction: it turns on an option of a JSON configuration builder, rebuilds a calendar view
 * state from a list of saved values, registers the five JSON element kinds on a descriptor
 * builder, or renders a map entry as a quoted key and its value. Each branch casts the argument to
 * the type its kind expects, so a kind paired with the wrong argument fails with a
 * ClassCastException. Branches that act only on a builder return Unit.
 */
package ads

import adstatus.AdapterInitStatus
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ads.callback.AdvertViewerConfigImpl
import app.ads.result.AdRequestSource
import app.ads3.DependencyProvider
import backpress.BackPressedHandler
import billing.BillingActivity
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

/*
 * Out of the build: the kinds of the first commit's ActionLambda that are not the ad library's,
 * kept as they stand there (calendar, JSON and serialization lambdas merged into it by the build's
 * shrinker). ActionLambda.kt holds the kinds 0 to 6.
 */
class ActionLambdaLibraryCopies(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        7 -> {
            (p1 as JsonConfigBuilder).optionEnabled = true
            Unit
        }

        // Kind 8 reads seven positions: start, end and visible month, first day of week, out-date
        // style, then the two ints of the visible item state.
        8 -> {
            val list = p1 as List<*>
            val startMonth = list[0] as YearMonth
            val endMonth = list[1] as YearMonth
            val visibleMonth = list[2] as YearMonth
            val firstDayOfWeek = list[3] as DayOfWeek
            val outDateStyle = list[4] as OutDateStyle
            val visibleItemState = VisibleItemState(list[5] as Int, list[6] as Int)
            // The state's constructor takes firstDayOfWeek before visibleMonth, unlike the list's
            // order, so the two positions must not be swapped when either side changes.
            CalendarViewState(startMonth, endMonth, firstDayOfWeek, visibleMonth, outDateStyle, visibleItemState)
        }

        // Kind 9 only checks the argument's type and adds nothing to the builder.
        9 -> {
            p1 as DescriptorBuilder
            Unit
        }

        // DependencyProvider kinds 2 to 6 pair with the element names in the order they are added.
        10 -> {
            val builder = p1 as DescriptorBuilder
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
            // Every kind outside 7 to 10 lands here; with key "id" and a node whose text is 5, the
            // result is the quoted key, then ":5".
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonNode
            val builder = StringBuilder()
            QuotedStrings.appendQuoted(builder, key)
            builder.append(':').append(value).toString()
        }
    }
}
