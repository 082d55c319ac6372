package com.quanoria.android.apps.uiads;

import alignment.Alignments;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.material3.n0_2;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.d_2;

import kotlin.jvm.internal.Intrinsics;

import com.quanoria.android.apps.skipal.R;

import composition.Applier;
import composition.Composer;
import composition.CompositionLocalMap;
import composition.MutableState;
import composition.RecomposeScope;

import errors.Composables;

import fonts.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import graphics.ColorValues;

import helpers.ComposeHelpers;

import layout.ColumnMeasurePolicies;
import layout.ColumnScopeInstance;
import layout.ColumnScopeWeights;
import layout.RowMeasurePolicies;
import layout.RowScopeInstance;
import layout.RowScopeWeights;
import layout.Shape;
import layout.SpacedArrangement;
import layout.VerticalArrangement;

import markers.EmptyMarker;

import measure.MeasurePolicy;

import modifiers.Alignment;
import modifiers.Modifier;
import modifiers.ModifierCompanion;

import node.UiNode;

import sentinels.ComposerEmpty;

import shapes.RoundedCornerShape;
import shapes.RoundedCornerShapes;

import textalign.TextAlign;

import textstyle.TextStyle;

import theme.AppColors;

import uikit.ButtonColors;
import uikit.ButtonDefaults;
import uikit.HashCombiner;
import uikit.Typography;

import units.IntSize;

import updaters.Updater;

import utils.LayoutUtils;

/**
 * Each function takes a change mask, changed, with a three-bit slot per parameter (0xe, 0x70,
 * 0x380, ...). It also takes a defaults mask with one bit per parameter that should take its
 * default.
 */
public abstract class AdsKt {
    /**
     * When defaults bit 1 is set, the modifier is replaced by ModifierCompanion.INSTANCE, so null
     * is allowed only then.
     */
    public static final void AdsBanner(Modifier modifier, Composer composer, int changed, int defaults) {
        d_2 composer2 = (d_2) composer;
        composer2.X(2109308873);
        int modifierDefault = defaults & 1;
        // Slot value 6 marks a defaulted modifier, and 4 or 2 come from the composer's comparison.
        // Only 2 and 6 pass & 0xb == 2 (6 & 0xb = 2, 4 & 0xb = 0), and only then may the body be
        // skipped.
        if (((modifierDefault != 0 ? changed | 6
                : (changed & 0xe) == 0 ? (composer2.g(modifier) ? 4 : 2) | changed : changed) & 0xb) == 2
                && composer2.A()) {
            composer2.P();
        } else {
            if (modifierDefault != 0) {
                modifier = ModifierCompanion.INSTANCE;
            }
            Modifier filledModifier = q_2.f(modifier);
            androidx.compose.ui.viewinterop.c_2.a(AdsBannerKt$AdsBanner$1.INSTANCE, filledModifier, null, composer2, 6,
                    4);
        }
        // This stores how to rerun this function with the same arguments; a null scope leaves
        // nothing to restart.
        RecomposeScope scope = composer2.t();
        if (scope != null) {
            scope.block = new AdsBannerKt$AdsBanner$2(modifier, changed, defaults);
        }
    }

