/*
 * Holds a title, composable content and modifier, and hands all three unchanged to
 * ChartTitleableContent when invoked.
 */
package com.quanoria.android.apps.activitydetailscharts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ChartTitleableContentLambda(
  private val title: String,
  private val content: @Composable () -> Unit,
  private val modifier: Modifier,
) {
  @Composable operator fun invoke() = ChartTitleableContent(title, content, modifier)
}
