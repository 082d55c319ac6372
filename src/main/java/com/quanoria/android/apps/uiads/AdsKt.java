/*
 * Compose UI for a banner screen and a lock overlay. AdsScreen stacks the caller's content, which
 * gets all the leftover height, above a full-width AdsBanner view. LockContainer measures its
 * content and, while lock is true, lays LockContent over it at that size. LockContent shows a dark
 * scrim with a message and two equally weighted buttons, and the premium button takes the measured
 * height of the watch button. Each function reads packed change and default masks, skips its body
 * when its inputs are unchanged, and registers a restart lambda that calls it again with the same
 * arguments.
 */
package com.quanoria.android.apps.uiads;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.quanoria.android.apps.skipal.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import graphics.ColorValues;

import hashing.HashCombiner;

import material.Buttons;

import modifiers.Clicks;

import palette.ThemeColors;

import androidx.compose.foundation.shape.RoundedCornerShape;

import typography.TextStyles;

import unit.DpValues;

import updater.Updater;
import errors.Composables;
import modifiers.ModifierCompanion;

public abstract class AdsKt {
    /**
     * In changed, bits 0xe describe modifier and bit 0 forces a full pass. A defaults value with
     * bit 1 set means modifier was omitted.
     */
    public static final void AdsBanner(Modifier modifier, Composer composer, int changed, int defaults) {
        Composer composer2 = composer.startRestartGroup(2109308873);
        int modifierDefault = defaults & 1;
        // Traced: with modifier defaulted the flags become changed | 6, and 6 & 0xb is 2, so a
        // skipping composer skips the body. A changed modifier passed with changed 0 gives 4, and
        // 4 & 0xb is 0, so the body runs. Bits the caller already set in 0xe are used as given. A
        // restart sets bit 0, which keeps the masked value from equalling 2.
        if (((modifierDefault != 0 ? changed | 6
                : (changed & 0xe) == 0 ? (composer2.changed(modifier) ? 4 : 2) | changed : changed) & 0xb) == 2
                && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // The default is resolved only on a pass that runs. The restart lambda keeps the
                // defaults mask, so the default is resolved again there.
                modifier = ModifierCompanion.INSTANCE;
            }
            Modifier filledModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            // The factory object builds the hosted view. The trailing 6 and 4 are the change and
            // default masks for AndroidView, and 4 marks its third argument, passed here as null,
            // as defaulted.
            AndroidView_androidKt.AndroidView(AdsBannerFactory.INSTANCE, filledModifier, null, composer2, 6,
                    4);
        }
        // endRestartGroup may return null. When it returns a scope, the stored lambda reruns
        // AdsBanner with the resolved modifier, the same defaults and changed | 1, so the rerun
        // cannot take the skip path.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = modifier;
            scope.updateScope((restartComposer, flags) -> {
                AdsBanner(restartModifier, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The parameters arrive out of the usual order. content owns bits 0xe of changed and defaults
     * value 1, and modifier owns bits 0x70 and defaults value 2.
     */
    public static final void AdsScreen(int changed, int defaults, Composer composer, Modifier modifier,
            Function2 content) {
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composer2 = composer.startRestartGroup(-1895445547);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer2.changedInstance(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer2.changed(modifier) ? 32 : 16;
        }
        // 0x5b covers bit 0 plus two bits from each slot, and 18 is 2 + 16, the unchanged mark in
        // both slots. Example: content with 6 and an unchanged modifier with 16 give 22, and 22 &
        // 0x5b is 18, so the pass is skipped.
        if ((dirty & 0x5b) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier empty = Modifier.Companion;
            if (modifierDefault != 0) {
                modifier = empty;
            }
            Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
            Arrangement.HorizontalOrVertical spacing = DpValues.spacedBy(0);
            Modifier fillModifier = SizeKt.fillMaxSize(modifier, 1.0F);
            // The column stacks its children from the top with no gap, aligns them to the start,
            // and fills all the space the given modifier allows.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer2, 6);
            int columnKeyHash = composer2.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer2, fillModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emits the column's layout node. The node is created on first composition and reused
            // afterwards. Its measure policy, composition locals, key hash and modifier are
            // written through Updater, and everything emitted before the matching endNode becomes
            // its child. If the applier check fails, Composables.invalidApplier is called and no
            // node is emitted.
            boolean validApplier = composer2.getApplier() instanceof Applier;
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
            Updater.set(composer2, columnPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.e;
            Updater.set(composer2, columnLocals, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            // The key hash is written only for a new node, or when the remembered value differs
            // from it, so an unchanged hash is not rewritten on each pass.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), columnKeyHash)) {
                HashCombiner.updateCompositeKeyHash(columnKeyHash, composer2, columnKeyHash, setKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            Updater.set(composer2, columnMaterialized, setModifier);
            // Weight 1 with fill true gives the box the height the column has left after the
            // banner below it is measured, so the banner keeps its own height and the content
            // takes the rest.
            Modifier weighted = ColumnScopeInstance.INSTANCE.weight(empty, 1.0F, true);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxKeyHash = composer2.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer2.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = androidx.compose.ui.b_2.e(composer2, weighted);
            // Reuses the applier result computed for the column instead of checking again.
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, boxPolicy, setMeasurePolicy);
            Updater.set(composer2, boxLocals, setLocals);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), boxKeyHash)) {
                HashCombiner.updateCompositeKeyHash(boxKeyHash, composer2, boxKeyHash, setKeyHash);
            }
            Updater.set(composer2, boxMaterialized, setModifier);
            // The content lambda receives only its own slot of the flags, dirty & 0xe.
            content.invoke(composer2, dirty & 0xe);
            composer2.endNode();
            // Passing changed 0 and defaults 1 makes AdsBanner fall back to its default modifier
            // and span the full width. It is emitted as the column's last child, below the box.
            AdsBanner(null, composer2, 0, 1);
            // Closes the column. The earlier endNode closed the box.
            composer2.endNode();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = modifier;
            scope.updateScope((restartComposer, flags) -> {
                // The rerun uses changed | 1, so its skip test fails.
                AdsScreen(changed | 1, defaults, restartComposer, restartModifier, content);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Slots in changed: lock 0xe, content 0x70, onPremium 0x380, onWatch 0x1c00, modifier 0xe000.
     * Defaults values 1, 2, 4, 8 and 16 mark the same parameters, in that order, as omitted.
     */
    public static final void LockContainer(boolean lock, Function2 content, Function0 onPremium, Function0 onWatch,
            Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(onPremium, "onPremium");
        Intrinsics.checkNotNullParameter(onWatch, "onWatch");
        Composer composer2 = composer.startRestartGroup(-1959299959);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer2.changed(lock) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer2.changedInstance(content) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer2.changedInstance(onPremium) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer2.changedInstance(onWatch) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            modifier2 = modifier;
        } else if ((0xe000 & changed) == 0) {
            modifier2 = modifier;
            dirty |= composer2.changed(modifier) ? 16384 : 8192;
        } else {
            modifier2 = modifier;
        }
        // 9362 is 0x2492, the unchanged mark in all five slots. The pass is skipped only when
        // every parameter is marked unchanged, no slot has its top bit set, and bit 0 is clear.
        if ((0xb6db & dirty) == 9362 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier empty = Modifier.Companion;
            if (modifierDefault != 0) {
                modifier2 = empty;
            }
            // Measured size of the content, used to size the lock overlay.
            composer2.startReplaceGroup(166794269);
            Object remembered = composer2.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // A new state with size 0 is made only when the slot holds the composer's empty
            // marker, and later passes reuse it so the size survives recomposition. Until the
            // first measurement the overlay is 0 by 0.
            if (remembered == emptyMarker) {
                remembered = DpValues.sizeState();
                composer2.updateRememberedValue(remembered);
            }
            MutableState contentSize = (MutableState) remembered;
            composer2.endReplaceGroup();
            Alignment center = Alignment.Companion.getCenter();
            // The outer box centres its children and draws later ones on top, so the overlay added
            // after the inner box covers it from the centre.
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int outerKeyHash = composer2.getCompoundKeyHash();
            CompositionLocalMap outerLocals = composer2.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composer2, modifier2);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            boolean validApplier = composer2.getApplier() instanceof Applier;
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
            Updater.set(composer2, outerPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.e;
            Updater.set(composer2, outerLocals, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), outerKeyHash)) {
                HashCombiner.updateCompositeKeyHash(outerKeyHash, composer2, outerKeyHash, setKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            Updater.set(composer2, outerMaterialized, setModifier);
            // Remembering the size callback in its own group keeps one instance around contentSize
            // across passes, so onSizeChanged gets the same function each time.
            composer2.startReplaceGroup(-172003304);
            Object sizeCallback = composer2.rememberedValue();
            if (sizeCallback == emptyMarker) {
                sizeCallback = new LockContainerOnSizeChanged(contentSize);
                composer2.updateRememberedValue(sizeCallback);
            }
            Function1 onSized = (Function1) sizeCallback;
            composer2.endReplaceGroup();
            // Only the inner box carries the measuring modifier, so the reported size is the
            // content's size and is not affected by the caller's modifier on the outer box.
            Modifier measured = OnRemeasuredModifierKt.onSizeChanged(empty, onSized);
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int innerKeyHash = composer2.getCompoundKeyHash();
            CompositionLocalMap innerLocals = composer2.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = androidx.compose.ui.b_2.e(composer2, measured);
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, innerPolicy, setMeasurePolicy);
            Updater.set(composer2, innerLocals, setLocals);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), innerKeyHash)) {
                HashCombiner.updateCompositeKeyHash(innerKeyHash, composer2, innerKeyHash, setKeyHash);
            }
            Updater.set(composer2, innerMaterialized, setModifier);
            // content's flags sit at 0x70, and shifting by 3 moves them into the 0xe slot the
            // lambda reads. Example: a changed content, 32, becomes 4.
            content.invoke(composer2, dirty >> 3 & 0xe);
            composer2.endNode();
            // This group brackets the optional overlay, so turning lock on or off inserts or
            // removes only that part.
            composer2.startReplaceGroup(-171999798);
            if (lock) {
                // The measured width and height, in pixels, as dp.
                Modifier overlaySize = DpValues.size(empty,
                        DpValues.toDp(DpValues.width(contentSize), composer2, 0),
                        DpValues.toDp(DpValues.height(contentSize), composer2, 0));
                // Shifting by 6 moves onPremium from 0x380 to 0xe and onWatch from 0x1c00 to 0x70,
                // matching LockContent's first two slots. Example: an unchanged onPremium, 128,
                // becomes 2. The modifier slot stays 0, so LockContent checks the size modifier
                // itself.
                int shifted = dirty >> 6;
                LockContent(onPremium, onWatch, overlaySize, composer2, shifted & 0xe | shifted & 0x70, 0);
            }
            composer2.endReplaceGroup();
            composer2.endNode();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = modifier2;
            scope.updateScope((restartComposer, flags) -> {
                LockContainer(lock, content, onPremium, onWatch, restartModifier, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Lays out, on the given modifier, a column holding a message and a row of two buttons.
     * onPremium and onWatch become the buttons' click actions.
     */
    public static final void LockContent(Function0 onPremium, Function0 onWatch, Modifier modifier, Composer composer,
            int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onPremium, "onPremium");
        Intrinsics.checkNotNullParameter(onWatch, "onWatch");
        Composer composer2 = composer.startRestartGroup(112084313);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer2.changedInstance(onPremium) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer2.changedInstance(onWatch) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier2 = modifier;
        } else if ((changed & 0x380) == 0) {
            modifier2 = modifier;
            dirty |= composer2.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // Slots are onPremium 0xe, onWatch 0x70 and modifier 0x380, with defaults values 1, 2 and
        // 4. 146 is 2 + 16 + 128, the unchanged mark in all three slots.
        if ((dirty & 0x2db) == 146 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier empty = Modifier.Companion;
            if (modifierDefault != 0) {
                modifier2 = empty;
            }
            long black = ColorValues.black;
            // The scrim is black at alpha 0.85, so the locked content shows only faintly beneath.
            // Its click does nothing, so taps do not reach the locked content.
            Modifier scrim = Clicks.clickable(
                    ColorValues.background(modifier2, ColorValues.withAlpha(black, 0.85F), RectangleShapeKt.getRectangleShape()),
                    LockContentEmpty.INSTANCE);
            Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
            // The column centres its children both ways inside the scrim, so the text and buttons
            // sit in the middle of the covered area.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(),
                    Alignment.Companion.getCenterHorizontally(), composer2, 54);
            int columnKeyHash = composer2.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer2, scrim);
            // This node constructor comes from d_2.b, not from ComposeUiNode's companion, and it
            // is used for both the column and the row.
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            boolean validApplier = composer2.getApplier() instanceof Applier;
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
            Updater.set(composer2, columnPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.e;
            Updater.set(composer2, columnLocals, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), columnKeyHash)) {
                HashCombiner.updateCompositeKeyHash(columnKeyHash, composer2, columnKeyHash, setKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            Updater.set(composer2, columnMaterialized, setModifier);
            String message = StringResources_androidKt.stringResource(R.string.unlock_this_feature, composer2, 0);
            TextStyle messageStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getBodyLarge();
            FontWeight medium = FontWeight.Companion.getMedium();
            long textColor;
            long white = textColor = ColorValues.white;
            // The single value 12 is reused for the message's bottom padding, the row's top
            // padding, the gap between the buttons, and each button's outer padding.
            float spacing = 12;
            // The message is white, medium weight and uses bodyLarge as its base style. It has 32
            // of side padding and 12 below it.
            TextStyles.text(message,
                    DpValues.padding(DpValues.padding(empty, 0.0F, 0.0F,
                    0.0F, spacing), 32, 0.0F, 32, 0.0F), textColor, 0L, null, medium, null, 0L, null, TextStyles.textAlign(3), 0L,
                    0, false, 0, 0, null, messageStyle, composer2, 196608, 0, 64984);
            Modifier rowModifier = DpValues.padding(empty, 0.0F, spacing, 0.0F, 0.0F);
            // The row puts 12 between the buttons and centres them vertically. The row's own top
            // padding of 12 separates it from the message.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                    DpValues.spacedBy(spacing), Alignment.Companion.getCenterVertically(), composer2, 54);
            int rowKeyHash = composer2.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.b_2.e(composer2, rowModifier);
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, rowPolicy, setMeasurePolicy);
            Updater.set(composer2, rowLocals, setLocals);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), rowKeyHash)) {
                HashCombiner.updateCompositeKeyHash(rowKeyHash, composer2, rowKeyHash, setKeyHash);
            }
            Updater.set(composer2, rowMaterialized, setModifier);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Measured size of the watch button; the premium button takes its height.
            composer2.startReplaceGroup(-1884337245);
            Object remembered = composer2.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // The size starts at 0, so the premium button is forced to zero height until the watch
            // button has been measured.
            if (remembered == emptyMarker) {
                remembered = DpValues.sizeState();
                composer2.updateRememberedValue(remembered);
            }
            MutableState watchSize = (MutableState) remembered;
            composer2.endReplaceGroup();
            float cornerRadius = 64;
            RoundedCornerShape premiumShape = DpValues.rounded(cornerRadius);
            // The premium button uses the accent colour as background with black content. The
            // watch button below uses the reverse scheme, white with black.
            long premiumColor = ThemeColors.accentColor;
            long premiumContentColor;
            long watchContentColor = premiumContentColor = black;
            ButtonColors premiumColors = Buttons.buttonColors(premiumColor, premiumContentColor, composer2, 0);
            // Both buttons have weight 1 with fill, so they split the row's width evenly. The 12
            // of start padding here and the 12 of end padding on the watch button keep them off
            // the row's edges. dirty & 0xe passes onPremium's flags into Button's first slot, and
            // lockContainerLambda1 is the label.
            ButtonKt.Button(onPremium,
                    DpValues.padding(rowScope.weight(
                    DpValues.height(empty, DpValues.toDp(DpValues.height(watchSize), composer2, 0)),
                    1.0F, true), spacing, 0.0F, 0.0F, 0.0F),
                    false, premiumShape, premiumColors, null, null, null, null,
                    LockContainerLambdas.lockContainerLambda1, composer2, dirty & 0xe | 0x30000000, 484);
            RoundedCornerShape watchShape = DpValues.rounded(cornerRadius);
            ButtonColors watchColors = Buttons.buttonColors(white, watchContentColor, composer2, 0);
            // Weight 1 matches the premium button, and the end padding mirrors its start padding.
            Modifier watchModifier = DpValues.padding(
                    rowScope.weight(empty, 1.0F, true), 0.0F, 0.0F, spacing, 0.0F);
            composer2.startReplaceGroup(-1884293897);
            Object sizeCallback = composer2.rememberedValue();
            if (sizeCallback == emptyMarker) {
                sizeCallback = new LockContentOnSizeChanged(watchSize);
                composer2.updateRememberedValue(sizeCallback);
            }
            Function1 onSized = (Function1) sizeCallback;
            composer2.endReplaceGroup();
            // The watch button gets the remembered callback built around watchSize. The premium
            // button reads watchSize while composing, so a change in it recomposes and resizes
            // that button. dirty >> 3 & 0xe moves onWatch's flags from 0x70 to Button's first
            // slot. Example: an unchanged 16 becomes 2.
            ButtonKt.Button(onWatch, OnRemeasuredModifierKt.onSizeChanged(watchModifier, onSized), false,
                    watchShape, watchColors, null, null, null, null, LockContainerLambdas.lockContainerLambda2,
                    composer2, dirty >> 3 & 0xe | 0x30000000, 484);
            // Closes the row, then the next call closes the column.
            composer2.endNode();
            composer2.endNode();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = modifier2;
            scope.updateScope((restartComposer, flags) -> {
                // The rerun uses changed | 1, so its skip test fails.
                LockContent(onPremium, onWatch, restartModifier, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
