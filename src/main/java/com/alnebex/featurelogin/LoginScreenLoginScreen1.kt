/*
 * Composes a top bar unless Compose can skip it. The bar has a transparent container, white title
 * content and a back arrow that calls onBack, and it is padded below the status bar's top inset.
 * It runs at once in the same composer.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.quanoria.android.apps.webcam.coredesignsystem.component.WebCamTopAppBar

class LoginScreenLoginScreen1(private val onBack: () -> Unit) : Function2<Composer, Int, Unit> {
    /**
     * Mask 11 keeps bits 0, 1 and 3. For example, changed 2 masks to 2 and skips while the
     * composer is skipping, but changed 3, which has the force bit set, or changed 10 masks to
     * itself and redraws.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val bar: @Composable () -> Unit = {
            val modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars.only(WindowInsetsSides.Top))
            val colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent,
                titleContentColor = Color.White
            )
            WebCamTopAppBar(text = Icons.AutoMirrored.Filled.ArrowBack, modifier = modifier, colors = colors, onClick = onBack)
            }
            // The cast lets the composable lambda be called with the composer and a flags word;
            // passing 1 sets the force bit, so the bar composes without a skip check of its own.
            @Suppress("UNCHECKED_CAST")
            (bar as Function2<Composer, Int, Unit>)(composer, 1)
        }
    }
}
