package app.state

import app.summary2.YearSummary

/** The year summary screen's states besides [ErrorState]: loading, and the year's months. */
object Loading : UiState

data class Loaded(@JvmField val data: YearSummary) : UiState
