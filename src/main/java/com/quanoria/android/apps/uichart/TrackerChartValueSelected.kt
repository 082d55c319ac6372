/*
 * Passes each selected value to an optional callback, returning Unit when none is set.
 */
package com.quanoria.android.apps.uichart

internal class TrackerChartValueSelected(
  private val onValueSelected: ((Long) -> Unit)?,
) : (Long) -> Unit {
  override fun invoke(it: Long) = onValueSelected?.invoke(it) ?: Unit
}
