/*
 * Restart function for SpeedometerView: invoking it calls SpeedometerView again with the captured
 * arguments and defaults, and with the captured changed flags run through updateChangedFlags after
 * their lowest bit is set. The incoming changedFlags argument is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class SpeedometerViewLambda(
    private val speed: Float,
    private val maxSpeed: Float,
    private val modifier: Modifier,
    private val isActive: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        SpeedometerView(speed, maxSpeed, modifier, isActive, composer, updateChangedFlags(changed or 1), defaults)
    }
}
