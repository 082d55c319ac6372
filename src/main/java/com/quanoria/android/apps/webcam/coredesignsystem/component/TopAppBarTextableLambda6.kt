/*
 * Captures every argument of one TopAppBarTextable call so that a later composable invocation
 * renders that bar with the same values. Each field is passed through by name unchanged, so adding
 * a parameter to TopAppBarTextable means adding a matching field and argument here.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import a2.q0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import c3.d_2

private class TopAppBarTextableLambda6(
  private val title: String,
  private val text: d_2?,
  private val subtitle: String,
  private val modifier: Modifier,
  private val label: String,
  private val contentDescription: String,
  private val colors: q0_2,
  private val navigationIcon: () -> Unit,
  private val onClick: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    TopAppBarTextable(
      title = title,
      text = text,
      subtitle = subtitle,
      modifier = modifier,
      label = label,
      contentDescription = contentDescription,
      colors = colors,
      navigationIcon = navigationIcon,
      onClick = onClick,
    )
  }
}
