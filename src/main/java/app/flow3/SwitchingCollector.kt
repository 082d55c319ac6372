/*
 * Turns each incoming UiState into a year-summary state and forwards it to the collector held in
 * state, but only when branch is 7; other branch values do nothing. Loading and unknown states
 * become SummaryLoading, and errors become SummaryFailed carrying a user message. On success, the
 * trips are filtered to the current year, their elapsed times are summed per calendar month, and
 * twelve month entries are built. Each entry holds a label, a formatted total and a bar fraction
 * relative to the busiest month.
 */
package app.flow3

import android.icu.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import result.ErrorState
import result.LoadingState
import result.SuccessState
import result.UiState
import app.summary2.YearMonthSummary
import app.summary2.YearSummary
import app.state.ErrorState as SummaryFailed
import app.state.Loaded as SummaryLoaded
import app.state.Loading as SummaryLoading
import app.trip.Trip
import units.format.ValueFormatter
import app.util.CommonUtils
import app.util.toUserMessage

/**
 * A flow collector shared by several unrelated flows; [branch] selects how a value is handled.
 */
class SwitchingCollector(
    val branch: Int,
    val state: Any?,
    val target: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (branch) {
            7 -> {
                // The state field serves as the downstream collector here, so the cast throws
                // ClassCastException if it holds anything else.
                val state = state as FlowCollector<Any?>
                val value = value as UiState

                val summaryUi = when (value) {
                    is LoadingState -> SummaryLoading
                    is SuccessState -> {
                        val data = value.data as List<Trip>
                        // aggregate by month
                        val yearToDate = CommonUtils.startOfYear(Date()).time
                        // The comparison is strict, so a trip stamped exactly at the start of the
                        // year is left out.
                        val tripsThisYear = data.filter { it.date.time > yearToDate }

                        val byMonth = tripsThisYear.groupBy { trip ->
                            val cal = Calendar.getInstance().apply { time = trip.date }
                            // Calendar.MONTH is zero-based (0 is January, 11 is December), which
                            // matches the shortMonths indices used in the loop below.
                            cal.get(Calendar.MONTH)
                        }
                        val summed = byMonth.mapValues { (_, tripsInMonth) ->
                            tripsInMonth.sumOf { trip -> trip.timeElapsed }
                        }
                        val maxSum = try {
                            // maxOrNull gives null when no trips fall in this year, so maxSum
                            // becomes 0.
                            summed.values.maxOrNull() ?: 0L
                        } catch (e: Exception) {
                            0L
                        }
                        val length = 12
                        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                        val shortMonths = DateFormatSymbols.getInstance().shortMonths
                        val monthlyList = buildList(length) {
                            for (m in 0 until length) {
                                // The labels come from the default locale's short month names.
                                val monthLabel = shortMonths[m]
                                val totalForMonth = summed[m]
                                val monthLabel2 = totalForMonth?.let { sum ->
                                    ValueFormatter.formatDuration(sum)
                                } ?: "-"
                                // With a month total of 30 and maxSum 120, the fraction is 0.25.
                                // Months with no trips get 0f and the label "-". The zero check
                                // prevents division by zero when every total is 0.
                                val fraction = totalForMonth?.let { sum ->
                                    if (maxSum == 0L) 0f else (sum.toDouble() / maxSum).toFloat()
                                } ?: 0f

                                add(YearMonthSummary(monthLabel, monthLabel2, fraction))
                            }
                        }

                        SummaryLoaded(
                            YearSummary(
                                currentYear.toString(),
                                ArrayList(monthlyList),
                            ),
                        )
                    }

                    is ErrorState -> SummaryFailed(
                        value.exception?.toUserMessage() ?: "Error",
                    )

                    else -> SummaryLoading
                }
                // Every incoming value leads to exactly one downstream emission.
                state.emit(summaryUi)
            }

        }
    }
}