    /**
     * Lays out content above an ad banner. Mask slots go content 0xe, then modifier 0x70, not in
     * argument order.
     */
    public static final void AdsScreen(int changed, int defaults, Composer composer, Modifier modifier,
            Function2 content) {
        Intrinsics.checkNotNullParameter(content, "content");
        d_2 composer2 = (d_2) composer;
        composer2.X(-1895445547);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer2.i(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer2.g(modifier) ? 32 : 16;
        }
        // 0x5b covers both slots plus bit 0. Here 18 is 2 + (2 << 3), meaning value 2 in each slot
        // with bit 0 clear, which is the only skippable state.
        if ((dirty & 0x5b) == 18 && composer2.A()) {
            composer2.P();
        } else {
            ModifierCompanion empty = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                modifier = empty;
            }
            VerticalArrangement topArrangement = androidx.compose.foundation.layout.a_2.a;
            SpacedArrangement spacing = androidx.compose.foundation.layout.a_2.g(0);
            Modifier fillModifier = q_2.d(modifier);
            h_2 columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(spacing, Alignments.start, composer2, 6);
            int columnKeyHash = composer2.P;
            CompositionLocalMap columnLocals = composer2.n();
            Modifier columnMaterialized = androidx.compose.ui.b_2.e(composer2, fillModifier);
            UiNode.COMPANION.getClass();
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            boolean validApplier = composer2.a instanceof Applier;
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer2.Z();
            if (composer2.O) {
                composer2.m(constructor);
            } else {
                composer2.i0();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
            Updater.set(composer2, columnPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.e;
            Updater.set(composer2, columnLocals, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composer2.O || !Intrinsics.areEqual(composer2.K(), columnKeyHash)) {
                HashCombiner.updateCompositeKeyHash(columnKeyHash, composer2, columnKeyHash, setKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            Updater.set(composer2, columnMaterialized, setModifier);
            // Weight 1 gives the content box all the height the banner does not take.
            Modifier weighted = ColumnScopeWeights.weight(ColumnScopeInstance.INSTANCE, empty, 1.0F);
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.e_2.e(Alignments.center, false);
            int boxKeyHash = composer2.P;
            CompositionLocalMap boxLocals = composer2.n();
            Modifier boxMaterialized = androidx.compose.ui.b_2.e(composer2, weighted);
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer2.Z();
            if (composer2.O) {
                composer2.m(constructor);
            } else {
                composer2.i0();
            }
            Updater.set(composer2, boxPolicy, setMeasurePolicy);
            Updater.set(composer2, boxLocals, setLocals);
            if (composer2.O || !Intrinsics.areEqual(composer2.K(), boxKeyHash)) {
                HashCombiner.updateCompositeKeyHash(boxKeyHash, composer2, boxKeyHash, setKeyHash);
            }
            Updater.set(composer2, boxMaterialized, setModifier);
            // Only content's own slot is passed on, already in the 0xe position content reads as
            // its first slot.
            ComposeHelpers.invokeContentAndEnd(dirty & 0xe, content, composer2, true);
            // defaults = 1 selects the default modifier, so the null never reaches the banner. The
            // banner comes after the box, at the bottom of the column.
            AdsBanner(null, composer2, 0, 1);
            composer2.r(true);
        }
        RecomposeScope scope = composer2.t();
        if (scope != null) {
            scope.block = new AdsScreenKt$AdsScreen$2(changed, defaults, modifier, content);
        }
    }

    /**
     * Draws content and, when lock is true, covers it with LockContent sized to the content's last
     * measured size. Slots are lock 0xe, content 0x70, onPremium 0x380, onWatch 0x1c00 and
     * modifier 0xe000.
     */
    public static final void LockContainer(boolean lock, Function2 content, Function0 onPremium, Function0 onWatch,
            Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(onPremium, "onPremium");
        Intrinsics.checkNotNullParameter(onWatch, "onWatch");
        d_2 composer2 = (d_2) composer;
        composer2.X(-1959299959);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer2.h(lock) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer2.i(content) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer2.i(onPremium) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer2.i(onWatch) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            modifier2 = modifier;
        } else if ((0xe000 & changed) == 0) {
            modifier2 = modifier;
            dirty |= composer2.g(modifier) ? 16384 : 8192;
        } else {
            modifier2 = modifier;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, value 2 in each of the five slots with bit 0 clear.
        // Any other mask runs the body.
        if ((0xb6db & dirty) == 9362 && composer2.A()) {
            composer2.P();
        } else {
            ModifierCompanion empty = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                modifier2 = empty;
            }
            // Measured size of the content, used to size the lock overlay.
            composer2.V(166794269);
            Object remembered = composer2.K();
            EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
            // A new state with packed size 0 is made only when the slot holds ComposerEmpty.EMPTY,
            // and later passes reuse it so the size survives recomposition. Until the first
            // measurement the overlay is 0 by 0.
            MutableState contentSize = (MutableState) (remembered == emptyMarker
                    ? ComposeHelpers.rememberLongState(0L, composer2) : remembered);
            composer2.r(false);
            Alignment center = Alignments.center;
            MeasurePolicy outerPolicy = androidx.compose.foundation.layout.e_2.e(center, false);
            int outerKeyHash = composer2.P;
            CompositionLocalMap outerLocals = composer2.n();
            Modifier outerMaterialized = androidx.compose.ui.b_2.e(composer2, modifier2);
            UiNode.COMPANION.getClass();
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            boolean validApplier = composer2.a instanceof Applier;
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer2.Z();
            if (composer2.O) {
                composer2.m(constructor);
            } else {
                composer2.i0();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
            Updater.set(composer2, outerPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.e;
            Updater.set(composer2, outerLocals, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composer2.O || !Intrinsics.areEqual(composer2.K(), outerKeyHash)) {
                HashCombiner.updateCompositeKeyHash(outerKeyHash, composer2, outerKeyHash, setKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            Updater.set(composer2, outerMaterialized, setModifier);
            composer2.V(-172003304);
            Object sizeCallback = composer2.K();
            // The callback is made and stored once, so every pass hands over the same instance,
            // writing into the same contentSize.
            if (sizeCallback == emptyMarker) {
                sizeCallback = new LockContainerKt$LockContainer$1$1$1(contentSize);
                composer2.f0(sizeCallback);
            }
            Function1 onSized = (Function1) sizeCallback;
            composer2.r(false);
            // The inner box reports its size through onSized, and the overlay below reads it back.
            Modifier measured = androidx.compose.ui.layout.d_2.n(empty, onSized);
            MeasurePolicy innerPolicy = androidx.compose.foundation.layout.e_2.e(center, false);
            int innerKeyHash = composer2.P;
            CompositionLocalMap innerLocals = composer2.n();
            Modifier innerMaterialized = androidx.compose.ui.b_2.e(composer2, measured);
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer2.Z();
            if (composer2.O) {
                composer2.m(constructor);
            } else {
                composer2.i0();
            }
            Updater.set(composer2, innerPolicy, setMeasurePolicy);
            Updater.set(composer2, innerLocals, setLocals);
            if (composer2.O || !Intrinsics.areEqual(composer2.K(), innerKeyHash)) {
                HashCombiner.updateCompositeKeyHash(innerKeyHash, composer2, innerKeyHash, setKeyHash);
            }
            Updater.set(composer2, innerMaterialized, setModifier);
            // content owns slot 0x70 here; shifting by 3 moves it to 0xe, its first slot as seen
            // by content.
            content.invoke(composer2, dirty >> 3 & 0xe);
            composer2.r(true);
            composer2.V(-171999798);
            // The overlay is emitted after the inner box inside the same centered outer box, so it
            // lies over the content.
            if (lock) {
                // IntSize packs the width in the high 32 bits and the height in the low 32. For
                // example, packed 0x0000006400000032 gives width 100 and height 50.
                Modifier overlaySize = q_2.o(empty,
                        coil.a_2.c((int) (((IntSize) contentSize.getValue()).packedValue >> 32), composer2),
                        coil.a_2.c(IntSize.height(((IntSize) contentSize.getValue()).packedValue), composer2));
                // Shifting by 6 moves onPremium from 0x380 and onWatch from 0x1c00 into 0xe and
                // 0x70, their slots in LockContent. The modifier slot stays 0, so LockContent
                // checks it itself.
                int shifted = dirty >> 6;
                LockContent(onPremium, onWatch, overlaySize, composer2, shifted & 0xe | shifted & 0x70, 0);
            }
            composer2.r(false);
            composer2.r(true);
        }
        RecomposeScope scope = composer2.t();
        if (scope != null) {
            // modifier2 goes to the restart, and when bit 0x10 is set in defaults it is replaced
            // again on rerun.
            scope.block = new LockContainerKt$LockContainer$2(lock, content, onPremium, onWatch, modifier2, changed,
                    defaults);
        }
    }

    /**
     * Shows a dark scrim with a centered message and a row of two buttons, premium first and watch
     * second. Slots are onPremium 0xe, onWatch 0x70 and modifier 0x380.
     */
    public static final void LockContent(Function0 onPremium, Function0 onWatch, Modifier modifier, Composer composer,
            int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onPremium, "onPremium");
        Intrinsics.checkNotNullParameter(onWatch, "onWatch");
        d_2 composer2 = (d_2) composer;
        composer2.X(112084313);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer2.i(onPremium) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer2.i(onWatch) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier2 = modifier;
        } else if ((changed & 0x380) == 0) {
            modifier2 = modifier;
            dirty |= composer2.g(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // 146 is 2 + 16 + 128, value 2 in all three slots with bit 0 clear.
        if ((dirty & 0x2db) == 146 && composer2.A()) {
            composer2.P();
        } else {
            ModifierCompanion empty = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                modifier2 = empty;
            }
            long black = ColorValues.black;
            // The scrim is black at alpha 0.85, so the locked content shows only faintly beneath.
            Modifier scrim = androidx.compose.foundation.c_2.k(
                    androidx.compose.foundation.c_2.g(modifier2, ColorValues.withAlpha(black, 0.85F)), false,
                    null, LockContainerKt$LockContent$1.INSTANCE, 7);
            VerticalArrangement topArrangement = androidx.compose.foundation.layout.a_2.a;
            h_2 columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(androidx.compose.foundation.layout.a_2.e,
                    Alignments.centerHorizontally, composer2, 54);
            int columnKeyHash = composer2.P;
            CompositionLocalMap columnLocals = composer2.n();
            Modifier columnMaterialized = androidx.compose.ui.b_2.e(composer2, scrim);
            UiNode.COMPANION.getClass();
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            boolean validApplier = composer2.a instanceof Applier;
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer2.Z();
            if (composer2.O) {
                composer2.m(constructor);
            } else {
                composer2.i0();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
            Updater.set(composer2, columnPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.e;
            Updater.set(composer2, columnLocals, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composer2.O || !Intrinsics.areEqual(composer2.K(), columnKeyHash)) {
                HashCombiner.updateCompositeKeyHash(columnKeyHash, composer2, columnKeyHash, setKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            Updater.set(composer2, columnMaterialized, setModifier);
            String message = LayoutUtils.stringResource(R.string.unlock_this_feature, composer2);
            TextStyle messageStyle = ((Typography) composer2.l(p0_2.a)).bodyStyle;
            FontWeight medium = FontWeight.medium;
            long textColor;
            long white = textColor = ColorValues.white;
            // The value 12 is reused for every gap in this layout, so changing it moves them all
            // together.
            float spacing = 12;
            n0_2.b(message,
                    androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.r(empty, 0.0F, 0.0F,
                    0.0F, spacing, 7), 32, 0.0F, 2), textColor, 0L, null, medium, null, 0L, null, new TextAlign(3), 0L,
                    0, false, 0, 0, null, messageStyle, composer2, 197040, 0, 64984);
            Modifier rowModifier = androidx.compose.foundation.layout.b_2.r(empty, 0.0F, spacing, 0.0F, 0.0F, 13);
            androidx.compose.foundation.layout.p_2 rowPolicy = RowMeasurePolicies.rowMeasurePolicy(
                    androidx.compose.foundation.layout.a_2.g(spacing), Alignments.centerVertically, composer2, 54);
            int rowKeyHash = composer2.P;
            CompositionLocalMap rowLocals = composer2.n();
            Modifier rowMaterialized = androidx.compose.ui.b_2.e(composer2, rowModifier);
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer2.Z();
            if (composer2.O) {
                composer2.m(constructor);
            } else {
                composer2.i0();
            }
            Updater.set(composer2, rowPolicy, setMeasurePolicy);
            Updater.set(composer2, rowLocals, setLocals);
            if (composer2.O || !Intrinsics.areEqual(composer2.K(), rowKeyHash)) {
                HashCombiner.updateCompositeKeyHash(rowKeyHash, composer2, rowKeyHash, setKeyHash);
            }
            Updater.set(composer2, rowMaterialized, setModifier);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Measured size of the watch button; the premium button takes its height.
            composer2.V(-1884337245);
            Object remembered = composer2.K();
            EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
            // The size starts at packed 0, so the premium button is forced to zero height until
            // the watch button has been measured.
            MutableState watchSize = (MutableState) (remembered == emptyMarker
                    ? ComposeHelpers.rememberLongState(0L, composer2) : remembered);
            composer2.r(false);
            float cornerRadius = 64;
            RoundedCornerShape premiumShape = RoundedCornerShapes.roundedCorners(cornerRadius);
            Shape defaultShape = ButtonDefaults.shape;
            long premiumColor = AppColors.premium;
            long premiumContentColor;
            long watchContentColor = premiumContentColor = black;
            ButtonColors premiumColors = ButtonDefaults.buttonColors(premiumColor, premiumContentColor, composer2, 12);
            // Both buttons have weight 1 and split the row's width evenly. The premium height
            // follows watchSize, so the two match even if their labels differ.
            androidx.compose.material3.c_2.b(onPremium,
                    androidx.compose.foundation.layout.b_2.r(RowScopeWeights.weight(rowScope,
                    q_2.g(empty, coil.a_2.c(IntSize.height(((IntSize) watchSize.getValue()).packedValue), composer2)),
                    1.0F), spacing, 0.0F, 0.0F, 0.0F, 14),
                    false, premiumShape, premiumColors, null, null, null, null,
                    LockContainerLambdas.lockContainerLambda1, composer2, dirty & 0xe | 0x30000000, 484);
            RoundedCornerShape watchShape = RoundedCornerShapes.roundedCorners(cornerRadius);
            ButtonColors watchColors = ButtonDefaults.buttonColors(white, watchContentColor, composer2, 12);
            Modifier watchModifier = androidx.compose.foundation.layout.b_2.r(
                    RowScopeWeights.weight(rowScope, empty, 1.0F), 0.0F, 0.0F, spacing, 0.0F, 11);
            composer2.V(-1884293897);
            Object sizeCallback = composer2.K();
            // Made once like the size state, so the same callback keeps updating watchSize.
            if (sizeCallback == emptyMarker) {
                sizeCallback = new LockContainerKt$LockContent$2$1$1$1(watchSize);
                composer2.f0(sizeCallback);
            }
            Function1 onSized = (Function1) sizeCallback;
            composer2.r(false);
            // onWatch's slot 0x70 is shifted down to 0xe, matching its place as this button's
            // first argument.
            androidx.compose.material3.c_2.b(onWatch, androidx.compose.ui.layout.d_2.n(watchModifier, onSized), false,
                    watchShape, watchColors, null, null, null, null, LockContainerLambdas.lockContainerLambda2,
                    composer2, dirty >> 3 & 0xe | 0x30000000, 484);
            composer2.r(true);
            composer2.r(true);
        }
        // The restart keeps the original defaults, so a defaulted modifier is replaced again.
        RecomposeScope scope = composer2.t();
        if (scope != null) {
            scope.block = new LockContainerKt$LockContent$3(onPremium, onWatch, modifier2, changed, defaults);
        }
    }
}
