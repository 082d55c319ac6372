/*
 * Unless skipping is allowed, builds a composable that calls MaterialTheme with the stored colour
 * scheme, SpacingDefaults.spacing, AppTypography.typography and the content, then runs it
 * immediately.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.theme.AppTypography
import app.theme.SpacingDefaults

internal class TrackerThemeContent(
    private val colors: ColorScheme,
    private val content: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Under mask 0xB, this only skips when bit 1 is set and bits 0 and 3 are clear. So 0x2 may
        // skip but 0x3 never does.
        if ((changed and 0xB) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            @Suppress("UNCHECKED_CAST")
            val theme: @Composable () -> Unit = {
                MaterialTheme(
                    colors,
                    SpacingDefaults.spacing,
                    AppTypography.typography,
                    content as @Composable () -> Unit,
                )
            }
            // Invokes the lambda as a Function2 with changed value 1, which sets bit 0 to force it
            // to run.
            @Suppress("UNCHECKED_CAST")
            (theme as Function2<Composer, Int, Unit>)(composer, 1)
        }
    }
}
