package com.quanoria.android.apps.webcam.coredesignsystem.theme;

import androidx.compose.material3.f_2;
import androidx.compose.runtime.ComposerImpl;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import com.quanoria.android.apps.tracker.coremodel.ThemeMode;

import kotlin.jvm.internal.Intrinsics;

import colors.ColorValues;

import composables.LayoutUtils;

import composition.Composer;
import composition.ProvidedValue;
import composition.ScopeUpdateScope;

import extras.EmptyViewModelExtras;
import extras.ViewModelExtras;

import factories.ViewModelFactory;

import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;

import loaders.ViewModelLoader;

import material.ColorHolder;

import app.theme.BackgroundTheme;
import app.theme.GradientColors;
import palette.ThemeColors;

import states.DispatcherProvider;

import tones.AccentColors;

/**
 * Fixed light and dark palettes, plus the composable that picks one from the stored theme mode.
 */
public abstract class ThemeKt {
    public static final ColorHolder LightColors;

    public static final ColorHolder DarkColors;

    public static final GradientColors LightStroke;

    public static final BackgroundTheme LightOverlay;

    public static final BackgroundTheme DarkOverlay;

    static {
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
        // Unlike DarkColors, the light scheme is built through f_2.e and passes none of the
        // AccentColors surface tones.
        LightColors = f_2.e(primaryLight, onPrimaryLight, primaryContainerLight, onPrimaryContainerLight, ThemeColors.inversePrimaryLightColor, secondaryLight, onSecondaryLight, secondaryContainerLight, onSecondaryContainerLight, tertiaryLight, onTertiaryLight, tertiaryContainerLight, onTertiaryContainerLight, backgroundLight, onBackgroundLight, surfaceLight, onSurfaceLight, surfaceVariantLight, onSurfaceVariantLight, ThemeColors.surfaceTintLightColor, inverseSurfaceLight, inverseOnSurfaceLight, errorLight, onErrorLight, errorContainerLight, onErrorContainerLight, outlineLight,
                ThemeColors.outlineVariantLightColor, ThemeColors.scrimLightColor, -536870912);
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
        long surfaceBright = AccentColors.surfaceBright;
        long surfaceContainer = AccentColors.surfaceContainer;
        long surfaceContainerHigh = AccentColors.surfaceContainerHigh;
        long surfaceContainerHighest = AccentColors.surfaceContainerHighest;
        long surfaceContainerLow = AccentColors.surfaceContainerLow;
        long surfaceContainerLowest = AccentColors.surfaceContainerLowest;
        long surfaceDim = AccentColors.surfaceDim;
        // Arguments are positional. The seven AccentColors tones go last, ordered bright, dim,
        // container, high, highest, low, lowest, which differs from the order of the locals above.
        DarkColors = new ColorHolder(primaryDark, onPrimaryDark, primaryContainerDark, onPrimaryContainerDark, inversePrimaryDark, secondaryDark, onSecondaryDark, secondaryContainerDark, onSecondaryContainerDark, tertiaryDark, onTertiaryDark, tertiaryContainerDark, onTertiaryContainerDark, backgroundDark, onBackgroundDark, surfaceDark, onSurfaceDark, surfaceVariantDark, onSurfaceVariantDark, surfaceTintDark, inverseSurfaceDark, inverseOnSurfaceDark,
                errorDark, onErrorDark, errorContainerDark, onErrorContainerDark, outlineDark, outlineVariantDark, scrimDark, surfaceBright, surfaceDim, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest);
        // The light stroke reuses two light-scheme tones, each one twice.
        LightStroke = new GradientColors(inverseOnSurfaceLight, inverseOnSurfaceLight, surfaceVariantLight, surfaceVariantLight);
        // The light overlay tints with the primary container color. The dark overlay uses plain
        // black. Both pass the same 2.
        LightOverlay = new BackgroundTheme(primaryContainerLight, 2);
        DarkOverlay = new BackgroundTheme(ColorValues.black, 2);
    }

