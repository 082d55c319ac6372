/*
 * Passes its arguments to SegmentsScreen in a different order, with onShowDetails before
 * onRefresh. The modifier defaults to an empty Modifier.
 */
package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.UUID
import segmentstate.AdvertDataState

@Composable
internal fun SegmentsScreenWrapperLambda(
    uiState: AdvertDataState,
    onRefresh: () -> Unit,
    onShowDetails: (UUID, Long?) -> Unit,
    modifier: Modifier = Modifier,
) {
    SegmentsScreen(uiState, onShowDetails, onRefresh, modifier)
}
