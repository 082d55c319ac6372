/*
 * Forwards each chart entry it receives into shared mutable state, printing it first, so anything
 * reading that state sees the latest selection.
 */
package com.quanoria.android.apps.uichart

import androidx.compose.runtime.MutableState
import app.chart.model.ChartEntry

internal class SelectedEntryHandler(
  private val selectedEntry: MutableState<ChartEntry?>,
) : (ChartEntry) -> Unit {
  override fun invoke(it: ChartEntry) {
    println("================== onSelectedEntry $it")
    selectedEntry.value = it
  }
}
