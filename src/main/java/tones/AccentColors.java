/*
 * The dark palette's surface tones, held as longs because Java sees Compose's Color value class
 * only in its packed form; each is built from an ARGB integer.
 */
package tones;

import androidx.compose.ui.graphics.ColorKt;

/** The dark palette's surface tones, from the brightest to the lowest container. */
public final class AccentColors {
    /**
     * Every tone here is fully opaque, since each integer's top byte is 0xFF.
     */
    public static final long surfaceBright = ColorKt.Color(0xFF38393C);
    public static final long surfaceDim = ColorKt.Color(0xFF121316);
    public static final long surfaceContainer = ColorKt.Color(0xFF1E2022);
    public static final long surfaceContainerHigh = ColorKt.Color(0xFF282A2D);
    public static final long surfaceContainerHighest = ColorKt.Color(0xFF333538);
    public static final long surfaceContainerLow = ColorKt.Color(0xFF1A1C1E);
    public static final long surfaceContainerLowest = ColorKt.Color(0xFF0F1113);
}
