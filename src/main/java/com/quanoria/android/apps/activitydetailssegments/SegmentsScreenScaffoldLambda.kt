/*
 * Lays out the screen body below the top bar. A full-size box is shifted down by the scaffold's
 * top padding, and inside it AdsScreen hosts the segment content that is driven by the UI state.
 */
package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.quanoria.android.apps.uiads.AdsKt
import java.util.UUID
import segmentsstate.SegmentsUiState as AdvertDataState

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SegmentsScreenScaffoldLambda(
    modifier: Modifier,
    uiState: AdvertDataState,
    onShowDetails: (UUID, Long?) -> Unit,
    paddingValues: PaddingValues
) {
    // Only the top padding is applied here, while consumeWindowInsets marks all of paddingValues
    // as used. As a result, descendants that pad for window insets do not pad again for space the
    // scaffold already covers.
    Box(
        modifier = modifier
            .padding(top = paddingValues.calculateTopPadding())
            .consumeWindowInsets(paddingValues)
            .fillMaxSize()
    ) {
        // The content lambda renders SegmentsScreenStateLambda with the current uiState and passes
        // onShowDetails through.
        AdsKt.AdsScreen(0, 2, currentComposer, null, @Composable { SegmentsScreenStateLambda(uiState, onShowDetails) } as Function2<Composer, Int, Unit>)
    }
}
