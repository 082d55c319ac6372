/*
 * Builds the premium screen's top bar. The title comes from the premium string resource, the icon
 * comes from AppIcons, and the bar's onClick runs the callback captured at construction.
 */
package com.quanoria.android.apps.premium

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.webcam.coredesignsystem.component.TopBars
import icons.AppIcons
import kotlin.jvm.functions.Function2
import resources.StringResources

internal class PremiumScreenScaffoldLambda1(
  public val `$onNavigationClick`: Function0<Unit>,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    val text = StringResources.stringResource(R.string.premium, p1)
    val icon = AppIcons.navigationIcon
    // The callback is forwarded unchanged, so whoever builds this lambda decides what navigation
    // does.
    val onClick = `$onNavigationClick`
    // Padding covers only the top safe-drawing inset, so the bar clears the status bar and any top
    // cutout while its sides and bottom stay unpadded.
    TopBars.TopBar(
      icon = icon,
      contentDescription = null,
      title = text,
      modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top)),
      onClick = onClick,
      `$composer` = p1,
      `$changed` = 0x180,
      `$changed1` = 0,
      `$default` = 0xbf0
    )
  }
}
