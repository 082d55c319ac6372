/*
 * Segments menu action. When the captured view state is Content, it hands the ad viewer a
 * Screen1SegmentsAction for that content; for any other state, or a null one, a click does
 * nothing.
 */
package com.quanoria.android.apps.activitydetails

import java.util.UUID
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import app.ui.state.Content
import app.ui.state.ViewState

internal class ActivityDetailsScreen1Segments(
    val viewState: ViewState?,
    val onShowSegments: (UUID) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        (viewState as? Content)?.let { content ->
            requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(
                null,
                null,
                ActivityDetailsScreen1SegmentsAction(onShowSegments, content)
            )
        }
    }
}
