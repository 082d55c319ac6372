/*
 * Picks the screen content from the UI state. It shows a full-screen loading wheel while loading,
 * the segment list on success, and nothing for any other state.
 */
package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppLoadingWheel
import java.util.UUID
import segmentsstate.SegmentsUiState as AdvertDataState
import segmentsstate.SegmentsLoading as LoadingState
import segmentsstate.SegmentsSuccess as SuccessState

@Composable
internal fun SegmentsScreenStateLambda(
    uiState: AdvertDataState,
    onShowDetails: (UUID, Long?) -> Unit
) {
    when (uiState) {
        is LoadingState -> AppLoadingWheel("", Modifier.fillMaxSize())
        is SuccessState -> {
            val segments = uiState.segments
            // Keying remember on onShowDetails keeps the same click handler across recompositions.
            // A new handler is built only when onShowDetails changes.
            val onSegmentClick = remember(onShowDetails) { SegmentsShowDetailsSegmentLambda(onShowDetails) }
            SegmentsScreenKt.SegmentsContent(segments, onSegmentClick, Modifier.fillMaxSize(), currentComposer, 0, 0)
        }
        else -> {}
    }
}
