/*
 * Each call returns a new GradientColors built with its no-argument constructor.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.theme

import app.theme.GradientColors

/** Default fallback gradient colors. */
internal object LocalGradientColorsDefault : Function0<GradientColors> {
    override fun invoke(): GradientColors = GradientColors()
}
