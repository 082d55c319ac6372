/*
 * Turns the selected entry into summary text and launches a one-second timer that clears it,
 * keeping the timer's Job in shared state.
 */
package com.quanoria.android.apps.uichart

import androidx.compose.runtime.MutableState
import app.chart.model.ChartEntry
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import units.format.Display2 as Display

// Shows the formatted value of the selected entry and clears it again after one second.
internal fun updateSummary(
  selectedEntry: MutableState<ChartEntry?>,
  display: Display,
  firstUnit: Unit,
  secondUnit: Unit,
  thirdUnit: Unit,
  scope: CoroutineScope,
  jobState: MutableState<Job?>,
  summaryState: MutableState<String?>
) {
  // A null selection returns without touching the current summary or timer.
  selectedEntry.value?.let {
    // Cancelling the old timer keeps an earlier clear from wiping a newer summary; selections at 0
    // ms and 600 ms clear at 1600 ms.
    jobState.value?.cancel()
    summaryState.value = it.formatValue(display, firstUnit, secondUnit, thirdUnit)
    jobState.value = scope.launch {
      delay(1000)
      summaryState.value = null
    }
  }
}
