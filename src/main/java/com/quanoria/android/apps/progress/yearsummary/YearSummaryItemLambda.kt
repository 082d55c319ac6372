/*
 * Holds the arguments of one YearSummaryItem call so Compose can run it again on recomposition;
 * invoke passes them back unchanged, except that the lowest bit of changed is set first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.progress.yearsummary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.summary2.YearMonthSummary

public class YearSummaryItemLambda(
  private val item: YearMonthSummary,
  private val modifier: Modifier,
  private val changed: Int,
  private val defaults: Int
) : (
  Composer,
  Int
) -> Unit {
  public override fun invoke(composer: Composer, force: Int) {
    YearSummaryViewKt.YearSummaryItem(item, modifier, composer, updateChangedFlags(changed or 0x1), defaults)
  }
}
