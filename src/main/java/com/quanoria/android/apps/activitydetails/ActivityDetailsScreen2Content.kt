/*
 * Chooses what the ads container shows from the view state: a full-size loading indicator for
 * Loading, the detail content for Content, and nothing for any other state. In the Content branch,
 * each navigation callback is wrapped in an Item class that reads the activity id from that same
 * state.
 */
package com.quanoria.android.apps.activitydetails

import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.webcam.coredesignsystem.component.LoadingIndicator
import units.format.Display2
import java.util.UUID
import app.ui.state.Content
import viewstate.Loading
import app.ui.state.ViewState

internal class ActivityDetailsScreen2Content(
    val state: ViewState,
    val contentConfig: Display2,
    val onScreenshot: (Bitmap, Boolean) -> Unit,
    val onBack: () -> Unit,
    val onShowCharts: (UUID) -> Unit,
    val onShowSegments: (UUID) -> Unit,
    val onShowQuickRides: (UUID) -> Unit,
    val onShowMap: (UUID) -> Unit,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, invalid: Int) {
        if ((invalid and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            val viewState = state
            if (viewState is Loading) {
                // Each branch opens its own replace group with a distinct key, so switching state
                // swaps the group instead of updating it in place.
                composer!!.startReplaceGroup(-1927990058)
                LoadingIndicator("", Modifier.fillMaxSize(), 0.0f, 0L, composer, 54, 12)
            } else if (viewState is Content) {
                composer!!.startReplaceGroup(-1927681019)
                // The Item wrappers are built only here, where the state is known to be Content.
                ActivityDetailsContent(
                    viewState.data,
                    contentConfig,
                    ActivityDetailsScreen2Item1(viewState, onShowCharts),
                    ActivityDetailsScreen2Item2(viewState, onShowSegments),
                    ActivityDetailsScreen2Item3(viewState, onShowQuickRides),
                    ActivityDetailsScreen2Item4(viewState, onShowMap),
                    onScreenshot,
                    onBack,
                    Modifier.fillMaxSize(),
                    composer,
                    100663368,
                    0
                )
            } else {
                // Other states still open a group so that the single endReplaceGroup below stays
                // balanced.
                composer!!.startReplaceGroup(-1926737317)
            }
            composer.endReplaceGroup()
        }
    }
}
