/*
 * Sets the chosen time span on the current filters and writes them back to the shared state.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState
import filters.TimeSpan
import app.activitylist.model.FiltersUI

internal class TimeSpanSelected(private val filters: MutableState<FiltersUI>) : Function1<TimeSpan, Unit> {
    override fun invoke(timeSpan: TimeSpan) {
        val f = filters.value
        // Changes the existing FiltersUI in place and stores the same reference back instead of
        // building a new one.
        f.timeSpan = timeSpan
        filters.value = f
    }
}
