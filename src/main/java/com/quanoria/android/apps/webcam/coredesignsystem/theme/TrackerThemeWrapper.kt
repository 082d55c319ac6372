/*
 * Repeats one ThemeKt.TrackerTheme call with the stored view model, content and flags. The
 * incoming changed value is ignored, and changedFlags gets bit 0 set before updateChangedFlags so
 * the theme runs instead of skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webcam.coredesignsystem.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class TrackerThemeWrapper(
    private val viewModel: ThemeViewModel,
    private val content: Function2<Composer, Int, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val updatedChanged = updateChangedFlags(changedFlags or 1)
        ThemeKt.TrackerTheme(
            viewModel,
            content,
            composer,
            updatedChanged,
            defaultFlags,
        )
    }
}
