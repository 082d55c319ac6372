package app.theme;

import font.FontFamilies;
import font.FontWeightSpec;

import sizing.SpUnits;

import typography.TextStyleSpec;

import ui.TypographySet;

public abstract class AppTypography {

    public static final TypographySet typography;

    static {
        FontWeightSpec normal = FontWeightSpec.normal;
        // The first, largest style is 57 sp text on 64 sp lines, with -0.25 sp tracking.
        long fontSize = SpUnits.intSp(57);
        long lineHeight = SpUnits.intSp(64);
        long letterSpacing = SpUnits.doubleSp(-0.25d);
        FontWeightSpec strong = FontWeightSpec.strong;
        FontWeightSpec heading = FontWeightSpec.heading;
        // Sizes run 57, 45, 36, 32, 28, 24, 22, 16, 14, 16, 14, 12, 14, 12, 10 sp, and each line
        // height exceeds its size. Only the last style sets a font family.
        typography = new TypographySet(new TextStyleSpec(0L, fontSize, normal, null, letterSpacing, 0, lineHeight, 16646009), new TextStyleSpec(0L, SpUnits.intSp(45), normal, null, 0L, 0, SpUnits.intSp(52), 16646137), new TextStyleSpec(0L, SpUnits.intSp(36), normal, null, 0L, 0, SpUnits.intSp(44), 16646137), new TextStyleSpec(0L, SpUnits.intSp(32), normal, null, 0L, 0, SpUnits.intSp(40), 16646137), new TextStyleSpec(0L, SpUnits.intSp(28), normal, null, 0L, 0, SpUnits.intSp(36), 16646137), new TextStyleSpec(0L, SpUnits.intSp(24), normal, null, 0L, 0, SpUnits.intSp(32), 16646137), new TextStyleSpec(0L, SpUnits.intSp(22), heading, null, 0L, 0, SpUnits.intSp(28), 16646137), new TextStyleSpec(0L, SpUnits.intSp(16), heading, null, SpUnits.doubleSp(0.1d), 0, SpUnits.intSp(24), 16646009), new TextStyleSpec(0L, SpUnits.intSp(14), strong, null, SpUnits.doubleSp(0.1d), 0, SpUnits.intSp(20), 16646009), new TextStyleSpec(0L, SpUnits.intSp(16), normal, null, SpUnits.doubleSp(0.5d), 0, SpUnits.intSp(24), 16646009), new TextStyleSpec(0L, SpUnits.intSp(14), normal, null, SpUnits.doubleSp(0.25d), 0, SpUnits.intSp(20), 16646009), new TextStyleSpec(0L, SpUnits.intSp(12), normal, null, SpUnits.doubleSp(0.4d), 0, SpUnits.intSp(16), 16646009), new TextStyleSpec(0L, SpUnits.intSp(14), normal, null, SpUnits.doubleSp(0.1d), 0, SpUnits.intSp(20), 16646009), new TextStyleSpec(0L, SpUnits.intSp(12), normal, null, SpUnits.doubleSp(0.5d), 0, SpUnits.intSp(16), 16646009), new TextStyleSpec(0L, SpUnits.intSp(10), strong, FontFamilies.labelFamily, 0L, 0, SpUnits.intSp(16), 16646105));
    }
}
