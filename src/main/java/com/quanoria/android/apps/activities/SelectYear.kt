/*
 * Handler that reports YearTimeSpan to onSelect as the chosen span.
 */
package com.quanoria.android.apps.activities

import filters.TimeSpan
import filters.YearTimeSpan

internal class SelectYear(private val onSelect: (TimeSpan) -> Unit) : Function0<Unit> {
    override fun invoke() { onSelect(YearTimeSpan) }
}
