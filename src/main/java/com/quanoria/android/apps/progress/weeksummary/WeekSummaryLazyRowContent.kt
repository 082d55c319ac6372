/*
 * Builds week-summary lazy-row content with one descriptive icon per supported activity type. An
 * icon is selected unless the summary's map holds false for its type. Clicks pass the ad viewer's
 * interstitial check, then log an analytics event and hand the type to the caller's callback.
 */
package com.quanoria.android.apps.progress.weeksummary

import analytics.AnalyticsProvider
import tracking.AnalyticsTracker
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.trip.ui.TripCardDefaults
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import app.summary.WeekSummaryUi

/**
 * The returned lambda runs with a LazyListScope receiver, such as a LazyRow's content block.
 */
internal fun weekSummaryLazyRowContent(
    summary: WeekSummaryUi,
    onActivityTypeClick: (ActivityType) -> Unit
): LazyListScope.() -> Unit = {
    val types = TripCardDefaults.supportedActivityTypes as List<ActivityType>

    items(types) { type ->

        val selected = summary.activityTypes[type] as Boolean? ?: true

        // Keyed on the callback and type, so the click lambda is rebuilt only when either changes
        // across recompositions.
        val callback: () -> Unit = remember(onActivityTypeClick, type) {
            {
                // Throws at click time if no ad viewer is set. Logging and the callback run only
                // once the interstitial check is done.
                requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(null, null) {

                    AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Progress_ActivityType")

                    onActivityTypeClick(type)
                }
            }
        }

        // Each icon gets a fixed 38 dp width.
        WeekSummaryViewKt.ActivityTypeDescriptiveIcon(
            selected,
            type,
            callback,
            Modifier.width(38.dp), currentComposer, 0, 0
        )
    }

}
