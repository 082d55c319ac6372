package com.quanoria.android.apps.activitydetailssegments

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import java.util.UUID
import segmentlist.SegmentItem as ActivitySegment

internal class SegmentsShowDetailsSegmentLambda(
    private val onShowDetails: (UUID, Long?) -> Unit
) : (ActivitySegment) -> Unit {
    override fun invoke(segment: ActivitySegment) {
        // Throws IllegalArgumentException when no ad viewer is set. Details open only through the
        // callback that runs once the ad is done.
        requireNotNull(AdvertHelper.adViewer)
            .showInterstitialIfNeeded(null,
                null,
                SegmentsShowDetailsLambda(onShowDetails, segment)
            )
    }
}
