/*
 * Builds the activity map-details screen in Compose. MapDetailsRoute gets an
 * ActivityDetailsMapViewModel, through Hilt when none is passed. It collects the model's UI state
 * with lifecycle awareness and passes that state, the display settings and two listeners that
 * forward to the model on to MapDetailsScreen. MapDetailsScreen fills a scaffold with an app bar
 * and a body. MapDetailsContent stacks a clipped, full-size MapScreen and a TrackerBottomSheet
 * inside a white column. BottomSheetContent lays out a TrackerChart above a four-way segmented
 * control. Each composable opens a restart group and, when the composer returns a scope, registers
 * itself to re-run with changed | 1 and its original defaults.
 */
package com.quanoria.android.apps.activitydetailsmap;

import hashing.HashCombiner;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.mapdetails.MapDetailsUi;
import app.state.UiState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.quanoria.android.apps.map.MapComposeKt;
import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.uichart.TrackerChartKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.projectoutdoor.coreui.extension.ScreenEffects;

import graphics.ColorValues;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import material.Scaffolds;

import unit.DpValues;

import updater.Updater;

import units.format.Display2;
import errors.ComposeErrors;
import ui.ModifierCompanion;
import updater.NodeUpdater;

public abstract class ActivityDetailsMapScreenKt {
    /**
     * Lays out a column with 16 dp padding and 12 dp spacing: a 180 dp tall TrackerChart, then a
     * SegmentedControl of chart types. Defaults bit 16 marks the fifth parameter, modifier, as
     * omitted, and the empty modifier replaces it.
     */
    public static final void BottomSheetContent(MapDetailsUi data, Display2 display, Function1 onChartTypeSelected, Function1 onSelectedTripPointId, Modifier modifier, Composer composer, int changed, int defaults) {
        Modifier resolvedModifier;
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(onChartTypeSelected, "onChartTypeSelected");
        Intrinsics.checkNotNullParameter(onSelectedTripPointId, "onSelectedTripPointId");
        // This restart group must be closed by the endRestartGroup call after the column node
        // ends.
        Composer impl = composer.startRestartGroup(-1295405708);
        if ((defaults & 16) != 0) {
            resolvedModifier = ModifierCompanion.INSTANCE;
        } else {
            resolvedModifier = modifier;
        }
        Modifier.Companion companion = Modifier.Companion;
        float paddingDp = 16;
        Modifier padding = DpValues.padding(resolvedModifier, paddingDp);
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(DpValues.spacedBy(12), Alignment.Companion.getStart(), impl, 6);
        int compoundKeyHash = impl.getCompoundKeyHash();
        CompositionLocalMap slots = impl.getCurrentCompositionLocalMap();
        Modifier modifierComposed = ComposedModifierKt.materializeModifier(impl, padding);
        Function0 createNode = ComposeUiNode.Companion.getConstructor();
        // Nodes are emitted only when the applier is an Applier. Otherwise
        // ComposeErrors.invalidApplier() runs, and the throw null after it is reached only if that
        // call returns.
        if (impl.getApplier() instanceof Applier) {
            impl.startReusableNode();
            // On first insertion a new layout node is created with the ComposeUiNode constructor;
            // on recomposition the existing node is reused.
            if (impl.getInserting()) {
                impl.createNode(createNode);
            } else {
                impl.useNode();
            }
            // The measure policy, composition locals and, last, the materialized modifier are
            // written onto the node.
            NodeUpdater.set(impl, measurePolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(impl, slots, androidx.compose.ui.node.d_2.e);
            Function2 setCompositeKeyHash = androidx.compose.ui.node.d_2.i;
            // The composite key hash is written only when inserting or when the remembered value
            // differs from the current hash, which avoids redundant node updates.
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                HashCombiner.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash);
            }
            NodeUpdater.set(impl, modifierComposed, androidx.compose.ui.node.d_2.c);
            // The flags shift changed left by 9 and mask with 3670016. Bits 7168
            // (onSelectedTripPointId, the fourth parameter here) move to bits 3670016, the
            // seventh-parameter slot where TrackerChart takes the same callback. The constant
            // 196680 is ORed on top.
            TrackerChartKt.TrackerChart(
                    data.chartData,
                    display,
                    data.elevationUnit,
                    data.distanceUnit,
                    data.speedUnit,
                    DpValues.height(companion, 180),
                    onSelectedTripPointId,
                    impl,
                    ((changed << 9) & 3670016) | 196680,
                    0);
            // Four localized labels are built on every composition and handed to SegmentedControl
            // in this order: elevation/distance, elevation/time, speed/distance, speed/time.
            List chartTypes = CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(R.string.chart_data_elevation_distance, impl, 0), StringResources_androidKt.stringResource(R.string.chart_data_elevation_time, impl, 0), StringResources_androidKt.stringResource(R.string.chart_data_speed_distance, impl, 0), StringResources_androidKt.stringResource(R.string.chart_data_speed_time, impl, 0)});
            impl.startReplaceGroup(1531992694);
            // The remembered callback is rebuilt when onChartTypeSelected has changed.
            int invalid = ((((changed & 896) ^ 384) <= 256 || !impl.changed(onChartTypeSelected)) && (changed & 384) != 256) ? 0 : 1;
            Object remembered = impl.rememberedValue();
            // Worked cases for the changed & 896 field that belongs to onChartTypeSelected. A
            // value of 256 sets invalid to 1 with no lookup. A value of 128 gives 0 with no
            // lookup. A value of 0 (0 ^ 384 = 384 > 256) asks impl.changed. A listener is also
            // built when nothing has been remembered yet.
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new BottomSheetChartModeListener(onChartTypeSelected);
                impl.updateRememberedValue(remembered);
            }
            // Every replace group is ended once, and every node entered after an Applier check
            // once. Keep these balanced when adding children.
            impl.endReplaceGroup();
            ComponentsKt.SegmentedControl(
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
            // Closes the column node opened by startReusableNode above.
            impl.endNode();
            ScopeUpdateScope scope = impl.endRestartGroup();
            if (scope != null) {
                Modifier restartModifier = resolvedModifier;
                // The restart passes the resolved modifier but keeps the original defaults, so bit
                // 16 still resolves the modifier to the empty one on re-run.
                scope.updateScope((restartComposer, flags) -> {
                    BottomSheetContent(data, display, onChartTypeSelected, onSelectedTripPointId, restartModifier, restartComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                });
            }
            return;
        }
        ComposeErrors.invalidApplier();
        throw null;
    }

    /**
     * Stacks a white, rectangle-backed column holding a full-size box. The box contains a clipped
     * box with MapScreen, followed by a TrackerBottomSheet. Defaults bit 32 marks the sixth
     * parameter, modifier, as omitted.
     */
    public static final void MapDetailsContent(MapDetailsUi data, Display2 display, Function1 onChartTypeSelected, Function1 onSelectedTripPointId, Function0 onGoToPremium, Modifier modifier, Composer composer, int changed, int defaults) {
        Modifier resolvedModifier;
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(onChartTypeSelected, "onChartTypeSelected");
        Intrinsics.checkNotNullParameter(onSelectedTripPointId, "onSelectedTripPointId");
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        Composer impl = composer.startRestartGroup(-1359013458);
        if ((defaults & 32) != 0) {
            resolvedModifier = ModifierCompanion.INSTANCE;
        } else {
            resolvedModifier = modifier;
        }
        // A float state starting at 0.0f is created once, on first composition, and the same
        // instance is returned on every recomposition after that.
        impl.startReplaceGroup(-944397094);
        Object remembered = impl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (remembered == empty) {
            remembered = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
            impl.updateRememberedValue(remembered);
        }
        MutableFloatState floatState = (MutableFloatState) remembered;
        impl.endReplaceGroup();
        Modifier modifierWithBackground = ColorValues.background(resolvedModifier, ColorValues.white, RectangleShapeKt.getRectangleShape());
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), impl, 0);
        int columnKeyHash = impl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
        Modifier modifierComposed = ComposedModifierKt.materializeModifier(impl, modifierWithBackground);
        Function0 createNode = ComposeUiNode.Companion.getConstructor();
        // Three nested Applier checks follow, one per node: column, outer box, clipped box. Each
        // node's failure path ends in invalidApplier.
        if (impl.getApplier() instanceof Applier) {
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(createNode);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, columnPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(impl, columnLocals, androidx.compose.ui.node.d_2.e);
            Function2 setCompositeKeyHash = androidx.compose.ui.node.d_2.i;
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                HashCombiner.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setCompositeKeyHash);
            }
            NodeUpdater.set(impl, modifierComposed, androidx.compose.ui.node.d_2.c);
            // fillElement is shared by the outer box, the clipped box and the MapScreen modifier.
            // The last two add clipToBounds on top of it.
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Alignment boxAlignment = Alignment.Companion.getTopStart();
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int boxKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap boxLocals = impl.getCurrentCompositionLocalMap();
            Modifier modifierComposed2 = androidx.compose.ui.b_2.e(impl, fillElement);
            if (impl.getApplier() instanceof Applier) {
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(createNode);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(impl, boxPolicy, androidx.compose.ui.node.d_2.f);
                NodeUpdater.set(impl, boxLocals, androidx.compose.ui.node.d_2.e);
                if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                    HashCombiner.updateCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setCompositeKeyHash);
                }
                NodeUpdater.set(impl, modifierComposed2, androidx.compose.ui.node.d_2.c);
                Modifier clippedModifier = ClipKt.clipToBounds(fillElement);
                MeasurePolicy clippedPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                int clippedKeyHash = impl.getCompoundKeyHash();
                CompositionLocalMap clippedLocals = impl.getCurrentCompositionLocalMap();
                Modifier modifierComposed3 = androidx.compose.ui.b_2.e(impl, clippedModifier);
                if (impl.getApplier() instanceof Applier) {
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(createNode);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(impl, clippedPolicy, androidx.compose.ui.node.d_2.f);
                    NodeUpdater.set(impl, clippedLocals, androidx.compose.ui.node.d_2.e);
                    if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), Integer.valueOf(clippedKeyHash))) {
                        HashCombiner.updateCompositeKeyHash(clippedKeyHash, impl, clippedKeyHash, setCompositeKeyHash);
                    }
                    NodeUpdater.set(impl, modifierComposed3, androidx.compose.ui.node.d_2.c);
                    // The flags shift changed right by 3 and mask with 7168. Bits 57344
                    // (onGoToPremium, the fifth parameter here) move to bits 7168, the
                    // fourth-parameter slot where MapScreen receives onGoToPremium. The constant
                    // 16777654 is ORed on top.
                    MapComposeKt.MapScreen(
                            ClipKt.clipToBounds(fillElement),
                            false,
                            false,
                            onGoToPremium,
                            false,
                            null,
                            null,
                            data.route,
                            data.selectedTripPoint,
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
                    // Closes only the clipped box, so the bottom sheet below becomes a sibling of
                    // it inside the outer box.
                    impl.endNode();
                    MapDetailsContentBottomSheet sheet = new MapDetailsContentBottomSheet(data, display, onChartTypeSelected,
                            onSelectedTripPointId);
                    // rememberComposableLambda keeps one lambda instance under this key across
                    // recompositions and updates what it captures. The sheet is always invoked
                    // with changed flags of 0.
                    Function2 sheetContent = (Function2) ComposableLambdaKt.rememberComposableLambda(-1288529080, true,
                            (Function2) (body, bodyFlags) -> {
                                sheet.invoke((Composer) body, 0);
                                return Unit.INSTANCE;
                            }, impl, 54);
                    // A FloatStateSetter bound to floatState is remembered once and becomes the
                    // sheet's Function1 callback. It always targets the same state instance
                    // created above.
                    impl.startReplaceGroup(-2065988832);
                    Object rememberedCallback = impl.rememberedValue();
                    if (rememberedCallback == empty) {
                        rememberedCallback = new FloatStateSetter(floatState);
                        impl.updateRememberedValue(rememberedCallback);
                    }
                    impl.endReplaceGroup();
                    // The sheet's handle is the design system's own (the singleton that would hand
                    // one in stays out).
                    ComponentsKt.TrackerBottomSheet(
                            null,
                            sheetContent,
                            (Function1) rememberedCallback,
                            null,
                            impl,
                            438,
                            8);
                    // These two calls close the outer box and then the column, in that order.
                    impl.endNode();
                    impl.endNode();
                    // The restart group is closed only after all three nodes have ended.
                    ScopeUpdateScope scope = impl.endRestartGroup();
                    if (scope != null) {
                        Modifier restartModifier = resolvedModifier;
                        scope.updateScope((restartComposer, flags) -> {
                            MapDetailsContent(data, display, onChartTypeSelected, onSelectedTripPointId, onGoToPremium, restartModifier, restartComposer, changed | 1, defaults);
                            return Unit.INSTANCE;
                        });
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
     * Resolves a view model and, unless composition can be skipped, renders MapDetailsScreen from
     * the model's collected state. The dirty value gathers change flags for onBack, onGoToPremium
     * and modifier. The defaults bits 1, 2, 4 and 8 mark onBack, onGoToPremium, modifier and model
     * as omitted.
     */
    public static final void MapDetailsRoute(Function0 onBack, Function0 onGoToPremium, Modifier modifier, ActivityDetailsMapViewModel model, Composer composer, int changed, int defaults) {
        Modifier resolvedModifier;
        ActivityDetailsMapViewModel resolvedModel;
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        Composer impl = composer.startRestartGroup(-1906116713);
        // Track which parameters changed since the last composition.
        int dirty;
        // For onBack: if it was omitted, 6 is ORed in. If the caller left the low field (changed &
        // 14) at 0, changedInstance decides between 4 (changed) and 2 (same). Otherwise the
        // caller's flags are kept.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (impl.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onGoToPremium uses the next field, bits 112: 48 when omitted, otherwise 32 (changed) or
        // 16 (same) when the caller gave no flags.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= impl.changedInstance(onGoToPremium) ? 32 : 16;
        }
        // Every branch keeps the passed modifier for now; the empty default replaces it only in
        // the defaults block, after the skip checks.
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
            resolvedModifier = modifier;
        } else if ((changed & 896) == 0) {
            resolvedModifier = modifier;
            dirty |= impl.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int modelDefault = defaults & 8;
        int dirtyWithModel = modelDefault != 0 ? dirty | 1024 : dirty;
        // Skipping happens only when the model is defaulted and the composer is skipping. Example:
        // onBack, onGoToPremium and modifier are all the same (2 + 16 + 128) and the model is
        // defaulted (1024), giving 1170, so the group is skipped. A restart sets bit 1, which
        // yields 1171 and prevents this skip.
        if (modelDefault == 8 && (dirtyWithModel & 5851) == 1170 && impl.getSkipping()) {
            impl.skipToGroupEnd();
            resolvedModel = model;
        } else {
            impl.startDefaults();
            // On a restart (changed bit 1) with valid defaults, the defaults group is skipped. The
            // model captured by the restart lambda is reused instead of being fetched again.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if (modelDefault != 0) {
                    // Clearing bits 7168 removes the model's field from dirty (the 1024 set
                    // above). The same step follows at the Hilt lookup below.
                    dirtyWithModel &= -7169;
                }
                resolvedModel = model;
            } else {
                resolvedModifier = modifierDefault != 0 ? ModifierCompanion.INSTANCE : resolvedModifier;
                if (modelDefault != 0) {
                    impl.startReplaceableGroup(1890788296);
                    // Without a ViewModelStoreOwner in the composition, no model can be created,
                    // so this throws IllegalStateException.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(impl, LocalViewModelStoreOwner.$stable);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, impl, 8);
                    impl.startReplaceableGroup(1729797275);
                    // The owner's own default creation extras are used when it provides them;
                    // otherwise the extras are empty.
                    CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // ViewModelKt.viewModel returns the model stored for this class in the owner's
                    // ViewModelStore and creates it with the Hilt factory when none exists yet.
                    resolvedModel = (ActivityDetailsMapViewModel) ViewModelKt.viewModel(ActivityDetailsMapViewModel.class, owner, null, factory, defaultViewModelCreationExtras, impl, 36936, 0);
                    impl.endReplaceableGroup();
                    impl.endReplaceableGroup();
                    dirtyWithModel &= -7169;
                } else {
                    resolvedModel = model;
                }
            }
            impl.endDefaults();
            // The state is read once per composition. Collecting with the lifecycle means a new
            // emission recomposes this route.
            UiState state = (UiState) FlowExtKt.collectAsStateWithLifecycle(resolvedModel.getUiState(), (LifecycleOwner) null, null, null, impl, 8, 7).getValue();
            Display2 display = resolvedModel.getDisplay();
            // Two new listener objects wrapping the model are built on every composition that is
            // not skipped.
            Function1 onChartTypeSelected = new MapDetailsRouteChartModeListener(resolvedModel);
            Function1 onSelectedTripPointId = new MapDetailsRouteTripPointListener(resolvedModel);
            int shiftedDirty = dirtyWithModel << 12;
            // Shifting dirty left by 12 moves the onBack, onGoToPremium and modifier fields (14,
            // 112, 896) to 57344, 458752 and 3670016. These are the fifth, sixth and seventh
            // parameter slots of MapDetailsScreen, where the same arguments sit. Example: onBack
            // same (2) becomes 8192.
            MapDetailsScreen(state, display, onChartTypeSelected, onSelectedTripPointId, onBack, onGoToPremium, resolvedModifier, impl, (57344 & shiftedDirty) | 64 | (458752 & shiftedDirty) | (shiftedDirty & 3670016), 0);
            // The lifecycle observer is registered only on compositions that pass the skip check.
            ScreenEffects.register(MapDetailsRouteLifecycleObserver.INSTANCE, impl, 6);
        }
        // The restart lambda captures the resolved modifier and model, so a re-run reuses that
        // model.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = resolvedModifier;
            ActivityDetailsMapViewModel restartModel = resolvedModel;
            scope.updateScope((restartComposer, flags) -> {
                MapDetailsRoute(onBack, onGoToPremium, restartModifier, restartModel, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Puts an app bar and a body into a scaffold and passes the scaffold's padding to the body.
     * Defaults bit 64 marks the seventh parameter, modifier, as omitted.
     */
    public static final void MapDetailsScreen(UiState state, Display2 display, Function1 onChartTypeSelected, Function1 onSelectedTripPointId, Function0 onBack, Function0 onGoToPremium, Modifier modifier, Composer composer, int changed, int defaults) {
        Modifier resolvedModifier;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(onChartTypeSelected, "onChartTypeSelected");
        Intrinsics.checkNotNullParameter(onSelectedTripPointId, "onSelectedTripPointId");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        Composer impl = composer.startRestartGroup(-949133239);
        if ((defaults & 64) != 0) {
            resolvedModifier = ModifierCompanion.INSTANCE;
        } else {
            resolvedModifier = modifier;
        }
        // Both slot objects are rebuilt on every composition from the current state and callbacks.
        // The body receives the resolved modifier.
        MapDetailsScreenAppBar appBar = new MapDetailsScreenAppBar(state, onBack);
        MapDetailsScreenScaffold body = new MapDetailsScreenScaffold(resolvedModifier, state, display, onChartTypeSelected, onSelectedTripPointId, onGoToPremium);
        // Each slot lambda is remembered under its own key and always calls its object with
        // changed flags of 0.
        Scaffolds.scaffold(null, (Function2) ComposableLambdaKt.rememberComposableLambda(1961951749, true, (Function2) (bar, barFlags) -> {
            appBar.invoke((Composer) bar, 0);
            return Unit.INSTANCE;
        }, impl, 54), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-822778086, true, (Function3) (padding, content, contentFlags) -> {
            body.invoke((PaddingValues) padding, (Composer) content, 0);
            return Unit.INSTANCE;
        }, impl, 54), impl, 805306416, 509);
        // A null scope means no restart is registered, and this function is not re-run on its own.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = resolvedModifier;
            scope.updateScope((restartComposer, flags) -> {
                MapDetailsScreen(state, display, onChartTypeSelected, onSelectedTripPointId, onBack, onGoToPremium, restartModifier, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
