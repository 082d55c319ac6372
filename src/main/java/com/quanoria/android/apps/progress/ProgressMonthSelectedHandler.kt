/*
 * Serves as a month-selection callback: it logs a calendar-scroll analytics event, then stores the
 * month in the shared state so its readers see it.
 */
package com.quanoria.android.apps.progress

import androidx.compose.runtime.MutableState
import tracking.AnalyticsTracker
import analytics.AnalyticsProvider
import java.time.YearMonth

class ProgressMonthSelectedHandler(val monthState: MutableState<YearMonth>): (YearMonth) -> Unit {
    override fun invoke(it: YearMonth) {
        AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Progress_CalendarScroll")
        monthState.value = it
    }
}
