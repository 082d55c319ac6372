/*
 * Builds the segment details screen with Jetpack Compose. SegmentDetailsRoute uses the
 * SegmentsViewModel it is given, or gets one through Hilt when none is passed. It collects the
 * model's UI state with the lifecycle, wraps the model's chart-mode and trip-point methods as
 * callbacks, and hands them to SegmentDetailsScreen, which places a top bar and a body in a
 * scaffold. SegmentDetailsContent lays out a stats grid from SegmentData, a map that a toggle
 * button can expand over the other sections, and a chart. Each composable ends its restart group
 * by registering a lambda that calls it again with the same arguments and with $changed | 1.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails;

import items.ActivityData;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.quanoria.android.apps.activitydetailssegments.SegmentDataCardLambdaKt;
import com.quanoria.android.apps.map.MapComposeKt;
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.quanoria.android.apps.webcam.coredesignsystem.theme.ColorSchemes;
import com.projectoutdoor.coreui.extension.ScreenEffects;

import hashing.HashCombiner;

import icons.AppIcons;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.trip.MapRouteData;

import material.Scaffolds;

import modifiers.Clicks;

import segment.SegmentDetails;

import analytics.AnalyticsProvider;
import tracking.AnalyticsTracker;

import unit.DpValues;

import units.format.Display2;

import updater.Updater;
import a2.p_2;

public abstract class SegmentDetailsScreenKt {
    /**
     * Turns each ActivityData into its own composable cell that draws SegmentDataCardLambda, then
     * passes the list of cells to VerticalGrid with the value 2. Bit 2 of $default means no
     * modifier was given, so Modifier.Companion is used. An empty list still calls VerticalGrid,
     * just with no cells.
     */
    public static final void SegmentData(List data, Modifier modifier, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(data, "data");
        Composer composer = $composer.startRestartGroup(940855747);
        if (($default & 2) != 0) {
            modifier = Modifier.Companion;
        }
        // The loop runs rememberComposableLambda once per item inside one replace group, so cells
        // are matched to their remembered slots by their position in data.
        composer.startReplaceGroup(272003554);
        Iterable iterable = data;
        // Presizes the list to the collection's size, or to 10 when the Iterable is not a
        // Collection.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ActivityData stat : (Iterable<ActivityData>) iterable) {
            items.add(ComposableLambdaKt.rememberComposableLambda(2034185338, true, (Function2) (cell, cellFlags) -> {
                SegmentDataCardLambdaKt.SegmentDataCardLambda(stat, (Composer) cell, 0);
                return Unit.INSTANCE;
            }, composer, 54));
        }
        composer.endReplaceGroup();
        // modifier is the second parameter, so its change flags sit in the 0x70 bits. Shifting
        // left by 3 moves them to 0x380, the slot of VerticalGrid's third parameter, which is
        // where modifier is passed.
        ComponentsKt.VerticalGrid(items, 2, modifier, composer, $changed << 3 & 0x380 | 0x38, 0);
        // A scope comes back only when this group can be restarted; its lambda recomposes
        // SegmentData with the same data and modifier.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = modifier;
            scope.updateScope((restartComposer, flags) -> {
                SegmentData(data, restartModifier, restartComposer, $changed | 1, $default);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Lays out a full-size column holding the stats grid, then a weighted box with the map, a
     * click layer and a toggle button, then the chart. The grid and the chart sit in
     * AnimatedVisibility blocks that are visible only while mapExpanded is false, so pressing the
     * toggle hides both. Bit 0x20 of $default marks modifier, the sixth parameter, as defaulted.
     */
    public static final void SegmentDetailsContent(SegmentDetails data, Function1 onChartModeSelected,
            Function1 onSelectedTripPointId, Function0 onGoToPremium, Display2 display, Modifier modifier,
            Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onChartModeSelected, "onChartModeSelected");
        Intrinsics.checkNotNullParameter(onSelectedTripPointId, "onSelectedTripPointId");
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        Intrinsics.checkNotNullParameter(display, "display");
        Composer composer = $composer.startRestartGroup(1862693551);
        Modifier.Companion companion = Modifier.Companion;
        Modifier resolvedModifier;
        if (($default & 0x20) != 0) {
            resolvedModifier = companion;
        } else {
            resolvedModifier = modifier;
        }
        composer.startReplaceGroup(1142522064);
        // The expanded flag is remembered in the composition and starts false, so it survives
        // recomposition and is the same state that the toggle lambda below flips.
        Object expandedValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (expandedValue == empty) {
            expandedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(expandedValue);
        }
        // True while the map is shown expanded and the surrounding sections are hidden
        MutableState mapExpanded = (MutableState) expandedValue;
        composer.endReplaceGroup();
        Modifier columnModifier = SizeKt.fillMaxSize(resolvedModifier, 1.0F);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        int columnKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = androidx.compose.ui.b_2.e(composer, columnModifier);
        Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
        // Precondition for both nodes below: the composer's applier must be an Applier, else this
        // throws.
        boolean validApplier = composer.getApplier() instanceof Applier;
        if (!validApplier) {
            h0.e_2.v();
            throw null;
        }
        // Opens the column's layout node. On first composition a new node is created from
        // nodeFactory; otherwise the existing node is reused. It stays open until the second
        // endNode at the end of this method, and the box node below nests inside it.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
        k0.g_2.M(composer, columnPolicy, setMeasurePolicy);
        Function2 setLocals = androidx.compose.ui.node.d_2.e;
        k0.g_2.M(composer, columnLocals, setLocals);
        Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
        // The compound key hash is written only when inserting or when it differs from the value
        // remembered here, so an unchanged hash is not rewritten on recomposition.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
            p_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        Function2 setModifier = androidx.compose.ui.node.d_2.c;
        k0.g_2.M(composer, columnMaterialized, setModifier);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // Shows the stats grid only while the map is not expanded. SegmentData gets a null
        // modifier and $default 2, so it falls back to Modifier.Companion.
        AnimatedVisibilityKt.AnimatedVisibility(columnScope, !(Boolean) mapExpanded.getValue(), null, null, null, null,
                (Function3) ComposableLambdaKt.rememberComposableLambda(2128261245, true, (Function3) (visibility, section, sectionFlags) -> {
                    SegmentData(data.getItems(), null, (Composer) section, 0, 2);
                    return Unit.INSTANCE;
                }, composer, 54), composer,
                1572870, 30);
        // Weight 1 with fill true gives the box all height left after the visible sections, so the
        // map box fills the column once both sections hide. Clipping keeps the map drawing inside
        // that area.
        Modifier boxModifier = ClipKt.clipToBounds(columnScope.weight(companion, 1.0F, true));
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int boxKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = androidx.compose.ui.b_2.e(composer, boxModifier);
        // Reuses the applier check made for the column; the box is a second node opened under the
        // same composer.
        if (!validApplier) {
            h0.e_2.v();
            throw null;
        }
        // Opens the box node inside the column. The first endNode, after the toggle button, closes
        // it, so the map, the click layer and the button are its children.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        k0.g_2.M(composer, boxPolicy, setMeasurePolicy);
        k0.g_2.M(composer, boxLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
            p_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        k0.g_2.M(composer, boxMaterialized, setModifier);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        Pair segmentRange = data.getPointMarker();
        MapRouteData routeData = data.getMapRouteData();
        // The map gets the route data and the pair from getPointMarker. onGoToPremium is the
        // fourth parameter both here and in MapScreen, so its change flags in $changed & 0x1c00
        // pass through unshifted.
        MapComposeKt.MapScreen(ClipKt.clipToBounds(companion), false, false, onGoToPremium, false, null,
                null, routeData, segmentRange, false, null, null, null, null, false, null, null, composer,
                $changed & 0x1c00 | 0x10001b6, 0, 130672);
        Modifier fillMaxSize = SizeKt.fillMaxSize(companion, 1.0F);
        // The interaction source is remembered once, so the clickable layer keeps the same source
        // across recompositions.
        composer.startReplaceGroup(201403079);
        Object interactionValue = composer.rememberedValue();
        if (interactionValue == empty) {
            interactionValue = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(interactionValue);
        }
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) interactionValue;
        composer.endReplaceGroup();
        // Full-size clickable layer drawn above the map
        BoxKt.Box(Clicks.clickable(fillMaxSize, interactionSource, () -> Unit.INSTANCE), composer, 0);
        // The icon follows the flag: FullscreenExit while expanded, Fullscreen otherwise.
        ImageVector toggleIcon = ((Boolean) mapExpanded.getValue()).booleanValue() ? AppIcons.FullscreenExit
                : AppIcons.Fullscreen;
        // The button inverts the theme: its container takes onBackground and its content takes
        // background from the current color scheme.
        long containerColor = ColorSchemes.onBackground((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
        long contentColor = ColorSchemes.background((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
        // Aligns the button to the box's top-end corner, then applies DpValues with 24 for padding
        // and 52 for size.
        Modifier buttonModifier = DpValues.size(DpValues.padding(boxScope.align(companion, Alignment.Companion.getTopEnd()), 24), 52);
        // The toggle lambda is built only on first composition. It captures mapExpanded, which is
        // itself remembered, so it keeps flipping the state that both AnimatedVisibility blocks
        // read. Each press inverts the value; going from false to true hides the grid and the
        // chart.
        composer.startReplaceGroup(201410976);
        Object toggleValue = composer.rememberedValue();
        MutableState expandedState;
        if (toggleValue == empty) {
            MutableState toggled = expandedState = mapExpanded;
            toggleValue = (Function0) () -> {
                toggled.setValue(!(Boolean) toggled.getValue());
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(toggleValue);
        } else {
            expandedState = mapExpanded;
        }
        Function0 onToggle = (Function0) toggleValue;
        composer.endReplaceGroup();
        ComponentsKt.CircleVectorButton(toggleIcon, onToggle, buttonModifier, containerColor,
                contentColor, composer, 0, 0);
        // Closes the box node. The chart block below becomes the column's next child after the map
        // box.
        composer.endNode();
        // expandedState refers to mapExpanded on both paths above, so the chart hides and shows
        // together with the grid.
        AnimatedVisibilityKt.AnimatedVisibility(columnScope, !(Boolean) expandedState.getValue(), null, null, null, null,
                (Function3) ComposableLambdaKt.rememberComposableLambda(1686526836, true, (Function3) (visibility, section, sectionFlags) -> {
                    SegmentDetailsPiecesKt.SegmentDetailsChart(data, display, onSelectedTripPointId,
                    onChartModeSelected, (Composer) section, 0);
                    return Unit.INSTANCE;
                }, composer, 54), composer, 1572870, 30);
        // Closes the column node opened first. The two endNode calls must pair with the two
        // startReusableNode calls in nesting order.
        composer.endNode();
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, flags) -> {
                SegmentDetailsContent(data, onChartModeSelected,
                    onSelectedTripPointId, onGoToPremium, display, resolvedModifier, restartComposer, $changed | 1, $default);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Bits of $default mark defaulted parameters: 1 for onBack, 2 for onGoToPremium, 4 for
     * modifier and 8 for model. dirty gathers three change bits per parameter, either kept from
     * $changed when the caller set them or computed here.
     */
    public static final void SegmentDetailsRoute(Function0 onBack, Function0 onGoToPremium, Modifier modifier,
            SegmentsViewModel model, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        Composer composer = $composer.startRestartGroup(-315393558);
        int dirty;
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            // When the caller left onBack's flags unset, changedInstance decides them: 4 if the
            // lambda instance differs from last time, 2 if it is the same.
            dirty = (composer.changedInstance(onBack) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty |= composer.changedInstance(onGoToPremium) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if (($changed & 0x380) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int modelDefault = $default & 8;
        int dirtyWithModel = modelDefault != 0 ? dirty | 0x400 : dirty;
        SegmentsViewModel resolvedModel;
        // The body is skipped only when the model is defaulted, the masked dirty bits equal 1170
        // and the composer permits skipping; resolvedModel is then just the model argument.
        if (modelDefault == 8 && (dirtyWithModel & 0x16db) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedModel = model;
        } else {
            composer.startDefaults();
            // A restart from updateScope sets bit 1 of $changed. Unless the defaults were
            // invalidated, they are not recomputed and the model argument is used as it is.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (modelDefault != 0) {
                    dirtyWithModel &= ~0x1c00;
                }
                resolvedModel = model;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                }
                // With no model given, one is fetched through Hilt from the current
                // ViewModelStoreOwner, and the model's 0x1c00 flag bits are cleared afterwards.
                // Without an owner in scope, an IllegalStateException is thrown.
                if (modelDefault != 0) {
                    composer.startReplaceableGroup(1890788296);
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString());
                    }
                    ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 8);
                    composer.startReplaceableGroup(1729797275);
                    // Creation extras come from the owner when it supplies default ones, else the
                    // empty set is used.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    resolvedModel = (SegmentsViewModel) ViewModelKt.viewModel(SegmentsViewModel.class, owner, null, factory, extras,
                            composer, 36936, 0);
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    dirtyWithModel &= ~0x1c00;
                } else {
                    resolvedModel = model;
                }
            }
            composer.endDefaults();
            // The UI state flow is collected with the lifecycle and its current value is read
            // here, so each emission recomposes this route and passes the new state on.
            Object state = FlowExtKt.collectAsStateWithLifecycle(resolvedModel.getUiState(), (LifecycleOwner) null, null, null, composer, 8, 7).getValue();
            SegmentsViewModel selectionModel = resolvedModel;
            // These callbacks are built afresh on each composition and forward to the view model;
            // the trip point id is cast to Long.
            Function1 chartModeSelected = mode -> { selectionModel.chartModeSelected((ChartMode) mode); return Unit.INSTANCE; };
            Function1 tripPointSelected = id -> { selectionModel.tripPointIdSelected((Long) id); return Unit.INSTANCE; };
            composer.startReplaceGroup(-561232461);
            // onGoToPremium's flags sit in bits 0x70, and 32 means it changed: a new lambda
            // instance makes changedInstance true, so dirty gets 32. The wrapper is rebuilt then
            // or on first composition; otherwise the remembered one is reused.
            boolean premiumChanged = (dirtyWithModel & 0x70) == 32;
            Object premiumValue = composer.rememberedValue();
            if (premiumChanged || premiumValue == Composer.Companion.getEmpty()) {
                premiumValue = (Function0) () -> onGoToPremium.invoke();
                composer.updateRememberedValue(premiumValue);
            }
            Function0 goToPremium = (Function0) premiumValue;
            composer.endReplaceGroup();
            // The shifts move flags into SegmentDetailsScreen's slots. onBack's 0xe bits shift by
            // 15 to 0x70000, the sixth slot, and modifier's 0x380 bits shift by 12 to 0x380000,
            // the seventh slot.
            SegmentDetailsScreen(state, chartModeSelected, tripPointSelected, goToPremium, resolvedModel.getDisplay(), onBack,
                    resolvedModifier, composer,
                    dirtyWithModel << 15 & 0x70000 | 0x8000 | dirtyWithModel << 12 & 0x380000, 0);
            // Lifecycle events other than ON_RESUME return without tracking.
            ScreenEffects.register((owner, event) -> {
                // Logs the screen view on every resume, as the other detail screens do.
                if (event == Lifecycle.Event.ON_RESUME) {
                    AnalyticsTracker.INSTANCE.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Screen_ActivityDetailsSegmentDetails");
                }
                return Unit.INSTANCE;
            }, composer, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved modifier and model. A restart whose
            // defaults are still valid therefore reuses the Hilt-created model instead of fetching
            // it again, while $default is passed unchanged.
            Modifier restartModifier = resolvedModifier;
            SegmentsViewModel restartModel = resolvedModel;
            scope.updateScope((restartComposer, flags) -> {
                SegmentDetailsRoute(onBack, onGoToPremium, restartModifier,
                    restartModel, restartComposer, $changed | 1, $default);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Puts SegmentDetailsTopBar, given state and onBack, in the scaffold's second argument, and
     * SegmentDetailsBody in the content lambda, which also receives the scaffold's PaddingValues.
     * Bit 0x40 of $default marks modifier, the seventh parameter, as defaulted. The resolved
     * modifier goes to the body, not to the scaffold, whose first argument is null.
     */
    public static final void SegmentDetailsScreen(Object state, Function1 onChartModeSelected,
            Function1 onSelectedTripPointId, Function0 onGoToPremium, Display2 display, Function0 onBack,
            Modifier modifier, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChartModeSelected, "onChartModeSelected");
        Intrinsics.checkNotNullParameter(onSelectedTripPointId, "onSelectedTripPointId");
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer composer = $composer.startRestartGroup(-928673725);
        Modifier resolvedModifier;
        if (($default & 0x40) != 0) {
            resolvedModifier = Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        Modifier contentModifier = resolvedModifier;
        Scaffolds.scaffold(null, (Function2) ComposableLambdaKt.rememberComposableLambda(1482146567, true, (Function2) (bar, barFlags) -> {
                    SegmentDetailsPiecesKt.SegmentDetailsTopBar(state, onBack, (Composer) bar, 0);
                    return Unit.INSTANCE;
                }, composer, 54),
                null, null, null, 0, 0L, 0L, null,
                (Function3) ComposableLambdaKt.rememberComposableLambda(-838833070, true, (Function3) (padding, body, bodyFlags) -> {
                    SegmentDetailsPiecesKt.SegmentDetailsBody(contentModifier, state, onChartModeSelected,
                    onSelectedTripPointId, onGoToPremium, display, (androidx.compose.foundation.layout.PaddingValues) padding, (Composer) body, 0);
                    return Unit.INSTANCE;
                }, composer, 54), composer, 805306416, 509);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, flags) -> {
                SegmentDetailsScreen(state, onChartModeSelected,
                    onSelectedTripPointId, onGoToPremium, display, onBack, contentModifier, restartComposer, $changed | 1, $default);
                return Unit.INSTANCE;
            });
        }
    }
}
