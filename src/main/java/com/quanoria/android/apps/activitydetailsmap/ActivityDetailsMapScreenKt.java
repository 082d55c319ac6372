package com.quanoria.android.apps.activitydetailsmap;

import hashing.HashCombiner;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.material3.g0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.mapdetails.MapDetailsUi;
import app.state.UiState;
import app.util.FlowBuilders;
import app.profile.ProfileFetcher;
import app.config.Alignments;

import kotlin.jvm.internal.Intrinsics;

import com.quanoria.android.apps.map.MapScreenKt;
import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.uichart.TrackerChartKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.projectoutdoor.coreui.extension.FeatureIcones;

import column.ColumnLayout;
import column.VerticalArrangement;

import errors.ComposeErrors;

import extras.CreationExtras;
import extras.EmptyExtras;

import runtime.Applier;
import runtime.CompositionLocalMap;
import runtime.RestartScope;
import runtime.Composer;
import runtime.MutableFloatState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import viewmodel.ViewModelFactory;

import measure.MeasurePolicy;

import node.UiNode;

import ui.ModifierCompanion;
import ui.Modifier;
import ui.Alignment;

import sentinel.EmptyValue;

import lookup.Formatter;

import composehelpers.LayoutUtils;

import colors.ColorValues;

import updater.NodeUpdater;

import app.trips.CoroutineBuilders;

import units.format.Display2;

public abstract class ActivityDetailsMapScreenKt {
    /**
     * Lays out the chart and the chart-type selector in one column, with 16 dp padding around it
     * and 12 dp between children.
     */
    public static final void BottomSheetContent(MapDetailsUi data, Display2 display, Function1 onChartTypeSelected, Function1 onSelectedTripPointId, Modifier modifier, Composer composer, int changed, int defaults) {
        Modifier resolvedModifier;
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(onChartTypeSelected, "onChartTypeSelected");
        Intrinsics.checkNotNullParameter(onSelectedTripPointId, "onSelectedTripPointId");
        androidx.compose.runtime.d_2 impl = (androidx.compose.runtime.d_2) composer;
        impl.X(-1295405708);
        // Bit 16 of defaults belongs to the fifth parameter: when it is set, the modifier passed
        // in is ignored and the companion is used.
        if ((defaults & 16) != 0) {
            resolvedModifier = ModifierCompanion.INSTANCE;
        } else {
            resolvedModifier = modifier;
        }
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        float paddingDp = 16;
        Modifier padding = androidx.compose.foundation.layout.b_2.n(companion, paddingDp);
        VerticalArrangement arrangement = androidx.compose.foundation.layout.a_2.a;
        h_2 measurePolicy = ColumnLayout.columnMeasurePolicy(androidx.compose.foundation.layout.a_2.g(12), Alignments.columnAlignment, impl, 6);
        // The key hash and locals are read before the node is entered, so they describe this call
        // site and not the child.
        int compoundKeyHash = impl.P;
        CompositionLocalMap slots = impl.n();
        Modifier modifierComposed = androidx.compose.ui.b_2.e(impl, padding);
        UiNode.Companion.getClass();
        Function0 createNode = androidx.compose.ui.node.d_2.b;
        // The node is emitted only under this applier type. Every other composer ends in
        // invalidApplier below.
        if (impl.a instanceof Applier) {
            impl.Z();
            if (impl.O) {
                impl.m(createNode);
            } else {
                impl.i0();
            }
            NodeUpdater.set(impl, measurePolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(impl, slots, androidx.compose.ui.node.d_2.e);
            Function2 setCompositeKeyHash = androidx.compose.ui.node.d_2.i;
            // The hash is written when O is set or when the stored slot value no longer equals
            // compoundKeyHash, so an unchanged hash costs no update.
            if (impl.O || !Intrinsics.areEqual(impl.K(), Integer.valueOf(compoundKeyHash))) {
                HashCombiner.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash);
            }
            NodeUpdater.set(impl, modifierComposed, androidx.compose.ui.node.d_2.c);
            // Shifting by 9 moves the three change bits of onSelectedTripPointId (bits 10–12, mask
            // 7168) into the chart's seventh-parameter slot (bits 19–21, mask 3670016).
            TrackerChartKt.TrackerChart(
                    data.chartData,
                    display,
                    data.elevationUnit,
                    data.distanceUnit,
                    data.speedUnit,
                    q_2.g(companion, 180),
                    onSelectedTripPointId,
                    impl,
                    ((changed << 9) & 3670016) | 196680,
                    0);
            // The position of each label fixes which chart type it stands for. Reordering changes
            // what a selected position means wherever positions are matched to types.
            List chartTypes = FlowBuilders.listOf(new String[]{LayoutUtils.stringResource(R.string.chart_data_elevation_distance, impl), LayoutUtils.stringResource(R.string.chart_data_elevation_time, impl), LayoutUtils.stringResource(R.string.chart_data_speed_distance, impl), LayoutUtils.stringResource(R.string.chart_data_speed_time, impl)});
            impl.V(1531992694);
            // The remembered callback is rebuilt when onChartTypeSelected has changed.
            int invalid = ((((changed & 896) ^ 384) <= 256 || !impl.g(onChartTypeSelected)) && (changed & 384) != 256) ? 0 : 1;
            Object remembered = impl.K();
            // The sentinel means nothing has been stored yet, so the first composition always
            // builds the callback.
            if (invalid != 0 || remembered == ProfileFetcher.scheduler) {
                remembered = new ActivityDetailsMapScreenKt$BottomSheetContent$1$1$1(onChartTypeSelected);
                impl.f0(remembered);
            }
            // Every V call is matched by one r(false), and every node entered after an Applier
            // check by one r(true). Keep these balanced when adding children.
            impl.r(false);
            ComponentsKt.segmentedControl(
                    chartTypes,
                    0,
                    false,
                    0.0f,
                    0,
                    (Function1) remembered,
                    null,
                    impl,
                    0,
                    94);
            impl.r(true);
            RestartScope scope = impl.t();
            // The block keeps every argument, including the original changed and defaults, so a
            // later run sees the same inputs.
            if (scope != null) {
                scope.block = new ActivityDetailsMapScreenKt$BottomSheetContent$2(data, display, onChartTypeSelected, onSelectedTripPointId, resolvedModifier, changed, defaults);
            }
            return;
        }
        ComposeErrors.invalidApplier();
        // If invalidApplier returns, throw null still ends the call with a NullPointerException.
        throw null;
    }

