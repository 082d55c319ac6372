/*
 * Restart function for WeatherStripView: each invoke calls it again with the captured weather,
 * modifier and defaults. The captured changed flags get their lowest bit set and go through
 * updateChangedFlags, and the incoming changedFlags is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui.model.BoatUI

internal class WeatherStripViewLambda(
    private val weather: BoatUI,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        val flags = updateChangedFlags(changed or 1)
        WeatherStripView(weather, modifier, composer, flags, defaults)
    }
}
