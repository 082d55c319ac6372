package com.quanoria.android.apps.webcam.coredesignsystem.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** ColorScheme and lightColorScheme for Java callers, which cannot reach their value-class parameters. */
object ColorSchemes {
    /** The 36 colours as packed longs, in the constructor's order. */
    @JvmStatic
    fun colorScheme(vararg colors: Long): ColorScheme = colors.map { Color(it.toULong()) }.let { c ->
        ColorScheme(
            c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15], c[16], c[17],
            c[18], c[19], c[20], c[21], c[22], c[23], c[24], c[25], c[26], c[27], c[28], c[29], c[30], c[31], c[32], c[33], c[34], c[35],
        )
    }

    /** The 29 colours as packed longs, in lightColorScheme's order up to scrim; the surface tones keep their defaults. */
    @JvmStatic
    fun lightColors(vararg colors: Long): ColorScheme = colors.map { Color(it.toULong()) }.let { c ->
        lightColorScheme(
            c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14],
            c[15], c[16], c[17], c[18], c[19], c[20], c[21], c[22], c[23], c[24], c[25], c[26], c[27], c[28],
        )
    }

    /** The scheme's primary colour, packed. */
    @JvmStatic
    fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    /** The scheme's background colour, packed. */
    @JvmStatic
    fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()

    /** The scheme's colour on the background, packed. */
    @JvmStatic
    fun onBackground(scheme: ColorScheme): Long = scheme.onBackground.value.toLong()

    /** The colour of text and icons on the scheme's primary colour, packed. */
    @JvmStatic
    fun onPrimary(scheme: ColorScheme): Long = scheme.onPrimary.value.toLong()

    /** The colour of text and icons on the scheme's surface, packed. */
    @JvmStatic
    fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()
}
