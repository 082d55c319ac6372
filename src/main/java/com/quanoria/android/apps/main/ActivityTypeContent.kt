/*
 * Holds an activity type and, when invoked as a composable, draws its icon with 28 dp padding on
 * every side.
 */
package com.quanoria.android.apps.main

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon

class ActivityTypeContent(private val activityType: ActivityType) {
    @Composable
    operator fun invoke() {
        // The three booleans are passed by position, so keep their order exactly as the icon
        // expects them.
        ActivityTypeIcon(
            false,
            true,
            false,
            activityType,
            Modifier.padding(28.dp),
        )
    }
}
