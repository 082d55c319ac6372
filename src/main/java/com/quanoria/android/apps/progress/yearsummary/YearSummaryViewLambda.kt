/*
 * Captures the modifier, view model and flag ints of one YearSummaryView call so Compose can
 * replay it on recomposition, setting the lowest changed bit before each replay.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.progress.yearsummary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

public class YearSummaryViewLambda(
  private val modifier: Modifier,
  private val model: YearSummaryViewModel,
  private val changed: Int,
  private val defaults: Int
) : (
  Composer,
  Int
) -> Unit {
  public override fun invoke(composer: Composer, force: Int) {
    YearSummaryViewKt.YearSummaryView(modifier, model, composer, updateChangedFlags(changed or 0x1), defaults)
  }
}
