package com.quanoria.android.apps.activitydetailssegments

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import java.util.UUID
import segmentmodel.ActivitySegment

internal class SegmentsShowDetailsSegmentLambda(
    private val onShowDetails: (UUID, Long?) -> Unit
) : (ActivitySegment) -> Unit {
    override fun invoke(segment: ActivitySegment) {
        // Throws IllegalArgumentException when no ad viewer is set. Details open only through the
        // onAdShown callback.
        requireNotNull(AdvertHelper.adViewer)
            .showInterstitialIfNeeded(onShowAd = null,
                onNavigateToSubscription = null,
                onAdShown = SegmentsShowDetailsLambda(onShowDetails, segment)
            )
    }
}
