/*
 * Handler that reports WeekTimeSpan to onSelect as the chosen span.
 */
package com.quanoria.android.apps.activities

import filters.TimeSpan
import filters.WeekTimeSpan

internal class SelectWeek(private val onSelect: (TimeSpan) -> Unit) : Function0<Unit> {
    override fun invoke() { onSelect(WeekTimeSpan) }
}