    /**
     * Wraps content in the palette chosen from the stored theme mode. Bit 0 of defaults means no
     * view model was passed, so one is fetched from the nearest ViewModelStoreOwner. Bit 1 marks
     * content as defaulted. changed carries three change bits per parameter.
     */
    public static final void TrackerTheme(ThemeViewModel viewModel, Function2 function2, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(function2, "content");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-1384299941);
        // Masks bit 0, so this is always 0 or 1, which the skip check below relies on.
        int viewModelDefault = defaults & 1;
        int dirty;
        if (viewModelDefault != 0) {
            // A defaulted view model reads as unchanged (2) in its slot.
            dirty = changed | 2;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // For content, 32 means changed and 16 unchanged. A defaulted content gets 0x30.
            dirty |= composerImpl.i(function2) ? 32 : 16;
        }
        // Starts true, so ThemeMode.DARK needs no branch of its own.
        boolean darkTheme = true;
        // Skips only when the view model was defaulted, both slots read unchanged and
        // composerImpl.A() agrees. A view model passed by the caller always runs the body.
        if (viewModelDefault == 1 && (dirty & 0x5b) == 18 && composerImpl.A()) {
            composerImpl.P();
        } else {
            composerImpl.R();
            // When bit 0 of changed is set and z() is false, the view model is not fetched again
            // and the passed one is kept.
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.P();
            } else if (viewModelDefault != 0) {
                composerImpl.W(1890788296);
                // Without an owner in composition, a defaulted view model cannot be resolved and
                // this throws IllegalStateException.
                ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                            .toString());
                }
                ViewModelFactory factory = LayoutUtils.createViewModelFactory(owner, composerImpl);
                composerImpl.W(1729797275);
                // Owners without a default factory get empty creation extras.
                ViewModelExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyViewModelExtras.INSTANCE;
                viewModel = (ThemeViewModel) ViewModelLoader.getViewModel(ThemeViewModel.class, owner, factory, extras, composerImpl, false, false);
            }
            composerImpl.s();
            // Resolve the dark flag from the stored theme mode.
            ThemeMode themeMode = (ThemeMode) DispatcherProvider.collectAsState(viewModel.themeMode, composerImpl, 8).getValue();
            composerImpl.V(-1702115760);
            // SYSTEM defers to c_2.n, and LIGHT forces false.
            if (themeMode == ThemeMode.SYSTEM) {
                darkTheme = androidx.compose.foundation.c_2.n(composerImpl);
            } else if (themeMode == ThemeMode.LIGHT) {
                darkTheme = false;
            } else if (themeMode != ThemeMode.DARK) {
                // A ThemeMode value with no branch throws here instead of falling back to a
                // palette.
                throw new NoWhenBranchMatchedException();
            }
            // Closes the group opened by V(-1702115760). The open and the close must stay paired.
            composerImpl.r(false);
            ColorHolder colorholder;
            if (darkTheme) {
                colorholder = DarkColors;
            } else {
                colorholder = LightColors;
            }
            // A fresh no-argument GradientColors is built on every run, including light mode where
            // it goes unused.
            GradientColors gradientcolors = new GradientColors();
            GradientColors gradientcolors1 = !darkTheme ? LightStroke : gradientcolors;
            long surfaceColor = colorholder.surfaceColor;
            BackgroundTheme backgroundtheme = darkTheme ? DarkOverlay : LightOverlay;
            // Descendants read gradient and background from these locals. The color scheme reaches
            // them only through the content lambda.
            androidx.compose.runtime.e_2.b(new ProvidedValue[]{GradientKt.LocalGradientColors.provides(gradientcolors1), BackgroundKt.LocalBackgroundTheme.provides(backgroundtheme)},
                    LayoutUtils.composableLambda(-537217637, new ThemeKt$TrackerTheme$1(colorholder, function2), composerImpl), composerImpl, 56);
        }
        // Re-invoked with the same arguments when the scope recomposes.
        ScopeUpdateScope scopeupdatescope = composerImpl.t();
        if (scopeupdatescope != null) {
            // viewModel here is the fetched instance whenever it was defaulted.
            scopeupdatescope.block = new ThemeKt$TrackerTheme$2(viewModel, function2, changed, defaults);
        }
    }
}
