/*
 * Passes the back callback, the segment callback (a UUID and an optional Long), the modifier and
 * the view model unchanged to SegmentsRoute.
 */
package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.UUID

@Composable
internal fun SegmentsRouteLambda(
    onBack: () -> Unit,
    onSegmentClick: (UUID, Long?) -> Unit,
    modifier: Modifier,
    viewModel: SegmentsViewModel
) {
    SegmentsRoute(onBack, onSegmentClick, modifier, viewModel)
}
