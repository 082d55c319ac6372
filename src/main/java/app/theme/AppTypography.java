/*
 * Builds one Material 3 Typography at class load and shares it as a constant. Each of the fifteen
 * styles gives a size, a weight, an optional font family, a letter spacing and a line height in
 * sp. They are passed by position in Typography's order, from displayLarge down to labelSmall.
 */
package app.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import typography.TextStyles;

public abstract class AppTypography {

    public static final Typography typography;

    static {
        FontWeight normal = FontWeight.Companion.getNormal();
        long fontSize = TextUnitKt.getSp(57);
        long lineHeight = TextUnitKt.getSp(64);
        long letterSpacing = TextUnitKt.getSp(-0.25d);
        // Medium weight is used only by titleSmall and labelSmall, and SemiBold only by titleLarge
        // and titleMedium; every other style uses normal weight.
        FontWeight strong = FontWeight.Companion.getMedium();
        FontWeight heading = FontWeight.Companion.getSemiBold();
        // Only labelSmall sets a font family (sans serif); the rest pass null. Sizes fall from 57
        // to 22 sp across display, headline and titleLarge. For example, displayLarge is 57 sp on
        // a 64 sp line with -0.25 sp spacing.
        typography = new Typography(TextStyles.of(fontSize, normal, null, letterSpacing, lineHeight), TextStyles.of(TextUnitKt.getSp(45), normal, null, 0L, TextUnitKt.getSp(52)), TextStyles.of(TextUnitKt.getSp(36), normal, null, 0L, TextUnitKt.getSp(44)), TextStyles.of(TextUnitKt.getSp(32), normal, null, 0L, TextUnitKt.getSp(40)), TextStyles.of(TextUnitKt.getSp(28), normal, null, 0L, TextUnitKt.getSp(36)), TextStyles.of(TextUnitKt.getSp(24), normal, null, 0L, TextUnitKt.getSp(32)), TextStyles.of(TextUnitKt.getSp(22), heading, null, 0L, TextUnitKt.getSp(28)), TextStyles.of(TextUnitKt.getSp(16), heading, null, TextUnitKt.getSp(0.1d), TextUnitKt.getSp(24)), TextStyles.of(TextUnitKt.getSp(14), strong, null, TextUnitKt.getSp(0.1d), TextUnitKt.getSp(20)), TextStyles.of(TextUnitKt.getSp(16), normal, null, TextUnitKt.getSp(0.5d), TextUnitKt.getSp(24)), TextStyles.of(TextUnitKt.getSp(14), normal, null, TextUnitKt.getSp(0.25d), TextUnitKt.getSp(20)), TextStyles.of(TextUnitKt.getSp(12), normal, null, TextUnitKt.getSp(0.4d), TextUnitKt.getSp(16)), TextStyles.of(TextUnitKt.getSp(14), normal, null, TextUnitKt.getSp(0.1d), TextUnitKt.getSp(20)), TextStyles.of(TextUnitKt.getSp(12), normal, null, TextUnitKt.getSp(0.5d), TextUnitKt.getSp(16)), TextStyles.of(TextUnitKt.getSp(10), strong, FontFamily.Companion.getSansSerif(), 0L, TextUnitKt.getSp(16)));
    }
}
