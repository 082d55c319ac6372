package segmentstate

import app.user.data.User
import segment.SegmentDetails

/** The segment details screen's states: loading, the segment with the signed-in user, or the failure's message. */
object SegmentLoading

data class SegmentContent(val data: SegmentDetails, val user: User?)

data class SegmentError(val message: String)
