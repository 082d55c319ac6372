/*
 * Holds the app's two Material colour schemes as packed Compose colour constants, the light set
 * first and then the dark set, with one constant per role and one per palette. Several values
 * repeat across roles and across the two palettes, as the notes below show, so a change to one
 * colour should be checked against the constants that share its value.
 */
package palette;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The app's light and dark palettes as Compose colours (packed), one per colour-scheme role: a
 * blue primary, slate secondary and teal tertiary, each with the text colour that stays readable
 * on it.
 */
public final class ThemeColors {
    /** The accent of texts drawn over the app's pictures: an amber that reads on dark and light. */
    public static final long accentColor = ColorKt.Color(0xFFFFB74D);

    /**
     * Light palette: each role's on-colour is the text or icon colour drawn over that role, and
     * each container colour pairs with its on-container colour in the same way.
     */
    public static final long primaryLightColor = ColorKt.Color(0xFF1A5FA8);
    public static final long onPrimaryLightColor = ColorKt.Color(0xFFFFFFFF);
    public static final long primaryContainerLightColor = ColorKt.Color(0xFFD4E3FF);
    public static final long onPrimaryContainerLightColor = ColorKt.Color(0xFF001C3A);
    /**
     * inversePrimaryLight has the same value as primaryDark, and inversePrimaryDark has the same
     * value as primaryLight, so the primary and its inverse swap when the palette flips; keep the
     * four in step.
     */
    public static final long inversePrimaryLightColor = ColorKt.Color(0xFFA5C8FF);
    public static final long secondaryLightColor = ColorKt.Color(0xFF545F71);
    public static final long onSecondaryLightColor = ColorKt.Color(0xFFFFFFFF);
    public static final long secondaryContainerLightColor = ColorKt.Color(0xFFD8E3F8);
    public static final long onSecondaryContainerLightColor = ColorKt.Color(0xFF111C2B);
    public static final long tertiaryLightColor = ColorKt.Color(0xFF006A60);
    public static final long onTertiaryLightColor = ColorKt.Color(0xFFFFFFFF);
    public static final long tertiaryContainerLightColor = ColorKt.Color(0xFF74F8E5);
    public static final long onTertiaryContainerLightColor = ColorKt.Color(0xFF00201C);
    public static final long errorLightColor = ColorKt.Color(0xFFBA1A1A);
    public static final long onErrorLightColor = ColorKt.Color(0xFFFFFFFF);
    public static final long errorContainerLightColor = ColorKt.Color(0xFFFFDAD6);
    public static final long onErrorContainerLightColor = ColorKt.Color(0xFF410002);
    /**
     * Background and surface share one value in the light palette, as they do in the dark palette,
     * and their on-colours share one as well.
     */
    public static final long backgroundLightColor = ColorKt.Color(0xFFFDFCFF);
    public static final long onBackgroundLightColor = ColorKt.Color(0xFF1A1C1E);
    public static final long surfaceLightColor = ColorKt.Color(0xFFFDFCFF);
    public static final long onSurfaceLightColor = ColorKt.Color(0xFF1A1C1E);
    public static final long surfaceVariantLightColor = ColorKt.Color(0xFFE0E2EC);
    public static final long onSurfaceVariantLightColor = ColorKt.Color(0xFF43474E);
    /**
     * The surface tint repeats the primary colour of its palette, here and in the dark set.
     */
    public static final long surfaceTintLightColor = ColorKt.Color(0xFF1A5FA8);
    public static final long inverseSurfaceLightColor = ColorKt.Color(0xFF2F3033);
    public static final long inverseOnSurfaceLightColor = ColorKt.Color(0xFFF1F0F4);
    public static final long outlineLightColor = ColorKt.Color(0xFF74777F);
    public static final long outlineVariantLightColor = ColorKt.Color(0xFFC4C6CF);
    /**
     * The scrim has the same value in both palettes.
     */
    public static final long scrimLightColor = ColorKt.Color(0xFF000000);

    /**
     * Dark palette: its primary reuses the light palette's inversePrimary value.
     */
    public static final long primaryDarkColor = ColorKt.Color(0xFFA5C8FF);
    public static final long onPrimaryDarkColor = ColorKt.Color(0xFF00315F);
    public static final long primaryContainerDarkColor = ColorKt.Color(0xFF004787);
    /**
     * The dark on-container colours reuse the light container colours: primary, secondary,
     * tertiary and error each take their light container's value.
     */
    public static final long onPrimaryContainerDarkColor = ColorKt.Color(0xFFD4E3FF);
    public static final long inversePrimaryDarkColor = ColorKt.Color(0xFF1A5FA8);
    public static final long secondaryDarkColor = ColorKt.Color(0xFFBCC7DB);
    public static final long onSecondaryDarkColor = ColorKt.Color(0xFF263141);
    public static final long secondaryContainerDarkColor = ColorKt.Color(0xFF3C4758);
    public static final long onSecondaryContainerDarkColor = ColorKt.Color(0xFFD8E3F8);
    public static final long tertiaryDarkColor = ColorKt.Color(0xFF53DBC9);
    public static final long onTertiaryDarkColor = ColorKt.Color(0xFF003731);
    public static final long tertiaryContainerDarkColor = ColorKt.Color(0xFF005048);
    public static final long onTertiaryContainerDarkColor = ColorKt.Color(0xFF74F8E5);
    public static final long errorDarkColor = ColorKt.Color(0xFFFFB4AB);
    public static final long onErrorDarkColor = ColorKt.Color(0xFF690005);
    public static final long errorContainerDarkColor = ColorKt.Color(0xFF93000A);
    public static final long onErrorContainerDarkColor = ColorKt.Color(0xFFFFDAD6);
    public static final long backgroundDarkColor = ColorKt.Color(0xFF1A1C1E);
    public static final long onBackgroundDarkColor = ColorKt.Color(0xFFE3E2E6);
    public static final long surfaceDarkColor = ColorKt.Color(0xFF1A1C1E);
    public static final long onSurfaceDarkColor = ColorKt.Color(0xFFE3E2E6);
    public static final long surfaceVariantDarkColor = ColorKt.Color(0xFF43474E);
    /**
     * onSurfaceVariantDark has the same value as outlineVariantLight.
     */
    public static final long onSurfaceVariantDarkColor = ColorKt.Color(0xFFC4C6CF);
    public static final long surfaceTintDarkColor = ColorKt.Color(0xFFA5C8FF);
    /**
     * inverseSurfaceDark equals onSurfaceDark and inverseOnSurfaceDark equals surfaceDark, so the
     * inverse pair is the normal surface pair swapped.
     */
    public static final long inverseSurfaceDarkColor = ColorKt.Color(0xFFE3E2E6);
    public static final long inverseOnSurfaceDarkColor = ColorKt.Color(0xFF1A1C1E);
    public static final long outlineDarkColor = ColorKt.Color(0xFF8E9099);
    /**
     * outlineVariantDark reuses the value of surfaceVariantDark, so a change to either leaves the
     * other as it was.
     */
    public static final long outlineVariantDarkColor = ColorKt.Color(0xFF43474E);
    public static final long scrimDarkColor = ColorKt.Color(0xFF000000);
}
