/*
 * Holds a static composition local for the background theme. It defaults to
 * LocalBackgroundThemeDefault.INSTANCE until TrackerTheme provides an overlay.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class BackgroundKt {
    public static final ProvidableCompositionLocal LocalBackgroundTheme = CompositionLocalKt.staticCompositionLocalOf(LocalBackgroundThemeDefault.INSTANCE);
}
