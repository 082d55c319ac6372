/*
 * Draws a speed gauge on a Compose Canvas. The current speed is animated, and a draw block built
 * by SpeedGaugeKt.speedometerDraw paints it against maxSpeed, using colours taken from the
 * dark-theme flag and the theme's primary colour. The composable records in a bitmask which
 * arguments changed so that it can skip work. It remembers a TextMeasurer keyed on font resolver,
 * density and layout direction, and it keeps the draw block until one of its inputs changes.
 * polarToOffset converts an angle and radius around a centre point into a packed x/y pair.
 */
package com.quanoria.android.apps.sytavia;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.quanoria.android.apps.webcam.coredesignsystem.theme.ColorSchemes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.ModifierCompanion;

import graphics.ColorValues;

public abstract class SpeedometerViewKt {
    /**
     * Plain float constants, each assigned once in the static block below.
     */
    public static final float dialSmall;
    public static final float dialMedium;
    public static final float dialLarge;
    public static final float dialStroke;

    static {
        dialSmall = 12;
        dialMedium = 15;
        dialLarge = 18;
        dialStroke = 8;
    }

    /**
     * In changed and dirty, speed, maxSpeed, modifier and darkColors occupy the bit groups 0xe,
     * 0x70, 0x380 and 0x1c00. A group value of 4 means the argument changed and 2 means it did
     * not. Bits 1, 2, 4 and 8 of defaults mark omitted arguments in the same order.
     */
    public static final void SpeedometerView(float speed, float maxSpeed, Modifier modifier, boolean darkColors, Composer composer, int changed, int defaults) {
        Composer composerImpl = composer.startRestartGroup(-228155823);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(speed) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(maxSpeed) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            actualModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        // darkColors is compared even when it was omitted. Only an explicit argument that changed
        // yields 2048 (4 in its group); any other case yields 1024 (2).
        if ((changed & 0x1c00) == 0) {
            int colorsBits;
            if ((defaults & 8) == 0 && composerImpl.changed(darkColors)) {
                colorsBits = 2048;
            } else {
                colorsBits = 1024;
            }
            dirty |= colorsBits;
        }
        // Per group, a value of 2 or 6 masks to 2 and a value of 4 masks to 0, so 1170 requires
        // all four groups to be unchanged and bit 0 to be clear. For example, a changed speed sets
        // its group to 4, the masked value becomes 1168, and the body runs.
        if ((dirty & 0x16db) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // Bit 0 of changed is set by the restart lambda below. While the defaults are still
            // valid, default evaluation is skipped and the earlier resolved values are kept.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    actualModifier = ModifierCompanion.INSTANCE;
                }
                if ((defaults & 8) != 0) {
                    // An omitted darkColors follows the system dark theme, and its dirty group is
                    // cleared because the caller's value was not used.
                    darkColors = DarkThemeKt.isSystemInDarkTheme(composerImpl, 0);
                    dirty &= ~0x1c00;
                }
            }
            composerImpl.endDefaults();
            FontFamily.Resolver resolver = (FontFamily.Resolver) composerImpl.consume(CompositionLocalsKt.getLocalFontFamilyResolver());
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection direction = (LayoutDirection) composerImpl.consume(CompositionLocalsKt.getLocalLayoutDirection());
            // changed(8) also keys on the cache size passed to TextMeasurer, so the measurer is
            // rebuilt whenever the resolver, density or layout direction changes.
            boolean inputsChanged = composerImpl.changed(resolver) | composerImpl.changed(density) | composerImpl.changed(direction) | composerImpl.changed(8);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On first composition the remembered value equals empty, so the measurer is created
            // once and then reused until one of its keys changes.
            if (inputsChanged || remembered == empty) {
                remembered = new TextMeasurer(resolver, density, direction, 8);
                composerImpl.updateRememberedValue(remembered);
            }
            TextMeasurer adapter = (TextMeasurer) remembered;
            // Dark mode uses white as the primary colour and black as the secondary; light mode
            // swaps them.
            long primaryColor = darkColors ? ColorValues.white : ColorValues.black;
            long secondaryColor = darkColors ? ColorValues.black : ColorValues.white;
            int speedBits;
            State animatedSpeed = AnimateAsStateKt.animateFloatAsState(speed, null, 0.0F, "", null, composerImpl, (speedBits = dirty & 0xe) | 0xc00, 22);
            long contentColor = ColorSchemes.primary((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
            composerImpl.startReplaceGroup(2038565670);
            // (dirty & 0x70) == 32 and speedBits == 4 read the changed flags of maxSpeed and speed
            // from dirty without calling changed again. Any true key rebuilds the draw block,
            // which receives both the raw speed and the animated state.
            boolean drawChanged = composerImpl.changed(primaryColor) | composerImpl.changed(contentColor) | composerImpl.changed(animatedSpeed) | (dirty & 0x70) == 32 | speedBits == 4 | composerImpl.changed(secondaryColor) | composerImpl.changed(adapter);
            Object onDraw = composerImpl.rememberedValue();
            if (drawChanged || onDraw == empty) {
                Function1 drawBlock = SpeedGaugeKt.speedometerDraw(primaryColor, contentColor, maxSpeed, speed, secondaryColor,
                        adapter, animatedSpeed);
                composerImpl.updateRememberedValue(drawBlock);
                onDraw = drawBlock;
            }
            Function1 draw = (Function1) onDraw;
            composerImpl.endReplaceGroup();
            // Shifting right by 6 moves the modifier group (0x380) down to 0xe, the
            // first-parameter slot that Canvas reads.
            CanvasKt.Canvas(actualModifier, draw, composerImpl, dirty >> 6 & 0xe);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = actualModifier;
            boolean restartDarkColors = darkColors;
            // The lambda captures the resolved modifier and darkColors and sets bit 0 of changed,
            // which lets the defaults block above be skipped on restart.
            scope.updateScope((restartComposer, flags) -> {
                SpeedometerView(speed, maxSpeed, restartModifier, restartDarkColors, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Angle 0 points along +y, because x comes from sin and y from cos. For example, 90° with
     * radius 10 around (50, 50) gives (60, 50).
     */
    public static final long polarToOffset(double angleDeg, float radius, float cx, float cy) {
        double radians = Math.toRadians(angleDeg);
        float x = (((float) Math.sin(radians)) * radius) + cx;
        float y = (((float) Math.cos(radians)) * radius) + cy;
        // Packed as an Offset is: x in the high 32 bits, y in the low ones.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