    /**
     * Nests three layers: a column with a background, a box that fills the space, and an inner box
     * holding the map. The bottom sheet is then placed in the inner box.
     */
    public static final void MapDetailsContent(MapDetailsUi data, Display2 display, Function1 onChartTypeSelected, Function1 onSelectedTripPointId, Function0 onGoToPremium, Modifier modifier, Composer composer, int changed, int defaults) {
        Modifier resolvedModifier;
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(onChartTypeSelected, "onChartTypeSelected");
        Intrinsics.checkNotNullParameter(onSelectedTripPointId, "onSelectedTripPointId");
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        androidx.compose.runtime.d_2 impl = (androidx.compose.runtime.d_2) composer;
        impl.X(-1359013458);
        // Bit 32 of defaults is the sixth parameter: the caller's modifier is replaced by the
        // companion.
        if ((defaults & 32) != 0) {
            resolvedModifier = ModifierCompanion.INSTANCE;
        } else {
            resolvedModifier = modifier;
        }
        impl.V(-944397094);
        Object remembered = impl.K();
        EmptyValue empty = ProfileFetcher.scheduler;
        // The float state is created only on the first composition and starts at 0. Later passes
        // reuse the same instance.
        if (remembered == empty) {
            remembered = CoroutineBuilders.mutableFloatStateOf(0.0f);
            impl.f0(remembered);
        }
        MutableFloatState floatState = (MutableFloatState) remembered;
        impl.r(false);
        // The background is added onto the caller's modifier, so any size the caller sets still
        // applies to the column.
        Modifier modifierWithBackground = androidx.compose.foundation.c_2.g(resolvedModifier, ColorValues.background);
        h_2 columnPolicy = ColumnLayout.columnMeasurePolicy(androidx.compose.foundation.layout.a_2.c, Alignments.columnAlignment, impl, 0);
        int columnKeyHash = impl.P;
        CompositionLocalMap columnLocals = impl.n();
        Modifier modifierComposed = androidx.compose.ui.b_2.e(impl, modifierWithBackground);
        UiNode.Companion.getClass();
        Function0 createNode = androidx.compose.ui.node.d_2.b;
        if (impl.a instanceof Applier) {
            impl.Z();
            if (impl.O) {
                impl.m(createNode);
            } else {
                impl.i0();
            }
            NodeUpdater.set(impl, columnPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(impl, columnLocals, androidx.compose.ui.node.d_2.e);
            Function2 setCompositeKeyHash = androidx.compose.ui.node.d_2.i;
            if (impl.O || !Intrinsics.areEqual(impl.K(), Integer.valueOf(columnKeyHash))) {
                HashCombiner.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setCompositeKeyHash);
            }
            NodeUpdater.set(impl, modifierComposed, androidx.compose.ui.node.d_2.c);
            // The same fill element sizes the outer box, the inner box and the map.
            FillElement fillElement = q_2.c;
            Alignment boxAlignment = Alignments.boxAlignment;
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.e_2.e(boxAlignment, false);
            int boxKeyHash = impl.P;
            CompositionLocalMap boxLocals = impl.n();
            Modifier modifierComposed2 = androidx.compose.ui.b_2.e(impl, fillElement);
            if (impl.a instanceof Applier) {
                impl.Z();
                if (impl.O) {
                    impl.m(createNode);
                } else {
                    impl.i0();
                }
                NodeUpdater.set(impl, boxPolicy, androidx.compose.ui.node.d_2.f);
                NodeUpdater.set(impl, boxLocals, androidx.compose.ui.node.d_2.e);
                // This reuses the setter taken from the column level. Each nested node still
                // checks its own key hash.
                if (impl.O || !Intrinsics.areEqual(impl.K(), Integer.valueOf(boxKeyHash))) {
                    HashCombiner.updateCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setCompositeKeyHash);
                }
                NodeUpdater.set(impl, modifierComposed2, androidx.compose.ui.node.d_2.c);
                Modifier clippedModifier = androidx.compose.ui.draw.c_2.c(fillElement);
                MeasurePolicy clippedPolicy = androidx.compose.foundation.layout.e_2.e(boxAlignment, false);
                int clippedKeyHash = impl.P;
                CompositionLocalMap clippedLocals = impl.n();
                Modifier modifierComposed3 = androidx.compose.ui.b_2.e(impl, clippedModifier);
                if (impl.a instanceof Applier) {
                    impl.Z();
                    if (impl.O) {
                        impl.m(createNode);
                    } else {
                        impl.i0();
                    }
                    NodeUpdater.set(impl, clippedPolicy, androidx.compose.ui.node.d_2.f);
                    NodeUpdater.set(impl, clippedLocals, androidx.compose.ui.node.d_2.e);
                    if (impl.O || !Intrinsics.areEqual(impl.K(), Integer.valueOf(clippedKeyHash))) {
                        HashCombiner.updateCompositeKeyHash(clippedKeyHash, impl, clippedKeyHash, setCompositeKeyHash);
                    }
                    NodeUpdater.set(impl, modifierComposed3, androidx.compose.ui.node.d_2.c);
                    // Shifting by 3 moves the onGoToPremium bits (bits 13–15, mask 57344) to
                    // MapScreen's fourth slot (bits 10–12): 57344 >> 3 = 7168.
                    MapScreenKt.MapScreen(
                            androidx.compose.ui.draw.c_2.c(fillElement),
                            false,
                            false,
                            onGoToPremium,
                            false,
                            null,
                            null,
                            data.route,
                            data.selectedTripPointId,
                            false,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            impl,
                            ((changed >> 3) & 7168) | 16777654,
                            0,
                            130672);
                    impl.r(true);
                    androidx.compose.runtime.internal.a_2 sheetContent = LayoutUtils.rememberComposableLambda(-1288529080,
                            new ActivityDetailsMapScreenKt$MapDetailsContent$1$1$2(data, display, onChartTypeSelected,
                                    onSelectedTripPointId), impl);
                    // The callback holds floatState, which never changes identity, so it is built
                    // once and never rebuilt.
                    impl.V(-2065988832);
                    Object rememberedCallback = impl.K();
                    if (rememberedCallback == empty) {
                        rememberedCallback = new ActivityDetailsMapScreenKt$MapDetailsContent$1$1$3$1(floatState);
                        impl.f0(rememberedCallback);
                    }
                    impl.r(false);
                    ComponentsKt.TrackerBottomSheet(
                            ActivityDetailsMapSingletons.mapScreenLambda,
                            sheetContent,
                            (Function1) rememberedCallback,
                            null,
                            null,
                            null,
                            impl,
                            438,
                            56);
                    // These two r(true) calls close the outer box and then the column, in that
                    // order.
                    impl.r(true);
                    impl.r(true);
                    RestartScope scope = impl.t();
                    if (scope != null) {
                        scope.block = new ActivityDetailsMapScreenKt$MapDetailsContent$2(data, display, onChartTypeSelected,
                                onSelectedTripPointId, onGoToPremium, resolvedModifier, changed, defaults);
                    }
                    return;
                }
                ComposeErrors.invalidApplier();
                throw null;
            }
            ComposeErrors.invalidApplier();
            throw null;
        }
        ComposeErrors.invalidApplier();
        throw null;
    }

    /**
     * Resolves the view model, either from the argument or from the current ViewModelStoreOwner,
     * and hands its state and callbacks to MapDetailsScreen.
     */
    public static final void MapDetailsRoute(Function0 onBack, Function0 onGoToPremium, Modifier modifier, ActivityDetailsMapViewModel model, Composer composer, int changed, int defaults) {
        Modifier resolvedModifier;
        ActivityDetailsMapViewModel resolvedModel;
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        androidx.compose.runtime.d_2 impl = (androidx.compose.runtime.d_2) composer;
        impl.X(-1906116713);
        // Track which parameters changed since the last composition.
        int dirty;
        // Each parameter has a three-bit slot in changed: onBack has mask 14, onGoToPremium 112,
        // modifier 896 and model 7168. A slot left at 0 is filled by comparing the value, giving
        // 4, 32 or 256 for changed and 2, 16 or 128 for the same.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.i(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= impl.i(onGoToPremium) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
            resolvedModifier = modifier;
        } else if ((changed & 896) == 0) {
            resolvedModifier = modifier;
            dirty |= impl.g(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int modelDefault = defaults & 8;
        int dirtyWithModel = modelDefault != 0 ? dirty | 1024 : dirty;
        // 5851 masks bit 0 and the two low bits of each slot. 1170 = 2 + 16 + 128 + 1024, which
        // means every slot reports "same". Only then, with the model defaulted and A() agreeing,
        // is the body skipped.
        if (modelDefault == 8 && (dirtyWithModel & 5851) == 1170 && impl.A()) {
            impl.P();
            resolvedModel = model;
        } else {
            impl.R();
            if ((changed & 1) != 0 && !impl.z()) {
                impl.P();
                if (modelDefault != 0) {
                    // -7169 is ~7168. It clears the model slot, since the model was not supplied
                    // by the caller.
                    dirtyWithModel &= -7169;
                }
                resolvedModel = model;
            } else {
                resolvedModifier = modifierDefault != 0 ? ModifierCompanion.INSTANCE : resolvedModifier;
                if (modelDefault != 0) {
                    impl.W(1890788296);
                    ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.a_2.a(impl);
                    // Without an owner there is no store to keep the view model in, so this fails
                    // at once.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    ViewModelFactory factory = LayoutUtils.createViewModelFactory(owner, impl);
                    impl.W(1729797275);
                    // Owners that supply default creation extras pass them on; any other owner
                    // gets empty extras.
                    CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
                    resolvedModel = (ActivityDetailsMapViewModel) Formatter.getViewModel(ActivityDetailsMapViewModel.class, owner, factory, defaultViewModelCreationExtras, impl, false, false);
                    dirtyWithModel &= -7169;
                } else {
                    resolvedModel = model;
                }
            }
            impl.s();
            UiState state = (UiState) androidx.lifecycle.compose.a_2.b(resolvedModel.uiState, impl).getValue();
            Display2 display = resolvedModel.display;
            ActivityDetailsMapScreenKt$MapDetailsRoute$1 onChartTypeSelected = new ActivityDetailsMapScreenKt$MapDetailsRoute$1(resolvedModel);
            ActivityDetailsMapScreenKt$MapDetailsRoute$2 onSelectedTripPointId = new ActivityDetailsMapScreenKt$MapDetailsRoute$2(resolvedModel);
            // Shifting by 12 moves onBack, onGoToPremium and modifier (bits 1–9) into
            // MapDetailsScreen's fifth to seventh slots: 14 << 12 = 57344, 112 << 12 = 458752, 896
            // << 12 = 3670016.
            int shiftedDirty = dirtyWithModel << 12;
            MapDetailsScreen(state, display, onChartTypeSelected, onSelectedTripPointId, onBack, onGoToPremium, resolvedModifier, impl, (57344 & shiftedDirty) | 64 | (458752 & shiftedDirty) | (shiftedDirty & 3670016), 0);
            FeatureIcones.RunEffect(ActivityDetailsMapScreenKt$MapDetailsRoute$3.INSTANCE, impl, 6);
        }
        RestartScope scope = impl.t();
        if (scope != null) {
            // The block stores the resolved model but the original defaults, so a re-run goes
            // through the same resolution again.
            scope.block = new ActivityDetailsMapScreenKt$MapDetailsRoute$4(onBack, onGoToPremium, resolvedModifier, resolvedModel, changed, defaults);
        }
    }

    public static final void MapDetailsScreen(UiState state, Display2 display, Function1 onChartTypeSelected, Function1 onSelectedTripPointId, Function0 onBack, Function0 onGoToPremium, Modifier modifier, Composer composer, int changed, int defaults) {
        Modifier resolvedModifier;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(onChartTypeSelected, "onChartTypeSelected");
        Intrinsics.checkNotNullParameter(onSelectedTripPointId, "onSelectedTripPointId");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        androidx.compose.runtime.d_2 impl = (androidx.compose.runtime.d_2) composer;
        impl.X(-949133239);
        // Bit 64 of defaults is the seventh parameter, the modifier.
        if ((defaults & 64) != 0) {
            resolvedModifier = ModifierCompanion.INSTANCE;
        } else {
            resolvedModifier = modifier;
        }
        // The first lambda gets only state and onBack. Everything else, including the resolved
        // modifier, goes to the second.
        g0_2.a(null, LayoutUtils.rememberComposableLambda(1961951749, new ActivityDetailsMapScreenKt$MapDetailsScreen$1(state, onBack), impl), null, null, null, 0, 0L, 0L, null, LayoutUtils.rememberComposableLambda(-822778086, new ActivityDetailsMapScreenKt$MapDetailsScreen$2(resolvedModifier, state, display, onChartTypeSelected, onSelectedTripPointId, onGoToPremium), impl), impl, 805306416, 509);
        RestartScope scope = impl.t();
        if (scope != null) {
            scope.block = new ActivityDetailsMapScreenKt$MapDetailsScreen$3(state, display, onChartTypeSelected, onSelectedTripPointId, onBack, onGoToPremium, resolvedModifier, changed, defaults);
        }
    }
}
