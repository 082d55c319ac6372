package com.quanoria.android.apps.sytavia;

import theming.ColorHolder;

import androidx.compose.animation.core.b_2;
import androidx.compose.foundation.c_2;
import androidx.compose.material3.f_2;
import androidx.compose.runtime.d_2;
import androidx.compose.ui.platform.m_2;
import androidx.compose.ui.unit.LayoutDirection;

import runtime.AnimatedFloatState;
import runtime.Composer;
import runtime.RecomposeScope;

import geometry.Offsets;

import units.Density;
import units.DensityDefaults;

import kotlin.jvm.functions.Function1;

import markers.Sentinel;

import modifier.Modifier;
import modifier.ModifierCompanion;

import slots.EmptyValues;

import text.DensityAdapter;

import colors.ColorValues;

import resolvers.LayoutResolver;

public abstract class SpeedometerViewKt {
    public static final float dialSmall;
    public static final float dialMedium;
    public static final float dialLarge;
    public static final float dialStroke;

    static {
        // Read only to make sure the class is initialised.
        int defaultUnit = DensityDefaults.initMarker;
        dialSmall = 12;
        dialMedium = 15;
        dialLarge = 18;
        dialStroke = 8;
    }

    /**
     * Each parameter has a three-bit slot in changed and dirty: speed 0xe, maxSpeed 0x70, modifier
     * 0x380, darkColors 0x1c00. Bit n of defaults marks parameter n as omitted.
     */
    public static final void SpeedometerView(float speed, float maxSpeed, Modifier modifier, boolean darkColors, Composer composer, int changed, int defaults) {
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-228155823);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.d(speed) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.d(maxSpeed) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            actualModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x1c00) == 0) {
            int colorsBits;
            if ((defaults & 8) == 0 && composerImpl.h(darkColors)) {
                colorsBits = 2048;
            } else {
                colorsBits = 1024;
            }
            dirty |= colorsBits;
        }
        // 1170 is 2+16+128+1024, the value each slot gets when its check returned false. The mask
        // also requires bit 0 and each slot's top bit to be clear.
        if ((dirty & 0x16db) == 1170 && composerImpl.A()) {
            composerImpl.P();
        } else {
            composerImpl.R();
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.P();
                if ((defaults & 8) != 0) {
                    // darkColors was defaulted, so the caller's slot bits no longer describe the
                    // value in use.
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    actualModifier = ModifierCompanion.INSTANCE;
                }
                if ((defaults & 8) != 0) {
                    darkColors = c_2.n(composerImpl);
                    dirty &= ~0x1c00;
                }
            }
            composerImpl.s();
            LayoutResolver resolver = (LayoutResolver) composerImpl.l(m_2.i);
            Density density = (Density) composerImpl.l(m_2.f);
            LayoutDirection direction = (LayoutDirection) composerImpl.l(m_2.l);
            // The adapter is rebuilt only when resolver, density or direction changes, or when
            // nothing is stored yet.
            boolean inputsChanged = composerImpl.g(resolver) | composerImpl.g(density) | composerImpl.g(direction) | composerImpl.e(8);
            Object remembered = composerImpl.K();
            Sentinel empty = EmptyValues.EMPTY;
            if (inputsChanged || remembered == empty) {
                remembered = new DensityAdapter(resolver, density, direction, 8);
                composerImpl.f0(remembered);
            }
            DensityAdapter adapter = (DensityAdapter) remembered;
            int colorInit = ColorValues.initMarker;
            // darkColors swaps the two tones between primary and secondary.
            long primaryColor = darkColors ? ColorValues.primaryTone : ColorValues.contrastTone;
            long secondaryColor = darkColors ? ColorValues.contrastTone : ColorValues.primaryTone;
            int speedBits;
            AnimatedFloatState animatedSpeed = b_2.b(speed, null, "", composerImpl, (speedBits = dirty & 0xe) | 0xc00, 22);
            long contentColor = ((ColorHolder) composerImpl.l(f_2.a)).value;
            composerImpl.V(2038565670);
            // speed and maxSpeed are captured by value in the draw block. A changed flag on either
            // (4 or 32 in its slot) forces a new block.
            boolean drawChanged = composerImpl.f(primaryColor) | composerImpl.f(contentColor) | composerImpl.g(animatedSpeed) | (dirty & 0x70) == 32 | speedBits == 4 | composerImpl.f(secondaryColor) | composerImpl.g(adapter);
            Object onDraw = composerImpl.K();
            if (drawChanged || onDraw == empty) {
                SpeedometerViewKt$SpeedometerView$1$1 drawBlock = new SpeedometerViewKt$SpeedometerView$1$1(primaryColor, contentColor, maxSpeed, speed, secondaryColor,
                        adapter, animatedSpeed);
                composerImpl.f0(drawBlock);
                onDraw = drawBlock;
            }
            Function1 draw = (Function1) onDraw;
            composerImpl.r(false);
            // Shifting by 6 moves the modifier slot 0x380 down to 0xe, the position of a first
            // parameter's slot.
            c_2.b(actualModifier, draw, composerImpl, dirty >> 6 & 0xe);
        }
        RecomposeScope scope = composerImpl.t();
        if (scope != null) {
            // Captures the resolved modifier, not the raw argument, plus the caller's original
            // flags.
            scope.updateBlock = new SpeedometerViewKt$SpeedometerView$2(speed, maxSpeed, actualModifier, darkColors, changed, defaults);
        }
    }

    /**
     * Angle is in degrees, measured from +y toward +x: 0 gives (cx, cy+radius) and 90 gives
     * (cx+radius, cy).
     */
    public static final long polarToOffset(double angleDeg, float radius, float cx, float cy) {
        double radians = Math.toRadians(angleDeg);
        return Offsets.pack((((float) Math.sin(radians)) * radius) + cx, (((float) Math.cos(radians)) * radius) + cy);
    }
}
