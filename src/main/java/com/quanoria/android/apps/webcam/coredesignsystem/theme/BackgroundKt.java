package com.quanoria.android.apps.webcam.coredesignsystem.theme;

import composition.CompositionLocal;

public abstract class BackgroundKt {
    /**
     * TrackerTheme provides LightOverlay or DarkOverlay here, depending on the resolved dark flag.
     */
    public static final CompositionLocal LocalBackgroundTheme = new CompositionLocal(BackgroundKt$LocalBackgroundTheme$1.INSTANCE);
}
