package com.quanoria.android.apps.webcam.coredesignsystem.theme

import a2.k_2
import androidx.compose.material3.v_2
import androidx.compose.runtime.Composer
import app.theme.AppTypography
import app.theme.SpacingDefaults

internal class TrackerThemeContent(
    private val colors: k_2,
    private val content: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the flags show the content unchanged, recomposition is not forced, and
        // the composer permits skipping.
        if ((changed and 0xB) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Spacing and typography here are always the fixed defaults; only the colors and the
            // content vary.
            v_2.a(
                colors,
                SpacingDefaults.defaultPadding,
                AppTypography.typography,
                content,
                composer,
                432,
                0,
            )
        }
    }
}
