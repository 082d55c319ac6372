/*
 * Holds the full argument set of one WebCamTopAppBar call and replays it unchanged whenever it is
 * invoked from composition. Each field, including the nullable text, navigationText and actions
 * and both click callbacks, goes to the parameter of the same name. A renamed or added parameter
 * in WebCamTopAppBar must therefore be mirrored here.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import a2.q0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import c3.d_2

private class WebCamTopAppBarLambda9(
  private val title: String,
  private val text: d_2?,
  private val subtitle: String,
  private val modifier: Modifier,
  private val label: String,
  private val enabled: Boolean,
  private val navigationText: d_2?,
  private val actions: List<Pair<d_2,
      () -> Unit>>?,
  private val contentDescription: String,
  private val colors: q0_2,
  private val onClick: () -> Unit,
  private val onActionClick: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    WebCamTopAppBar(
      title = title,
      text = text,
      subtitle = subtitle,
      modifier = modifier,
      label = label,
      enabled = enabled,
      navigationText = navigationText,
      actions = actions,
      contentDescription = contentDescription,
      colors = colors,
      onClick = onClick,
      onActionClick = onActionClick,
    )
  }
}
