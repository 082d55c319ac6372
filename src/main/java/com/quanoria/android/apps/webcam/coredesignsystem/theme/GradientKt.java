package com.quanoria.android.apps.webcam.coredesignsystem.theme;

import composition.CompositionLocal;

public abstract class GradientKt {
    /**
     * TrackerTheme provides LightStroke in light mode and an empty GradientColors in dark mode.
     */
    public static final CompositionLocal LocalGradientColors = new CompositionLocal(GradientKt$LocalGradientColors$1.INSTANCE);
}
