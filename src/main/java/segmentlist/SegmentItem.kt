package segmentlist

import items.ActivityData
import java.util.UUID

/** One run or lift of a trip in its segment list, with the figures its card shows. */
data class SegmentItem(
    val tripId: UUID,
    val title: String,
    val startEndText: String,
    val isThumbnailVisible: Boolean,
    val isActionVisible: Boolean,
    val distanceDataItems: List<ActivityData>,
    val tripPointIndex: Long,
    val isUphill: Boolean,
)
