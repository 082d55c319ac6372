/*
 * Handler that reports MonthTimeSpan to onSelect as the chosen span.
 */
package com.quanoria.android.apps.activities

import filters.MonthTimeSpan
import filters.TimeSpan

internal class SelectMonth(private val onSelect: (TimeSpan) -> Unit) : Function0<Unit> {
    override fun invoke() { onSelect(MonthTimeSpan) }
}
