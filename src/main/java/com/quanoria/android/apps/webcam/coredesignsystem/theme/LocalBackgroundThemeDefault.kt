package com.quanoria.android.apps.webcam.coredesignsystem.theme

import app.theme.BackgroundTheme

internal object LocalBackgroundThemeDefault : Function0<BackgroundTheme> {
    /**
     * Each call builds a new BackgroundTheme from its constructor defaults (mask 3: unspecified
     * colour and elevation).
     */
    override fun invoke(): BackgroundTheme = BackgroundTheme(0L, 3)
}
