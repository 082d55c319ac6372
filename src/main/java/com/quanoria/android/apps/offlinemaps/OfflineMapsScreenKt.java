package com.quanoria.android.apps.offlinemaps;

import uitheme.ColorHolder;
import uitheme.HashCombiner;
import uitheme.MutableIntState;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.p_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.material3.f_2;
import androidx.compose.material3.g0_2;
import androidx.compose.material3.n0_2;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.d_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import com.quanoria.android.apps.skipal.R;

import uiruntime.Applier;
import uiruntime.Composer;
import uiruntime.CompositionLocal;
import uiruntime.LocalsMap;
import uiruntime.MutableState;
import uiruntime.RecomposeScope;

import composeutil.ComposeErrors;

import palette.AppColors;

import layoutkit.ColumnPolicies;
import layoutkit.ColumnScopeImpl;
import layoutkit.RowPolicies;
import layoutkit.VerticalArrangement;
import layoutkit.WeightModifiers;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uicore.HorizontalAlignment;
import uicore.Modifier;
import uicore.ModifierCompanion;

import uitools.LayoutUtils;

import textstyle.TextStyle;

import graphics.ColorValues;

import font.FontWeight;

import kotlin.jvm.internal.Intrinsics;

import uinode.ComposeNode;

import updater.Updater;

import shapes.RoundedShapes;

import textalign.TextAlign;

import alignment.Alignments;

import slots.SlotDefaults;

import markers.EmptyValue;

import stateutil.DispatcherProvider;

import vmfactory.ViewModelFactory;

import extras.CreationExtras;
import extras.EmptyExtras;

import vmprovider.Formatter;

import app.state5.OfflineMapsUiState;

import app.maps.offline.OfflineMapItem;

/**
 * Composables for the offline maps screen. Each takes a Composer plus changed and defaults masks,
 * with three bits per parameter.
 */
