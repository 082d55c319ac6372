package theme;

import palette.ThemeColors;

/** The app's base colour, the fill behind figures drawn on the progress background. */
public final class Palette {
    public static final long baseColor = ThemeColors.primaryLightColor;
}
