/*
 * Adds lazy-list items for a month summary, one unselected icon with a background for each
 * activity type.
 */
package com.quanoria.android.apps.progress.monthsummary

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import summary.MonthSummary

/**
 * The padding is applied after the size, so the 8dp end gap comes out of the 42dp slot and leaves
 * 34dp of width for the icon.
 */
internal fun monthSummaryContentRow(summary: MonthSummary): LazyListScope.() -> Unit = {
    items(summary.activityTypes) { activityType ->
        ActivityTypeIcon(
            selected = false,
            showBackground = true,
            activityType = activityType,
            modifier = Modifier
                .size(42.dp)
                .padding(end = 8.dp),
        )
    }
}
