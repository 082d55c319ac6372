package state

import app.summary.WeekSummaryUi

/** The week summary screen's state: [Loading], [Loaded], or an [ErrorState] with its message. */
interface WeekSummaryState

object Loading : WeekSummaryState

data class Loaded(val data: WeekSummaryUi) : WeekSummaryState