public abstract class OfflineMapsScreenKt {
    /**
     * Renders one map row. There is no skip check, so the body runs on every call. Defaults bit 4
     * selects the empty modifier.
     */
    public static final void OfflineMapItem(OfflineMapItem data, Function1 onSelected, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-2120004877);
        Modifier itemModifier;
        if ((defaults & 4) != 0) {
            itemModifier = ModifierCompanion.INSTANCE;
        } else {
            itemModifier = modifier;
        }
        Modifier widthModifier = q_2.f(itemModifier);
        composerImpl.V(-683021640);
        // Selected items get a translucent accent background.
        long backgroundColor = data.isSelected ? ColorValues.withAlpha(AppColors.accent, 0.3F) : ((ColorHolder) composerImpl.l(f_2.a)).background;
        composerImpl.r(false);
        Modifier rowModifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.c_2.k(androidx.compose.foundation.c_2.g(widthModifier, backgroundColor), false, null, new OfflineMapsScreenKt$OfflineMapItem$1(onSelected, data), 7), 0.0F, 16, 1), 24, 0.0F, 2);
        p_2 rowPolicy = RowPolicies.rowMeasurePolicy(androidx.compose.foundation.layout.a_2.a, Alignments.rowAlignment, composerImpl, 0);
        int compositeKeyHash = composerImpl.P;
        LocalsMap localsMap = composerImpl.n();
        Modifier materializedModifier = androidx.compose.ui.b_2.e(composerImpl, rowModifier);
        ComposeNode.Companion.getClass();
        Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
        // throw null raises a NullPointerException if reportInvalidApplier ever returns, so the
        // branch never falls through.
        if (!(composerImpl.a instanceof Applier)) {
            ComposeErrors.reportInvalidApplier();
            throw null;
        }
        composerImpl.Z();
        if (composerImpl.O) {
            composerImpl.m(nodeFactory);
        } else {
            composerImpl.i0();
        }
        Updater.set(composerImpl, rowPolicy, androidx.compose.ui.node.d_2.f);
        Updater.set(composerImpl, localsMap, androidx.compose.ui.node.d_2.e);
        Function2 setCompositeKeyHash = androidx.compose.ui.node.d_2.i;
        // The hash is written only when O is set or K() differs from it.
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), compositeKeyHash)) {
            HashCombiner.applyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        Updater.set(composerImpl, materializedModifier, androidx.compose.ui.node.d_2.c);
        String name = data.name;
        TextStyle textStyle = ((MutableIntState) composerImpl.l(p0_2.a)).textStyle;
        // 196608 is 0x30000, the slot of the sixth argument, fontWeight, which is always
        // FontWeight.emphasis here.
        n0_2.b(name, null, 0L, 0L, null, FontWeight.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 196608, 0, 65502);
        composerImpl.r(true);
        RecomposeScope scope = composerImpl.t();
        if (scope != null) {
            // Gets the resolved itemModifier but the original defaults, so on restart bit 4 is
            // still set and the default modifier applies again.
            scope.restartBlock = new OfflineMapsScreenKt$OfflineMapItem$3(data, onSelected, itemModifier, changed, defaults);
        }
    }

    /**
     * Two 0.5-weight children split the column evenly. The upper one gets data and the flag
     * !isEmpty().
     */
    public static final void OfflineMapsContent(List data, String cacheSize, Function1 onSelected, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(cacheSize, "cacheSize");
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-1527362340);
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Modifier contentModifier;
        if ((defaults & 8) != 0) {
            contentModifier = companion;
        } else {
            contentModifier = modifier;
        }
        Modifier fillModifier = q_2.d(contentModifier);
        VerticalArrangement arrangement = androidx.compose.foundation.layout.a_2.c;
        HorizontalAlignment columnAlignment = Alignments.columnAlignment;
        h_2 columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, columnAlignment, composerImpl, 0);
        int compositeKeyHash = composerImpl.P;
        LocalsMap localsMap = composerImpl.n();
        Modifier materializedModifier = androidx.compose.ui.b_2.e(composerImpl, fillModifier);
        ComposeNode.Companion.getClass();
        Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
        boolean validApplier = composerImpl.a instanceof Applier;
        if (!validApplier) {
            ComposeErrors.reportInvalidApplier();
            throw null;
        }
        composerImpl.Z();
        if (composerImpl.O) {
            composerImpl.m(nodeFactory);
        } else {
            composerImpl.i0();
        }
        Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
        Updater.set(composerImpl, columnPolicy, setMeasurePolicy);
        Function2 setLocals = androidx.compose.ui.node.d_2.e;
        Updater.set(composerImpl, localsMap, setLocals);
        Function2 setCompositeKeyHash = androidx.compose.ui.node.d_2.i;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), compositeKeyHash)) {
            HashCombiner.applyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        Function2 setModifier = androidx.compose.ui.node.d_2.c;
        Updater.set(composerImpl, materializedModifier, setModifier);
        ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
        // data is a List, so this cast always succeeds. The same list's emptiness is checked again
        // at the branch below.
        Collection collection = (Collection) data;
        androidx.compose.animation.a_2.d(columnScope, !collection.isEmpty(), WeightModifiers.weight(columnScope, companion, 0.5F), null, null, null, LayoutUtils.composableLambda(-1011737778, new OfflineMapsScreenKt$OfflineMapsContent$1$1(data), composerImpl), composerImpl, 1572870, 28);
        // Lower half: cache size badge followed by the map list or an empty hint.
        Modifier lowerModifier = WeightModifiers.weight(columnScope, companion, 0.5F);
        h_2 lowerPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, columnAlignment, composerImpl, 0);
        int lowerKeyHash = composerImpl.P;
        LocalsMap lowerLocalsMap = composerImpl.n();
        Modifier lowerMaterializedModifier = androidx.compose.ui.b_2.e(composerImpl, lowerModifier);
        // Reuses the outer column's applier check; the composer is the same, so the result cannot
        // differ.
        if (!validApplier) {
            ComposeErrors.reportInvalidApplier();
            throw null;
        }
        composerImpl.Z();
        if (composerImpl.O) {
            composerImpl.m(nodeFactory);
        } else {
            composerImpl.i0();
        }
        Updater.set(composerImpl, lowerPolicy, setMeasurePolicy);
        Updater.set(composerImpl, lowerLocalsMap, setLocals);
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), lowerKeyHash)) {
            HashCombiner.applyHash(lowerKeyHash, composerImpl, lowerKeyHash, setCompositeKeyHash);
        }
        Updater.set(composerImpl, lowerMaterializedModifier, setModifier);
        CompositionLocal colorsLocal = f_2.a;
        long textColor = ((ColorHolder) composerImpl.l(colorsLocal)).onPrimary;
        CompositionLocal typographyLocal = p0_2.a;
        TextStyle textStyle = ((MutableIntState) composerImpl.l(typographyLocal)).textStyle;
        FontWeight fontWeight = FontWeight.emphasis;
        // changed >> 3 & 0xe moves the cacheSize slot (0x70 here) into the first slot of the text
        // call, whose first argument is cacheSize. 0x30000 covers the constant fontWeight.
        n0_2.b(cacheSize, androidx.compose.foundation.layout.b_2.n(androidx.compose.foundation.c_2.f(androidx.compose.foundation.layout.b_2.n(companion, 24), ((ColorHolder) composerImpl.l(colorsLocal)).primary, RoundedShapes.rounded(42)), 16), textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, changed >> 3 & 0xe | 0x30000, 0, 65496);
        if (!collection.isEmpty()) {
            // Each branch opens a group with its own key, so switching between the list and the
            // hint never reuses the other branch's slots.
            composerImpl.V(-1332946024);
            // Weight 1.0 gives the list all the height left under the badge.
            androidx.compose.foundation.lazy.a_2.a(WeightModifiers.weight(columnScope, q_2.f(companion), 1.0F), null, null, false, null, null, null, false, new OfflineMapsScreenKt$OfflineMapsContent$1$2$1(data, onSelected), composerImpl, 0, 254);
            composerImpl.r(false);
        } else {
            composerImpl.V(-1332501205);
            String emptyText = LayoutUtils.stringResource(R.string.no_offline_maps, composerImpl);
            TextStyle emptyTextStyle = ((MutableIntState) composerImpl.l(typographyLocal)).textStyle;
            n0_2.b(emptyText, q_2.f(androidx.compose.foundation.layout.b_2.n(companion, 32)), 0L, 0L, null, null, null, 0L, null, new TextAlign(5), 0L, 0, false, 0, 0, null, emptyTextStyle, composerImpl, 48, 0, 65020);
            composerImpl.r(false);
        }
        // One close for the lower column and one for the outer column, in that order.
        composerImpl.r(true);
        composerImpl.r(true);
        RecomposeScope scope = composerImpl.t();
        if (scope != null) {
            // Captures the resolved contentModifier with the original changed and defaults.
            scope.restartBlock = new OfflineMapsScreenKt$OfflineMapsContent$2(data, cacheSize, onSelected, contentModifier, changed, defaults);
        }
    }

    /**
     * Resolves the modifier and, when none is passed, the view model. It then passes the collected
     * UI state and two model callbacks to OfflineMapsScreen.
     */
    public static final void OfflineMapsRoute(Function0 onBack, Modifier modifier, OfflineMapsViewModel model, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(1492119118);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.i(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        }
        int modelDefault = defaults & 4;
        if (modelDefault != 0) {
            dirty |= 0x80;
        }
        // Skipping requires the default model. 146 = 2 | 16 | 128: onBack and modifier reported
        // unchanged, plus the model-default marker. A passed model is never compared, so such a
        // call always runs the body.
        if (modelDefault == 4 && (dirty & 0x2db) == 146 && composerImpl.A()) {
            composerImpl.P();
        } else {
            composerImpl.R();
            // With bit 0 of changed set and z() false, the incoming modifier and model are kept
            // instead of resolving defaults again.
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.P();
                if (modelDefault != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = ModifierCompanion.INSTANCE;
                }
                if (modelDefault != 0) {
                    // No model passed: obtain it from the current view model store owner.
                    composerImpl.W(1890788296);
                    ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl);
                    // No model can be obtained without an owner, so this throws instead of going
                    // on with a null model.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    ViewModelFactory factory = LayoutUtils.viewModelFactory(owner, composerImpl);
                    composerImpl.W(1729797275);
                    // Owners with a default factory supply their creation extras; any other owner
                    // gets empty extras.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
                    model = (OfflineMapsViewModel) Formatter.obtainViewModel(OfflineMapsViewModel.class, owner, factory, extras, composerImpl, false, false);
                    // Clears the model slot, since a freshly obtained model has no comparison
                    // result.
                    dirty &= ~0x380;
                }
            }
            composerImpl.s();
            OfflineMapsUiState uiState = (OfflineMapsUiState) androidx.lifecycle.compose.a_2.b(model.uiState, composerImpl).getValue();
            OfflineMapsScreenKt$OfflineMapsRoute$1 onSelected = new OfflineMapsScreenKt$OfflineMapsRoute$1(model);
            OfflineMapsScreenKt$OfflineMapsRoute$2 onClearCache = new OfflineMapsScreenKt$OfflineMapsRoute$2(model);
            int shiftedDirty = dirty << 9;
            // dirty << 9 moves onBack from 0x0e to 0x1c00 and modifier from 0x70 to 0xe000, which
            // are OfflineMapsScreen's fourth and fifth slots. uiState and the two new callback
            // objects get no bits, so they are compared there.
            OfflineMapsScreen(uiState, onSelected, onClearCache, onBack, modifier, composerImpl, shiftedDirty & 0x1c00 | shiftedDirty & 0xe000, 0);
            // Runs only when the body is not skipped.
            com.projectoutdoor.coreui.extension.ComposeExtensions.screenEffect(OfflineMapsScreenKt$OfflineMapsRoute$3.INSTANCE, composerImpl, 6);
        }
        Modifier routeModifier = modifier;
        OfflineMapsViewModel routeModel = model;
        RecomposeScope scope = composerImpl.t();
        if (scope != null) {
            // Captures the resolved modifier and model with the original flags.
            scope.restartBlock = new OfflineMapsScreenKt$OfflineMapsRoute$4(onBack, routeModifier, routeModel, changed, defaults);
        }
    }

    /**
     * Draws the screen and a clear-cache confirmation. onClearCache goes straight to the dialog.
     */
    public static final void OfflineMapsScreen(OfflineMapsUiState state, Function1 onSelected, Function0 onClearCache, Function0 onBack, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        Intrinsics.checkNotNullParameter(onClearCache, "onClearCache");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-149539069);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.i(onSelected) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.i(onClearCache) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.i(onBack) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        Modifier screenModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            screenModifier = modifier;
        } else if ((0xe000 & changed) == 0) {
            screenModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 16384 : 8192;
        } else {
            screenModifier = modifier;
        }
        // 9362 = 2 + 16 + 128 + 1024 + 8192: all five parameters are reported unchanged. Only then
        // may the body be skipped.
        if ((0xb6db & dirty) == 9362 && composerImpl.A()) {
            composerImpl.P();
        } else {
            if (modifierDefault != 0) {
                screenModifier = ModifierCompanion.INSTANCE;
            }
            // Remembered visibility of the clear-cache confirmation dialog.
            composerImpl.V(94474724);
            Object remembered = composerImpl.K();
            EmptyValue empty = SlotDefaults.EMPTY;
            // A new false state is created only when the slot holds SlotDefaults.EMPTY; otherwise
            // the stored one is reused, so visibility survives recomposition.
            if (remembered == empty) {
                remembered = DispatcherProvider.createState(Boolean.FALSE);
                composerImpl.f0(remembered);
            }
            MutableState dialogVisible = (MutableState) remembered;
            composerImpl.r(false);
            // dialogVisible goes only to the first lambda and to onDismiss; nothing else here
            // writes it.
            g0_2.a(null, LayoutUtils.composableLambda(-54606401, new OfflineMapsScreenKt$OfflineMapsScreen$1(onBack, dialogVisible), composerImpl), null, null,
                    null, 0, 0L, 0L, null,
                    LayoutUtils.composableLambda(-1407815020, new OfflineMapsScreenKt$OfflineMapsScreen$2(screenModifier, state, onSelected), composerImpl), composerImpl, 805306416,
                    509);
            String message = LayoutUtils.stringResource(R.string.do_you_want_to_clear_cache, composerImpl);
            // Reading the state during composition makes a change to it recompose this function.
            boolean visible = (Boolean) dialogVisible.getValue();
            composerImpl.V(94535822);
            Object rememberedDismiss = composerImpl.K();
            // Created only on an EMPTY slot, so onDismiss keeps the same identity across
            // recompositions.
            if (rememberedDismiss == empty) {
                rememberedDismiss = new OfflineMapsScreenKt$OfflineMapsScreen$3$1(dialogVisible);
                composerImpl.f0(rememberedDismiss);
            }
            Function0 onDismiss = (Function0) rememberedDismiss;
            composerImpl.r(false);
            // dirty & 0x380 passes on the onClearCache slot as is, since onClearCache is also the
            // dialog's third argument. 0xc00 covers the remembered onDismiss, the fourth.
            com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt.showSimpleConfirmationDialog(message, visible, onClearCache, onDismiss, composerImpl, dirty & 0x380 | 0xc00);
        }
        RecomposeScope scope = composerImpl.t();
        if (scope != null) {
            // Captures the resolved screenModifier with the original flags.
            scope.restartBlock = new OfflineMapsScreenKt$OfflineMapsScreen$4(state, onSelected, onClearCache, onBack, screenModifier, changed, defaults);
        }
    }
}
