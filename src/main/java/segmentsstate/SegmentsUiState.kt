package segmentsstate

import app.user.data.User
import segmentlist.SegmentItem

/** The segments screen's state: loading, the trip's runs and lifts, or the failure's message. */
sealed interface SegmentsUiState

object SegmentsLoading : SegmentsUiState

data class SegmentsError(val message: String) : SegmentsUiState

data class SegmentsSuccess(val segments: List<SegmentItem>, val user: User?) : SegmentsUiState
