/*
 * Resolves the Material color scheme and two design-system composition locals from a stored theme
 * preference. The static initializer reads the light and dark palettes once and builds
 * LightColors, DarkColors, a light gradient stroke and two background overlays. TrackerTheme takes
 * a ThemeViewModel, fetched through Hilt when none is passed, and collects its themeMode state. It
 * turns SYSTEM, LIGHT or DARK into one dark flag, and that flag picks the scheme, the gradient and
 * the overlay. It then provides LocalGradientColors and LocalBackgroundTheme around
 * TrackerThemeContent, which receives the scheme and the caller's content, and registers
 * TrackerThemeWrapper to rerun itself.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.theme;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.quanoria.android.apps.tracker.coremodel.ThemeMode;

import checks.Preconditions;

import graphics.ColorValues;

import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;

import app.theme.BackgroundTheme;
import app.theme.GradientColors;
import palette.ThemeColors;

import tones.AccentColors;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeKt {
    /**
     * Scheme chosen whenever the resolved dark flag is false. It is built once at class load and
     * shared by every TrackerTheme call.
     */
    public static final ColorScheme LightColors;

    /**
     * Scheme chosen when the dark flag is true. Besides the ThemeColors dark palette, it carries
     * the seven AccentColors surface tones that the light scheme lacks.
     */
    public static final ColorScheme DarkColors;

    /**
     * Light-mode gradient with inverseOnSurfaceLight in the first two positions and
     * surfaceVariantLight in the last two. Dark mode provides a default-constructed GradientColors
     * instead.
     */
    public static final GradientColors LightStroke;

    /**
     * Light-mode overlay built on primaryContainerLight and provided through LocalBackgroundTheme.
     */
    public static final BackgroundTheme LightOverlay;

    /**
     * Dark-mode overlay built on black, with the same second argument 2 as LightOverlay.
     */
    public static final BackgroundTheme DarkOverlay;

    static {
        // The light palette is copied into locals first because LightStroke and LightOverlay below
        // reuse inverseOnSurfaceLight, surfaceVariantLight and primaryContainerLight.
        long primaryLight = ThemeColors.primaryLightColor;
        long onPrimaryLight = ThemeColors.onPrimaryLightColor;
        long primaryContainerLight = ThemeColors.primaryContainerLightColor;
        long onPrimaryContainerLight = ThemeColors.onPrimaryContainerLightColor;
        long secondaryLight = ThemeColors.secondaryLightColor;
        long onSecondaryLight = ThemeColors.onSecondaryLightColor;
        long secondaryContainerLight = ThemeColors.secondaryContainerLightColor;
        long onSecondaryContainerLight = ThemeColors.onSecondaryContainerLightColor;
        long tertiaryLight = ThemeColors.tertiaryLightColor;
        long onTertiaryLight = ThemeColors.onTertiaryLightColor;
        long tertiaryContainerLight = ThemeColors.tertiaryContainerLightColor;
        long onTertiaryContainerLight = ThemeColors.onTertiaryContainerLightColor;
        long errorLight = ThemeColors.errorLightColor;
        long errorContainerLight = ThemeColors.errorContainerLightColor;
        long onErrorLight = ThemeColors.onErrorLightColor;
        long onErrorContainerLight = ThemeColors.onErrorContainerLightColor;
        long backgroundLight = ThemeColors.backgroundLightColor;
        long onBackgroundLight = ThemeColors.onBackgroundLightColor;
        long surfaceLight = ThemeColors.surfaceLightColor;
        long onSurfaceLight = ThemeColors.onSurfaceLightColor;
        long surfaceVariantLight = ThemeColors.surfaceVariantLightColor;
        long onSurfaceVariantLight = ThemeColors.onSurfaceVariantLightColor;
        long outlineLight = ThemeColors.outlineLightColor;
        long inverseOnSurfaceLight = ThemeColors.inverseOnSurfaceLightColor;
        long inverseSurfaceLight = ThemeColors.inverseSurfaceLightColor;
        // Unlike DarkColors, the light scheme is built through lightColorScheme and passes none of
        // the AccentColors surface tones.
        LightColors = ColorSchemes.lightColors(primaryLight, onPrimaryLight, primaryContainerLight, onPrimaryContainerLight, ThemeColors.inversePrimaryLightColor, secondaryLight, onSecondaryLight, secondaryContainerLight, onSecondaryContainerLight, tertiaryLight, onTertiaryLight, tertiaryContainerLight, onTertiaryContainerLight, backgroundLight, onBackgroundLight, surfaceLight, onSurfaceLight, surfaceVariantLight, onSurfaceVariantLight, ThemeColors.surfaceTintLightColor, inverseSurfaceLight, inverseOnSurfaceLight, errorLight, onErrorLight, errorContainerLight, onErrorContainerLight, outlineLight,
                ThemeColors.outlineVariantLightColor, ThemeColors.scrimLightColor);
        long primaryDark = ThemeColors.primaryDarkColor;
        long onPrimaryDark = ThemeColors.onPrimaryDarkColor;
        long primaryContainerDark = ThemeColors.primaryContainerDarkColor;
        long onPrimaryContainerDark = ThemeColors.onPrimaryContainerDarkColor;
        long secondaryDark = ThemeColors.secondaryDarkColor;
        long onSecondaryDark = ThemeColors.onSecondaryDarkColor;
        long secondaryContainerDark = ThemeColors.secondaryContainerDarkColor;
        long onSecondaryContainerDark = ThemeColors.onSecondaryContainerDarkColor;
        long tertiaryDark = ThemeColors.tertiaryDarkColor;
        long onTertiaryDark = ThemeColors.onTertiaryDarkColor;
        long tertiaryContainerDark = ThemeColors.tertiaryContainerDarkColor;
        long onTertiaryContainerDark = ThemeColors.onTertiaryContainerDarkColor;
        long errorDark = ThemeColors.errorDarkColor;
        long errorContainerDark = ThemeColors.errorContainerDarkColor;
        long onErrorDark = ThemeColors.onErrorDarkColor;
        long onErrorContainerDark = ThemeColors.onErrorContainerDarkColor;
        long backgroundDark = ThemeColors.backgroundDarkColor;
        long onBackgroundDark = ThemeColors.onBackgroundDarkColor;
        long surfaceDark = ThemeColors.surfaceDarkColor;
        long onSurfaceDark = ThemeColors.onSurfaceDarkColor;
        long surfaceVariantDark = ThemeColors.surfaceVariantDarkColor;
        long onSurfaceVariantDark = ThemeColors.onSurfaceVariantDarkColor;
        long outlineDark = ThemeColors.outlineDarkColor;
        long inverseOnSurfaceDark = ThemeColors.inverseOnSurfaceDarkColor;
        long inverseSurfaceDark = ThemeColors.inverseSurfaceDarkColor;
        long inversePrimaryDark = ThemeColors.inversePrimaryDarkColor;
        long surfaceTintDark = ThemeColors.surfaceTintDarkColor;
        long outlineVariantDark = ThemeColors.outlineVariantDarkColor;
        long scrimDark = ThemeColors.scrimDarkColor;
        // These AccentColors tones feed only DarkColors.
        long surfaceBright = AccentColors.surfaceBright;
        long surfaceContainer = AccentColors.surfaceContainer;
        long surfaceContainerHigh = AccentColors.surfaceContainerHigh;
        long surfaceContainerHighest = AccentColors.surfaceContainerHighest;
        long surfaceContainerLow = AccentColors.surfaceContainerLow;
        long surfaceContainerLowest = AccentColors.surfaceContainerLowest;
        long surfaceDim = AccentColors.surfaceDim;
        // The first 29 arguments follow the same order as the light call, ending at scrimDark. The
        // seven surface tones follow, with surfaceDim second even though it was read last.
        DarkColors = ColorSchemes.colorScheme(primaryDark, onPrimaryDark, primaryContainerDark, onPrimaryContainerDark, inversePrimaryDark, secondaryDark, onSecondaryDark, secondaryContainerDark, onSecondaryContainerDark, tertiaryDark, onTertiaryDark, tertiaryContainerDark, onTertiaryContainerDark, backgroundDark, onBackgroundDark, surfaceDark, onSurfaceDark, surfaceVariantDark, onSurfaceVariantDark, surfaceTintDark, inverseSurfaceDark, inverseOnSurfaceDark,
                errorDark, onErrorDark, errorContainerDark, onErrorContainerDark, outlineDark, outlineVariantDark, scrimDark, surfaceBright, surfaceDim, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest);
        // Must come after the light locals are read. The static block is the only place these five
        // final fields are assigned.
        LightStroke = new GradientColors(inverseOnSurfaceLight, inverseOnSurfaceLight, surfaceVariantLight, surfaceVariantLight);
        LightOverlay = new BackgroundTheme(primaryContainerLight, 2);
        DarkOverlay = new BackgroundTheme(ColorValues.black, 2);
    }

    /**
     * changed carries the caller's per-parameter change state in three-bit slots: the view model
     * in bits 1 to 3 and content in bits 4 to 6. defaults bit 0 asks for a Hilt-provided view
     * model, and bit 1 marks content as defaulted. Throws if content is null, or if a view model
     * must be fetched and no ViewModelStoreOwner is current.
     */
    public static final void TrackerTheme(ThemeViewModel viewModel, Function2 function2, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(function2, "content");
        Composer composerImpl = composer.startRestartGroup(-1384299941);
        int viewModelDefault = defaults & 1;
        int dirty;
        if (viewModelDefault != 0) {
            // A defaulted view model counts as unchanged, which is slot value 1 at bit 1.
            dirty = changed | 2;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // For content, the composer reports a change as 32 and no change as 16. Example: with
            // changed 0, a defaulted view model and unchanged content give dirty = 2 | 16 = 18,
            // which passes the skip test below.
            dirty |= composerImpl.changed(function2) ? 32 : 16;
        }
        // Starts true so that ThemeMode.DARK needs no branch of its own.
        boolean darkTheme = true;
        // Skips only when the view model was defaulted, both slots read unchanged and
        // composerImpl.getSkipping() agrees. A view model passed by the caller always runs the
        // body.
        if (viewModelDefault == 1 && (dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // startDefaults and endDefaults bracket the evaluation of the default view model, so
            // the composer can skip that evaluation on a restart.
            composerImpl.startDefaults();
            // When bit 0 of changed is set and the defaults are still valid, the view model is not
            // fetched again and the passed one is kept.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else if (viewModelDefault != 0) {
                composerImpl.startReplaceableGroup(1890788296);
                // A composition with no owner cannot host a view model, so the lookup throws
                // rather than proceed.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                            .toString());
                }
                // The Hilt factory supplies ThemeViewModel's constructor argument. Creation extras
                // fall back to empty when the owner offers no defaults.
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 8);
                composerImpl.startReplaceableGroup(1729797275);
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // The provider returns the instance already stored in the owner for this class, so
                // recompositions reuse one ThemeViewModel.
                viewModel = (ThemeViewModel) ViewModelKt.viewModel(ThemeViewModel.class, owner, null, factory, extras, composerImpl, 36936, 0);
                // The groups of the view-model lookup close after it, innermost first.
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
            }
            composerImpl.endDefaults();
            // Resolve the dark flag from the stored theme mode.
            ThemeMode themeMode = (ThemeMode) SnapshotStateKt.collectAsState(viewModel.themeMode, null, composerImpl, 8, 1).getValue();
            // The replace group wraps only the branch, because isSystemInDarkTheme is composed
            // only in the SYSTEM case.
            composerImpl.startReplaceGroup(-1702115760);
            // SYSTEM defers to the system setting, and LIGHT forces false.
            if (themeMode == ThemeMode.SYSTEM) {
                darkTheme = DarkThemeKt.isSystemInDarkTheme(composerImpl, 0);
            } else if (themeMode == ThemeMode.LIGHT) {
                darkTheme = false;
            } else if (themeMode != ThemeMode.DARK) {
                // Any value outside the three modes, null included, throws here.
                throw new NoWhenBranchMatchedException();
            }
            // Closes the group opened by startReplaceGroup(-1702115760). The open and the close
            // must stay paired.
            composerImpl.endReplaceGroup();
            ColorScheme colorholder;
            // Example: LIGHT gives darkTheme false, so LightColors, LightStroke and LightOverlay
            // are chosen.
            if (darkTheme) {
                colorholder = DarkColors;
            } else {
                colorholder = LightColors;
            }
            // Allocated on every run of the body, but provided only when darkTheme is true.
            GradientColors gradientcolors = new GradientColors();
            GradientColors gradientcolors1 = !darkTheme ? LightStroke : gradientcolors;
            BackgroundTheme backgroundtheme = darkTheme ? DarkOverlay : LightOverlay;
            // Both locals wrap the same content lambda. TrackerThemeContent receives the chosen
            // scheme and the caller's content, so everything it composes reads these gradient and
            // overlay values.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue<?>[]{GradientKt.LocalGradientColors.provides(gradientcolors1), BackgroundKt.LocalBackgroundTheme.provides(backgroundtheme)},
                    (Function2) ComposableLambdaKt.composableLambda(composerImpl, -537217637, true, new TrackerThemeContent(colorholder, function2)), composerImpl, 56);
        }
        // Re-invoked with the same arguments when the scope recomposes.
        ScopeUpdateScope scopeupdatescope = composerImpl.endRestartGroup();
        // A null scope means there is nothing to restart, so no restart lambda is registered.
        if (scopeupdatescope != null) {
            scopeupdatescope.updateScope(new TrackerThemeWrapper(viewModel, function2, changed, defaults));
        }
    }
}
