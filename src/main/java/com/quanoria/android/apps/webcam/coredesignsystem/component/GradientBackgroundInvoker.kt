/*
 * Stores the arguments of a GradientBackground call so it can be run again with a later Composer.
 * The colours are kept as raw Long values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class GradientBackgroundInvoker(
    private val modifier : Modifier,
    private val startColor : Long,
    private val endColor : Long,
    private val content : @Composable () -> Unit,
    private val changed : Int,
    private val defaultFlags : Int
) : (Composer, Int) -> Unit {
    /**
     * p1 is ignored. The stored changed value gets its lowest bit set before updateChangedFlags,
     * and defaultFlags is passed through unchanged.
     */
    override fun invoke(p0: Composer, p1: Int) {
        GradientBackground(
            modifier,
            startColor,
            endColor,
            content,
            p0,
            updateChangedFlags(changed or 1),
            defaultFlags,
        )
    }
}
