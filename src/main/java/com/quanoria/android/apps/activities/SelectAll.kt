/*
 * Handler that reports AllTimeSpan to onSelect as the chosen span.
 */
package com.quanoria.android.apps.activities

import filters.AllTimeSpan
import filters.TimeSpan

internal class SelectAll(private val onSelect: (TimeSpan) -> Unit) : Function0<Unit> {
    override fun invoke() { onSelect(AllTimeSpan) }
}
