/*
 * Holds a static composition local for gradient colors. It defaults to
 * LocalGradientColorsDefault.INSTANCE until TrackerTheme provides a gradient.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class GradientKt {
    public static final ProvidableCompositionLocal LocalGradientColors = CompositionLocalKt.staticCompositionLocalOf(LocalGradientColorsDefault.INSTANCE);
}
