package com.quanoria.android.apps.activitydetailssegmentdetails;

import a2.p_2;

import items.ActivityData;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.material3.f_2;
import androidx.compose.material3.g0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.d_2;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.quanoria.android.apps.map.MapComposeKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.projectoutdoor.coreui.extension.ComposeExtensionsKt;

import e2.a1;
import e2.g1_2;
import e2.i2_2;

import app.config.b_2;

import i1.k_2;
import i1.l_2;

import icons.AppIcons;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import l3.c0_2;

import qh.b0_2;

import app.trip.MapRouteData;

import segment.SegmentDetailsData;

import state.SegmentDetailsUiState;

import units.format.Display2;

import w2.u_2;

public abstract class SegmentDetailsScreenKt {
    /**
     * Lays out the stats as a two-column grid, one cell per ActivityData entry; an empty list
     * gives an empty grid. Bit 2 of $default means the caller omitted modifier.
     */
    public static final void SegmentData(List data, Modifier modifier, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(data, "data");
        d_2 composer = (d_2) $composer;
        composer.X(940855747);
        if (($default & 2) != 0) {
            modifier = Modifier.Companion;
        }
        composer.V(272003554);
        Iterable iterable = data;
        // The size hint is the list size for a Collection, otherwise 10.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ActivityData stat : (Iterable<ActivityData>) iterable) {
            items.add(b0_2.H(2034185338, new SegmentDetailsScreenKt$SegmentData$1$1(stat), composer));
        }
        composer.r(false);
        // modifier's changed bits move from 0x70 (second parameter here) to 0x380, the slot of
        // VerticalGrid's third argument.
        ComponentsKt.VerticalGrid(items, 2, modifier, composer, $changed << 3 & 0x380 | 0x38, 0);
        g1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SegmentDetailsScreenKt$SegmentData$2(data, modifier, $changed, $default);
        }
    }

    public static final void SegmentDetailsContent(SegmentDetailsData data, Function1 onChartModeSelected,
            Function1 onSelectedTripPointId, Function0 onGoToPremium, Display2 display, Modifier modifier,
            Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onChartModeSelected, "onChartModeSelected");
        Intrinsics.checkNotNullParameter(onSelectedTripPointId, "onSelectedTripPointId");
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        Intrinsics.checkNotNullParameter(display, "display");
        d_2 composer = (d_2) $composer;
        composer.X(1862693551);
        Modifier.Companion companion = Modifier.Companion;
        Modifier resolvedModifier;
        if (($default & 0x20) != 0) {
            resolvedModifier = companion;
        } else {
            resolvedModifier = modifier;
        }
        // When the slot read returns the empty marker, a state starting at false is created and
        // stored; otherwise the stored one is reused.
        composer.V(1142522064);
        Object expandedValue = composer.K();
        nk.e_2 empty = b9.a_2.c;
        if (expandedValue == empty) {
            expandedValue = up.a_2.L(Boolean.FALSE);
            composer.f0(expandedValue);
        }
        // True while the map is shown expanded and the surrounding sections are hidden
        MutableState mapExpanded = (MutableState) expandedValue;
        composer.r(false);
        Modifier columnModifier = q_2.d(resolvedModifier);
        h_2 columnPolicy = k_2.a(androidx.compose.foundation.layout.a_2.c, b_2.X, composer, 0);
        int columnKeyHash = composer.P;
        a1 columnLocals = composer.n();
        Modifier columnMaterialized = androidx.compose.ui.b_2.e(composer, columnModifier);
        Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
        // Precondition for both nodes below: the composer's applier must be an e2.d_2, else this
        // throws.
        boolean validApplier = composer.a instanceof e2.d_2;
        if (!validApplier) {
            h0.e_2.v();
            throw null;
        }
        composer.Z();
        if (composer.O) {
            composer.m(nodeFactory);
        } else {
            composer.i0();
        }
        Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
        // The box below repeats this sequence: measure policy, locals, key hash, then the
        // materialized modifier.
        k0.g_2.M(composer, columnPolicy, setMeasurePolicy);
        Function2 setLocals = androidx.compose.ui.node.d_2.e;
        k0.g_2.M(composer, columnLocals, setLocals);
        Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
        // The key hash is written only while inserting or when the stored value differs.
        if (composer.O || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
            p_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        Function2 setModifier = androidx.compose.ui.node.d_2.c;
        k0.g_2.M(composer, columnMaterialized, setModifier);
        i1.m_2 columnScope = i1.m_2.a;
        // The top section shows only while the map is collapsed; the lower section below uses the
        // same negated flag.
        androidx.compose.animation.a_2.d(columnScope, !(Boolean) mapExpanded.getValue(), null, null, null, null,
                b0_2.H(2128261245, new SegmentDetailsScreenKt$SegmentDetailsContent$1$1(data), composer), composer,
                1572870, 30);
        Modifier boxModifier = androidx.compose.ui.draw.c_2.c(l_2.a(columnScope, companion, 1.0F));
        c0_2 boxPolicy = androidx.compose.foundation.layout.e_2.e(b_2.h, false);
        int boxKeyHash = composer.P;
        a1 boxLocals = composer.n();
        Modifier boxMaterialized = androidx.compose.ui.b_2.e(composer, boxModifier);
        if (!validApplier) {
            h0.e_2.v();
            throw null;
        }
        composer.Z();
        if (composer.O) {
            composer.m(nodeFactory);
        } else {
            composer.i0();
        }
        k0.g_2.M(composer, boxPolicy, setMeasurePolicy);
        k0.g_2.M(composer, boxLocals, setLocals);
        if (composer.O || !Intrinsics.areEqual(composer.K(), boxKeyHash)) {
            p_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        k0.g_2.M(composer, boxMaterialized, setModifier);
        androidx.compose.foundation.layout.g_2 boxScope = androidx.compose.foundation.layout.g_2.a;
        Pair segmentRange = data.segmentRange;
        MapRouteData routeData = data.routeData;
        // onGoToPremium is the fourth parameter both here and in MapScreen, so its 0x1c00 bits
        // pass through unshifted.
        MapComposeKt.MapScreen(androidx.compose.ui.draw.c_2.c(companion), false, false, onGoToPremium, false, null,
                null, routeData, segmentRange, false, null, null, null, null, false, null, null, composer,
                $changed & 0x1c00 | 0x10001b6, 0, 130672);
        FillElement fillMaxSize = q_2.c;
        composer.V(201403079);
        Object interactionValue = composer.K();
        h1.k_2 interactionSource = (h1.k_2) (interactionValue == empty
                ? com.google.android.material.datepicker.d_2.e(composer) : interactionValue);
        composer.r(false);
        // Full-size clickable layer drawn above the map
        androidx.compose.foundation.layout.e_2.a(androidx.compose.foundation.c_2.j(fillMaxSize, interactionSource, null,
                false, null, SegmentDetailsScreenKt$SegmentDetailsContent$1$2$2.INSTANCE, 28), composer, 0);
        // The icon reflects the current flag: exit icon while expanded.
        c3.d_2 toggleIcon = ((Boolean) mapExpanded.getValue()).booleanValue() ? AppIcons.FullscreenExit
                : AppIcons.Fullscreen;
        i2_2 localColorScheme = f_2.a;
        long containerColor = ((a2.k_2) composer.l(localColorScheme)).o;
        long contentColor = ((a2.k_2) composer.l(localColorScheme)).n;
        Modifier buttonModifier = q_2.n(androidx.compose.foundation.layout.b_2.n(boxScope.a(companion, b_2.H), 24), 52);
        composer.V(201410976);
        Object toggleValue = composer.K();
        MutableState expandedState;
        // The toggle is built once around mapExpanded and then reused, so it keeps flipping the
        // same state object.
        if (toggleValue == empty) {
            toggleValue = new SegmentDetailsScreenKt$SegmentDetailsContent$1$2$3$1(expandedState = mapExpanded);
            composer.f0(toggleValue);
        } else {
            expandedState = mapExpanded;
        }
        Function0 onToggle = (Function0) toggleValue;
        composer.r(false);
        ComponentsKt.IconButton(toggleIcon, onToggle, buttonModifier, true, new u_2(containerColor),
                new u_2(contentColor), composer, 3120, 0);
        // Closes the box. The lower section must be emitted after this so it lands in the column,
        // not over the map.
        composer.r(true);
        androidx.compose.animation.a_2.d(columnScope, !(Boolean) expandedState.getValue(), null, null, null, null,
                b0_2.H(1686526836,
                new SegmentDetailsScreenKt$SegmentDetailsContent$1$3(data, display, onSelectedTripPointId,
                onChartModeSelected), composer), composer, 1572870, 30);
        // Closes the column opened above.
        composer.r(true);
        // The restart lambda re-runs this function with the resolved modifier and the original
        // flags.
        g1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SegmentDetailsScreenKt$SegmentDetailsContent$2(data, onChartModeSelected,
                    onSelectedTripPointId, onGoToPremium, display, resolvedModifier, $changed, $default);
        }
    }

    /**
     * Route entry: resolves the view model when omitted, reads its UI state and wires callbacks
     * into SegmentDetailsScreen.
     */
    public static final void SegmentDetailsRoute(Function0 onBack, Function0 onGoToPremium, Modifier modifier,
            SegmentsViewModel model, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        d_2 composer = (d_2) $composer;
        composer.X(-315393558);
        int dirty;
        // Each parameter owns a 3-bit group in dirty: 0xe onBack, 0x70 onGoToPremium, 0x380
        // modifier, 0x1c00 model. 4 or 32 or 256 means changed, 2 or 16 or 128 means same.
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            dirty = (composer.i(onBack) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty |= composer.i(onGoToPremium) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if (($changed & 0x380) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.g(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int modelDefault = $default & 8;
        int dirtyWithModel = modelDefault != 0 ? dirty | 0x400 : dirty;
        SegmentsViewModel resolvedModel;
        // Skips only when model is defaulted and every group reads "same": 2 + 16 + 128 + 0x400
        // (1024) = 1170, with bit 0 clear.
        if (modelDefault == 8 && (dirtyWithModel & 0x16db) == 1170 && composer.A()) {
            composer.P();
            resolvedModel = model;
        } else {
            composer.R();
            // Here the given modifier and model are kept; a defaulted model's group is cleared.
            if (($changed & 1) != 0 && !composer.z()) {
                composer.P();
                if (modelDefault != 0) {
                    dirtyWithModel &= ~0x1c00;
                }
                resolvedModel = model;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                }
                if (modelDefault != 0) {
                    composer.W(1890788296);
                    ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.a_2.a(composer);
                    // Must be composed under a ViewModelStoreOwner or this throws.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString());
                    }
                    km.f_2 factory = b0_2.s(owner, composer);
                    composer.W(1729797275);
                    // Owners without default creation extras get the empty extras.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    resolvedModel = (SegmentsViewModel) q.c_2.e(SegmentsViewModel.class, owner, factory, extras,
                            composer, false, false);
                    // The resolved model did not come from the caller, so its change bits are
                    // dropped.
                    dirtyWithModel &= ~0x1c00;
                } else {
                    resolvedModel = model;
                }
            }
            composer.s();
            SegmentDetailsUiState state = (SegmentDetailsUiState) androidx.lifecycle.compose.a_2
                    .b(resolvedModel.uiState, composer).getValue();
            // These forward chart-mode and trip-point selections to the resolved model.
            SegmentDetailsScreenKt$SegmentDetailsRoute$1 chartModeSelected = new SegmentDetailsScreenKt$SegmentDetailsRoute$1(resolvedModel);
            SegmentDetailsScreenKt$SegmentDetailsRoute$2 tripPointSelected = new SegmentDetailsScreenKt$SegmentDetailsRoute$2(resolvedModel);
            composer.V(-561232461);
            // A fresh premium callback is built only when onGoToPremium reported changed (32) or
            // nothing is stored yet.
            boolean premiumChanged = (dirtyWithModel & 0x70) == 32;
            Object premiumValue = composer.K();
            if (premiumChanged || premiumValue == b9.a_2.c) {
                premiumValue = new SegmentDetailsScreenKt$SegmentDetailsRoute$3$1(onGoToPremium);
                composer.f0(premiumValue);
            }
            Function0 goToPremium = (Function0) premiumValue;
            composer.r(false);
            SegmentDetailsScreen(state, chartModeSelected, tripPointSelected, goToPremium, resolvedModel.display, onBack,
                    resolvedModifier, composer,
                    dirtyWithModel << 15 & 0x70000 | 0x8000 | dirtyWithModel << 12 & 0x380000, 0);
            ComposeExtensionsKt.ScreenEffect(SegmentDetailsScreenKt$SegmentDetailsRoute$4.INSTANCE, composer, 6);
        }
        g1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SegmentDetailsScreenKt$SegmentDetailsRoute$5(onBack, onGoToPremium, resolvedModifier,
                    resolvedModel, $changed, $default);
        }
    }

    public static final void SegmentDetailsScreen(SegmentDetailsUiState state, Function1 onChartModeSelected,
            Function1 onSelectedTripPointId, Function0 onGoToPremium, Display2 display, Function0 onBack,
            Modifier modifier, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChartModeSelected, "onChartModeSelected");
        Intrinsics.checkNotNullParameter(onSelectedTripPointId, "onSelectedTripPointId");
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        d_2 composer = (d_2) $composer;
        composer.X(-928673725);
        Modifier resolvedModifier;
        // Bit 0x40 of $default is the seventh parameter, modifier.
        if (($default & 0x40) != 0) {
            resolvedModifier = Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        // The top bar gets the state and onBack; the body gets the resolved modifier, the state
        // and the remaining callbacks.
        g0_2.a(null, b0_2.H(1482146567, new SegmentDetailsScreenKt$SegmentDetailsScreen$1(state, onBack), composer),
                null, null, null, 0, 0L, 0L, null,
                b0_2.H(-838833070,
                new SegmentDetailsScreenKt$SegmentDetailsScreen$2(resolvedModifier, state, onChartModeSelected,
                onSelectedTripPointId, onGoToPremium, display), composer), composer, 805306416, 509);
        g1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SegmentDetailsScreenKt$SegmentDetailsScreen$3(state, onChartModeSelected,
                    onSelectedTripPointId, onGoToPremium, display, onBack, resolvedModifier, $changed, $default);
        }
    }
}
