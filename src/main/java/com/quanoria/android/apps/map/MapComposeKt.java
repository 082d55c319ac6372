package com.quanoria.android.apps.map;

import a2.HashCombiner;

import a6.CreationExtras;
import a6.EmptyCreationExtras;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.j1_2;

import b3.ImagePainter;

import app.profile.ProfileFetcher;

import c3.AccessibilityNodeCache;

import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode;
import com.quanoria.android.apps.uitrip.TripComposablesKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.google.android.gms.internal.play_billing.t_2;
import com.evritec.osmandcompose.CameraState;

import e2.Applier;
import e2.Composer;
import e2.CompositionLocalMap;
import e2.MutableState;
import e2.RecomposeScope;
import e2.State;

import g9.ContentScales;

import app.icon.FilledIcons;

import kotlin.jvm.internal.Intrinsics;

import h0.ComposeErrors;

import h1.InteractionSource;

import app.config.Alignments;

import app.theme.AppColors;

import hm.MapProperties;
import hm.OverlayManager;

import i1.BoxContentScope;
import i1.HorizontalArrangement;
import i1.Logger2;

import ic.Downloading;
import ic.Finalizing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.async.NodeUpdater;

import km.ViewModelFactory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import l3.MeasurePolicy;

import n2.StateSaver;

import n3.UiNode;

import ne.GeoBounds;

import nk.EmptyMarker;

import app.trip.MapRouteData;

import org.osmdroid.util.BoundingBox;

import p2.Alignment;
import p2.Modifier;
import p2.ModifierCompanion;
import p2.VerticalAlignment;

import q.Formatter;

import q7.ContentScale;

import qh.LayoutUtils;

import up.DispatcherProvider;

import w2.ColorValues;

import map.MapData;
import map.PhotoMarker;

import app.trips.CoroutineBuilders;

import xj.SourceValues;

/**
 * Composables for the map screen: the OSM map, the annotation with its dialog, and the download
 * button with its progress dialog.
 */
public abstract class MapComposeKt {

    /**
     * Shows a modal with the download progress while visible, wiring onDismiss and onCancel into
     * its content. Progress is passed unchanged, and MapDownloadItem supplies values up to 1.0.
     */
    public static final void DownloadDialog(boolean visible, float progress, Function0 onDismiss, Function0 onCancel,
            Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        androidx.compose.runtime.d_2 composerImpl = (androidx.compose.runtime.d_2) composer;
        composerImpl.X(1969511929);
        // Each parameter has a 3-bit slot: bits 1-3 (mask 14) for visible, 4-6 (112) for progress,
        // 7-9 (896) for onDismiss and 10-12 (7168) for onCancel. A slot the caller already filled
        // is kept. Otherwise it gets 4 when the call returns true and 2 when it returns false.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.h(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.d(progress) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.i(onDismiss) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.i(onCancel) ? 2048 : 1024;
        }
        // Skip only when no argument changed and the composer allows skipping.
        if ((dirty & 5851) != 1170 || !composerImpl.A()) {
            // When hidden, nothing is emitted and the method returns early. Before returning it
            // still sets the update block with the same arguments and the original changed value.
            if (!visible) {
                RecomposeScope scope = composerImpl.t();
                if (scope != null) {
                    scope.updateBlock = new MapDownloadItemKt$DownloadDialog$1(visible, progress, onDismiss, onCancel,
                            changed);
                    return;
                }
                return;
            }
            androidx.compose.material3.c_2.a(MapDownloadItemKt$DownloadDialog$2.INSTANCE,
                    LayoutUtils.composableLambda(278748337,
                            new MapDownloadItemKt$DownloadDialog$3(progress, onDismiss, onCancel), composerImpl),
                    null, null, null, MapDownloadItemLambdas.lambda3,
                    LayoutUtils.composableLambda(-1617369140, new MapDownloadItemKt$DownloadDialog$4(progress),
                            composerImpl),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1769526, 0, 16284);
        } else {
            composerImpl.P();
        }
        RecomposeScope scope2 = composerImpl.t();
        if (scope2 != null) {
            scope2.updateBlock = new MapDownloadItemKt$DownloadDialog$5(visible, progress, onDismiss, onCancel, changed);
        }
    }

    /**
     * Renders the OSM map with markers and a full-screen photo view. Default bits follow parameter
     * index: modifier is parameter 4 (bit 16), box is 5 (32), showMarkers is 6 (64) and darkTheme
     * is 7 (128).
     */
    public static final void OSMMap(CameraState cameraState, MapData data, String sourceUrl, Function0 onMapMove,
            Modifier modifier, BoundingBox box, boolean showMarkers, boolean darkTheme, Composer composer, int changed,
            int defaults) {
        Intrinsics.checkNotNullParameter(cameraState, "cameraState");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(sourceUrl, "sourceUrl");
        Intrinsics.checkNotNullParameter(onMapMove, "onMapMove");
        androidx.compose.runtime.d_2 composerImpl = (androidx.compose.runtime.d_2) composer;
        composerImpl.X(-230252091);
        Modifier resolvedModifier;
        if ((defaults & 16) != 0) {
            resolvedModifier = ModifierCompanion.INSTANCE;
        } else {
            resolvedModifier = modifier;
        }
        BoundingBox resolvedBox;
        if ((defaults & 32) != 0) {
            resolvedBox = null;
        } else {
            resolvedBox = box;
        }
        if ((defaults & 64) != 0) {
            showMarkers = false;
        }
        int dirty;
        if ((defaults & 128) != 0) {
            darkTheme = androidx.compose.foundation.c_2.n(composerImpl);
            // darkTheme is parameter 7, with slot bits 22-24 (0x1C00000). Those bits are cleared
            // because the value was just computed here, and the caller's slot no longer describes
            // it.
            dirty = changed & 0xfe3fffff;
        } else {
            dirty = changed;
        }
        Context context = (Context) composerImpl.l(AndroidCompositionLocals_androidKt.b);
        composerImpl.V(-1057683249);
        Object remembered = composerImpl.K();
        EmptyMarker empty = ProfileFetcher.scheduler;
        if (remembered == empty) {
            remembered = DispatcherProvider.mutableStateOf(Boolean.FALSE);
            composerImpl.f0(remembered);
        }
        MutableState mutableState = (MutableState) remembered;
        Object remembered2 = Formatter.switchGroup(composerImpl, false, -1057680475);
        if (remembered2 == empty) {
            // The state is created only on the empty-marker path, so it holds SourceValues built
            // from the sourceUrl of that pass. A different sourceUrl on a later pass does not
            // replace it in this method.
            remembered2 = DispatcherProvider.mutableStateOf(SourceValues.from(sourceUrl));
            composerImpl.f0(remembered2);
        }
        MutableState mutableState2 = (MutableState) remembered2;
        composerImpl.r(false);
        OverlayManager overlayManager = CoroutineBuilders.rememberOverlayManager(composerImpl);
        composerImpl.V(-1057675559);
        Object remembered3 = composerImpl.K();
        if (remembered3 == empty) {
            remembered3 = DispatcherProvider.mutableStateOf(new MapProperties());
            composerImpl.f0(remembered3);
        }
        MutableState mutableState3 = (MutableState) remembered3;
        Object remembered4 = Formatter.switchGroup(composerImpl, false, -1057672562);
        if (remembered4 == empty) {
            remembered4 = DispatcherProvider.mutableStateOf(null);
            composerImpl.f0(remembered4);
        }
        MutableState mutableState4 = (MutableState) remembered4;
        Object remembered5 = Formatter.switchGroup(composerImpl, false, -1057670405);
        if (remembered5 == empty) {
            remembered5 = new OSMMapKt$OSMMap$1$1(mutableState3, mutableState2);
            composerImpl.f0(remembered5);
        }
        Function0 sideEffect = (Function0) remembered5;
        composerImpl.r(false);
        t_2.f(sideEffect, composerImpl);
        t_2.e(resolvedBox, new OSMMapKt$OSMMap$2(resolvedBox, cameraState, null), composerImpl);
        t_2.e(data, new OSMMapKt$OSMMap$3(data, cameraState, mutableState, null), composerImpl);
        MapProperties mapProperties = (MapProperties) mutableState3.getValue();
        OSMMapKt$OSMMap$4 onFirstLoad = new OSMMapKt$OSMMap$4(resolvedBox, data, cameraState, mutableState);
        OSMMapKt$OSMMap$5 contentLambda;
        androidx.compose.runtime.internal.a_2 content = LayoutUtils.composableLambda(-134129655,
                contentLambda = new OSMMapKt$OSMMap$5(data, resolvedBox, context, mutableState4, showMarkers),
                composerImpl);
        StateSaver cameraSaver = CameraState.f;
        // Slots are moved to the callee's positions. dirty >> 12 & 0xe moves modifier (parameter
        // 4, bits 13-15) to bits 1-3. shiftedDirty & 0x70 moves cameraState from bits 1-3 to 4-6.
        // shiftedDirty & 0xe000 moves onMapMove from bits 10-12 to 13-15. Reordering either
        // parameter list means redoing these shifts.
        int shiftedDirty = dirty << 3;
        com.evritec.osmandcompose.b_2.c(resolvedModifier, cameraState, overlayManager, mapProperties, onMapMove, null,
                null, onFirstLoad, content, composerImpl,
                dirty >> 12 & 0xe | 0x6000000 | 0x40 | shiftedDirty & 0x70 | 0x200 | 0x1000 | shiftedDirty & 0xe000,
                96);
        // mutableState4 starts as null. The full-screen view is shown only while it holds a
        // PhotoMarker, and the same state is handed to both the content lambda and the full-screen
        // lambda.
        PhotoMarker photoMarker = (PhotoMarker) mutableState4.getValue();
        if (photoMarker != null) {
            ComponentsKt.showFullScreen(LayoutUtils.composableLambda(-2016901310,
                    new OSMMapKt$OSMMap$6$1(photoMarker, context, mutableState4), composerImpl), composerImpl, 6);
        }
        RecomposeScope scope = composerImpl.t();
        if (scope != null) {
            // The update block gets the resolved modifier and box but the original changed and
            // defaults.
            scope.updateBlock = new OSMMapKt$OSMMap$7(cameraState, data, sourceUrl, onMapMove, resolvedModifier,
                    resolvedBox, showMarkers, darkTheme, changed, defaults);
        }
    }

    /**
     * Map screen with an optional annotation, click overlay and download button. Bit i of defaults
     * marks parameter i as defaulted, for example routeData (7) is 128, bounds (13) is 8192 and
     * model (16) is 65536. changed covers parameters 0-9 and changed1 covers 10-16.
     */
    public static final void MapScreen(Modifier modifier, boolean active, boolean refresh, Function0 onGoToPremium,
            boolean interactive, Function0 onClick, Function0 onMapMove, MapRouteData routeData, Pair position,
            boolean showDownload, String downloadName, String downloadDescription, Long downloadValue,
            GeoBounds bounds, boolean showMarkers, MapboxAnnotationPlacement placement, MapViewModel model,
            Composer composer, int changed, int changed1, int defaults) {
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        androidx.compose.runtime.d_2 composerImpl = (androidx.compose.runtime.d_2) composer;
        composerImpl.X(-1216641432);
        // A defaulted parameter gets 6 in its slot (shifted to 48, 384, 3072 and so on). Under the
        // skip mask's outer bits that reads the same as 2, so a default counts as unchanged.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.h(active) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.h(refresh) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.i(onGoToPremium) ? 2048 : 1024;
        }
        int interactiveDefault = defaults & 16;
        if (interactiveDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composerImpl.h(interactive) ? 16384 : 8192;
        }
        int onClickDefault = defaults & 32;
        if (onClickDefault != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composerImpl.i(onClick) ? 131072 : 65536;
        }
        int onMapMoveDefault = defaults & 64;
        if (onMapMoveDefault != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= composerImpl.i(onMapMove) ? 1048576 : 524288;
        }
        // routeData only ever gets the default mark, because a passed routeData is not compared in
        // this method. That is why the skip test requires this default.
        int routeDataDefault = defaults & 128;
        if (routeDataDefault != 0) {
            dirty |= 4194304;
        }
        int positionDefault = defaults & 256;
        if (positionDefault != 0) {
            dirty |= 100663296;
        } else if ((changed & 234881024) == 0) {
            dirty |= composerImpl.g(position) ? 67108864 : 33554432;
        }
        int showDownloadDefault = defaults & 512;
        if (showDownloadDefault != 0) {
            dirty |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            dirty |= composerImpl.h(showDownload) ? 536870912 : 268435456;
        }
        int nameDefault = defaults & 1024;
        int dirty1;
        if (nameDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 14) == 0) {
            dirty1 = changed1 | (composerImpl.g(downloadName) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int descriptionDefault = defaults & 2048;
        if (descriptionDefault != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 112) == 0) {
            dirty1 |= composerImpl.g(downloadDescription) ? 32 : 16;
        }
        int valueDefault = defaults & 4096;
        if (valueDefault != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 896) == 0) {
            dirty1 |= composerImpl.g(downloadValue) ? 256 : 128;
        }
        // bounds has the same rule as routeData: 1024 marks slot 3 of dirty1 as unchanged only
        // when it is defaulted.
        int boundsDefault = defaults & 8192;
        if (boundsDefault != 0) {
            dirty1 |= 1024;
        }
        int markersDefault = defaults & 16384;
        if (markersDefault != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 57344) == 0) {
            dirty1 |= composerImpl.h(showMarkers) ? 16384 : 8192;
        }
        int placementDefault = defaults & 32768;
        if (placementDefault != 0) {
            dirty1 |= 196608;
        } else if ((458752 & changed1) == 0) {
            dirty1 |= composerImpl.g(placement) ? 131072 : 65536;
        }
        int modelDefault = defaults & 65536;
        if (modelDefault != 0) {
            dirty1 |= 524288;
        }
        Modifier resolvedModifier;
        Function0 finalOnClick;
        Function0 resolvedOnMapMove;
        MapRouteData resolvedRouteData;
        Pair resolvedPosition;
        String resolvedName;
        String resolvedDescription;
        Long resolvedValue;
        GeoBounds resolvedBounds;
        MapboxAnnotationPlacement resolvedPlacement;
        MapViewModel resolvedModel;
        // Skip only when no argument changed and the composer allows skipping.
        if ((defaults & 0x12080) == 73856 && (0x5b6db6db & dirty) == 306783378 && (0x2db6db & dirty1) == 599186
                && composerImpl.A()) {
            composerImpl.P();
            resolvedModifier = modifier;
            finalOnClick = onClick;
            resolvedOnMapMove = onMapMove;
            resolvedRouteData = routeData;
            resolvedPosition = position;
            resolvedName = downloadName;
            resolvedDescription = downloadDescription;
            resolvedValue = downloadValue;
            resolvedBounds = bounds;
            resolvedPlacement = placement;
            resolvedModel = model;
        } else {
            composerImpl.R();
            Function0 resolvedOnClick;
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.P();
                // When the model was defaulted, its slot in dirty1 (bits 19-21) is cleared even on
                // this path, matching the branch that obtains it.
                dirty1 = modelDefault != 0 ? dirty1 & ~0x380000 : dirty1;
                resolvedModifier = modifier;
                resolvedOnClick = onClick;
                resolvedOnMapMove = onMapMove;
                resolvedRouteData = routeData;
                resolvedPosition = position;
                resolvedName = downloadName;
                resolvedDescription = downloadDescription;
                resolvedValue = downloadValue;
                resolvedBounds = bounds;
                resolvedPlacement = placement;
                resolvedModel = model;
            } else {
                resolvedModifier = modifierDefault != 0 ? ModifierCompanion.INSTANCE : modifier;
                if (interactiveDefault != 0) {
                    interactive = true;
                }
                resolvedOnClick = onClickDefault != 0 ? MapScreenKt$Map$1.INSTANCE : onClick;
                resolvedOnMapMove = onMapMoveDefault != 0 ? MapScreenKt$Map$2.INSTANCE : onMapMove;
                resolvedRouteData = routeDataDefault != 0 ? null : routeData;
                resolvedPosition = positionDefault != 0 ? null : position;
                showDownload = showDownloadDefault != 0 ? false : showDownload;
                resolvedName = nameDefault != 0 ? null : downloadName;
                resolvedDescription = descriptionDefault != 0 ? null : downloadDescription;
                resolvedValue = valueDefault != 0 ? null : downloadValue;
                resolvedBounds = boundsDefault != 0 ? null : bounds;
                if (markersDefault != 0) {
                    showMarkers = false;
                }
                // BOTTOM_START is also the default placement in MapboxAnnotation. Keep the two in
                // step.
                resolvedPlacement = placementDefault != 0 ? MapboxAnnotationPlacement.BOTTOM_START : placement;
                if (modelDefault != 0) {
                    composerImpl.W(1890788296);
                    j1_2 owner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl);
                    // A defaulted model requires a ViewModelStoreOwner. With none available,
                    // composition fails with IllegalStateException.
                    if (owner == null) {
                        throw new IllegalStateException(
                                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    ViewModelFactory factory = LayoutUtils.viewModelFactory(owner, composerImpl);
                    composerImpl.W(1729797275);
                    // Owners of the other type get EmptyCreationExtras instead of their own
                    // defaults.
                    CreationExtras extras = owner instanceof androidx.lifecycle.j_2
                            ? ((androidx.lifecycle.j_2) owner).getDefaultViewModelCreationExtras()
                            : EmptyCreationExtras.INSTANCE;
                    resolvedModel = (MapViewModel) Formatter.viewModel(MapViewModel.class, owner, factory, extras,
                            composerImpl, false, false);
                    dirty1 &= ~0x380000;
                } else {
                    resolvedModel = model;
                }
            }
            composerImpl.s();
            composerImpl.V(-1979962564);
            Object remembered = composerImpl.K();
            EmptyMarker empty = ProfileFetcher.scheduler;
            if (remembered == empty) {
                remembered = DispatcherProvider.mutableStateOf(Boolean.FALSE);
                composerImpl.f0(remembered);
            }
            State readyState = (MutableState) remembered;
            composerImpl.r(false);
            State routeLoaded = androidx.lifecycle.compose.a_2.b(resolvedModel.routeLoadedFlow, composerImpl);
            State downloadMode = androidx.lifecycle.compose.a_2.b(resolvedModel.settingsState, composerImpl);
            t_2.e(active, new MapScreenKt$Map$3(resolvedModel, active, null), composerImpl);
            t_2.e(resolvedPosition, new MapScreenKt$Map$4(resolvedModel, resolvedPosition, null), composerImpl);
            // The refresh flag is boxed so it can serve as the key of the effect below.
            Boolean refreshKey = refresh;
            MapScreenKt$Map$5 refreshEffect = new MapScreenKt$Map$5(resolvedModel, refresh, null);
            int shiftedDirty = dirty >> 6;
            t_2.e(refreshKey, refreshEffect, composerImpl);
            t_2.e(resolvedRouteData, new MapScreenKt$Map$6(resolvedModel, resolvedRouteData, null), composerImpl);
            State mapSource = androidx.lifecycle.compose.a_2.b(resolvedModel.mapSourceState, composerImpl);
            MutableState mapData = androidx.lifecycle.compose.a_2.b(resolvedModel.mapDataState, composerImpl);
            // The map is built only when at least one of the two flags is true and a source URL is
            // present. Otherwise a box filled with baseColor and sized by the given modifier is
            // shown instead.
            if (((Boolean) readyState.getValue() || (Boolean) routeLoaded.getValue()) && mapSource.getValue() != null) {
                composerImpl.V(-1248406460);
                String sourceUrl = (String) mapSource.getValue();
                composerImpl.V(-1979933190);
                if (sourceUrl == null) {
                    finalOnClick = resolvedOnClick;
                } else {
                    composerImpl.V(722324403);
                    boolean mapDataChanged = composerImpl.g(mapData);
                    Object remembered2 = composerImpl.K();
                    if (mapDataChanged || remembered2 == empty) {
                        remembered2 = new MapScreenKt$Map$7$cameraState$1$1(mapData);
                        composerImpl.f0(remembered2);
                    }
                    Function1 cameraInit = (Function1) remembered2;
                    composerImpl.r(false);
                    CameraState cameraState = com.evritec.osmandcompose.b_2.f(cameraInit, composerImpl, 1);
                    int modifierBits = dirty & 14;
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.e_2.e(Alignments.topStart, false);
                    int hash = composerImpl.P;
                    CompositionLocalMap locals = composerImpl.n();
                    Modifier materialized = androidx.compose.ui.b_2.e(composerImpl, resolvedModifier);
                    UiNode.companion.getClass();
                    Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
                    if (!(composerImpl.a instanceof Applier)) {
                        ComposeErrors.invalidApplier();
                        throw null;
                    }
                    composerImpl.Z();
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory);
                    } else {
                        composerImpl.i0();
                    }
                    NodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f);
                    NodeUpdater.set(composerImpl, locals, androidx.compose.ui.node.d_2.e);
                    Function2 hashSetter = androidx.compose.ui.node.d_2.i;
                    // The composite hash is written only while inserting or when the stored value
                    // differs, which avoids an update on every pass.
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), hash)) {
                        HashCombiner.update(hash, composerImpl, hash, hashSetter);
                    }
                    NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
                    androidx.compose.foundation.layout.g_2 boxScope = androidx.compose.foundation.layout.g_2.a;
                    int scopeBits = modifierBits >> 6 & 0x70 | 6;
                    MapData data = (MapData) mapData.getValue();
                    BoundingBox boundingBox;
                    // BoundingBox takes north, east, south, west in that order. Mixing up east and
                    // south here would give a different box.
                    if (resolvedBounds != null) {
                        boundingBox = new BoundingBox(resolvedBounds.north, resolvedBounds.east, resolvedBounds.south,
                                resolvedBounds.west);
                    } else {
                        boundingBox = null;
                    }
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    MapScreenKt$Map$7$1$1 onMove = new MapScreenKt$Map$7$1$1(resolvedOnMapMove, resolvedModel);
                    StateSaver cameraSaver = CameraState.f;
                    // The false passed for darkTheme has no effect, because defaults = 128 makes
                    // OSMMap compute darkTheme itself. dirty1 << 6 & 0x380000 moves showMarkers
                    // from bits 13-15 of dirty1 to bits 19-21, OSMMap's slot for parameter 6.
                    OSMMap(cameraState, data, sourceUrl, onMove, companion, boundingBox, showMarkers, false,
                            composerImpl, dirty1 << 6 & 0x380000 | 0x46048, 128);
                    // dirty1 >> 12 & 0x70 moves placement from bits 16-18 of dirty1 to bits 4-6,
                    // the placement slot of MapboxAnnotation. defaults = 4 leaves the model to be
                    // obtained inside.
                    MapboxAnnotation(boxScope, resolvedPlacement,
                            androidx.compose.foundation.layout.b_2.n(companion, 8), null, composerImpl,
                            scopeBits & 0xe | 0x180 | dirty1 >> 12 & 0x70, 4);
                    composerImpl.V(-733937547);
                    // When not interactive, a transparent full-size layer is placed on top to
                    // catch clicks and send them to onClick.
                    if (!interactive) {
                        FillElement fillElement = q_2.c;
                        composerImpl.V(-733929037);
                        Object remembered3 = composerImpl.K();
                        InteractionSource interactionSource = (InteractionSource) (remembered3 == empty
                                ? com.google.android.material.datepicker.d_2.e(composerImpl) : remembered3);
                        composerImpl.r(false);
                        composerImpl.V(-733926333);
                        // 0x70000 is the slot of onClick (parameter 5). 131072 = 4 << 15 means
                        // onClick was seen as different, so the click lambda is rebuilt even when
                        // one is already stored.
                        int onClickChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
                        Object remembered4 = composerImpl.K();
                        if (onClickChanged == 0 && remembered4 != empty) {
                            finalOnClick = resolvedOnClick;
                        } else {
                            remembered4 = new MapScreenKt$Map$7$1$3$1(finalOnClick = resolvedOnClick);
                            composerImpl.f0(remembered4);
                        }
                        Function0 clickAction = (Function0) remembered4;
                        composerImpl.r(false);
                        androidx.compose.foundation.layout.e_2.a(androidx.compose.foundation.c_2.j(fillElement,
                                interactionSource, null, false, null, clickAction, 28), composerImpl, 0);
                    } else {
                        finalOnClick = resolvedOnClick;
                    }
                    composerImpl.r(false);
                    composerImpl.V(-733920267);
                    if (showDownload) {
                        // The map view may be null. The download item then gets a null box.
                        org.osmdroid.views.d_2 mapView = cameraState.e;
                        // The description is passed as firstText and the name as secondText, and
                        // the slot shifts follow that crossing. onGoToPremium moves from bits
                        // 10-12 to 4-6 (shiftedDirty = dirty >> 6). From dirty1, description moves
                        // from bits 4-6 to 13-15 (<< 9), name from bits 1-3 to 16-18 (<< 15), and
                        // value from bits 7-9 to 19-21 (<< 12). defaults = 128 leaves the model to
                        // be obtained inside.
                        MapDownloadItem(mapView != null ? mapView.getBoundingBox() : null, onGoToPremium,
                                (MapDownloadMode) downloadMode.getValue(),
                                androidx.compose.foundation.layout.b_2.n(boxScope.a(companion, Alignments.topEnd), 24),
                                resolvedDescription, resolvedName, resolvedValue, null, composerImpl,
                                8 | shiftedDirty & 0x70 | dirty1 << 9 & 0xe000 | dirty1 << 15 & 0x70000
                                        | dirty1 << 12 & 0x380000,
                                128);
                    }
                    composerImpl.r(false);
                    composerImpl.r(true);
                }
                composerImpl.r(false);
                if (mapSource.getValue() == null) {
                    androidx.compose.foundation.layout.e_2.a(androidx.compose.foundation.c_2
                            .g(q_2.d(resolvedModifier), ColorValues.baseColor), composerImpl, 0);
                }
                composerImpl.r(false);
            } else {
                finalOnClick = resolvedOnClick;
                composerImpl.V(-1245951570);
                androidx.compose.foundation.layout.e_2.a(androidx.compose.foundation.c_2
                        .g(q_2.d(resolvedModifier), ColorValues.baseColor), composerImpl, 0);
                composerImpl.r(false);
            }
        }
        RecomposeScope scope = composerImpl.t();
        if (scope != null) {
            // The update block receives the resolved values together with the original changed and
            // defaults, so the default bits are read again on the next run.
            scope.updateBlock = new MapScreenKt$Map$8(resolvedModifier, active, refresh, onGoToPremium, interactive,
                    finalOnClick, resolvedOnMapMove, resolvedRouteData, resolvedPosition, showDownload, resolvedName,
                    resolvedDescription, resolvedValue, resolvedBounds, showMarkers, resolvedPlacement, resolvedModel,
                    changed, changed1, defaults);
        }
    }

    /**
     * Attribution row of two icons aligned inside the box. Clicking the row sets dialogVisible so
     * MapboxDialog shows.
     */
    public static final void MapboxAnnotation(BoxContentScope scope, MapboxAnnotationPlacement placement,
            Modifier modifier, MapboxAnnotationViewModel model, Composer composer, int changed, int defaults) {
        int dirty;
        MapboxAnnotationPlacement resolvedPlacement;
        Modifier resolvedModifier;
        MapboxAnnotationViewModel resolvedModel;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        androidx.compose.runtime.d_2 composerImpl = (androidx.compose.runtime.d_2) composer;
        composerImpl.X(117024483);
        if ((defaults & 0x80000000) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.g(scope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int placementDefault = defaults & 1;
        if (placementDefault != 0) {
            dirty |= 48;
            resolvedPlacement = placement;
        } else if ((changed & 112) == 0) {
            resolvedPlacement = placement;
            dirty |= composerImpl.g(placement) ? 32 : 16;
        } else {
            resolvedPlacement = placement;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 384;
            resolvedModifier = modifier;
        } else if ((changed & 896) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int modelDefault = defaults & 4;
        // model gets no comparison, so skipping requires it to be defaulted (bit 4). Its slot is
        // then filled with 1024, which reads as unchanged, before the 5851 mask is matched against
        // 1170.
        if (modelDefault == 4 && ((modelDefault != 0 ? dirty | 1024 : dirty) & 5851) == 1170 && composerImpl.A()) {
            composerImpl.P();
            resolvedModel = model;
        } else {
            composerImpl.R();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            MapboxAnnotationViewModel createdModel;
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.P();
                createdModel = model;
            } else {
                if (placementDefault != 0) {
                    resolvedPlacement = MapboxAnnotationPlacement.BOTTOM_START;
                }
                if (modifierDefault != 0) {
                    resolvedModifier = companion;
                }
                if (modelDefault != 0) {
                    composerImpl.W(1890788296);
                    j1_2 owner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl);
                    if (owner == null) {
                        throw new IllegalStateException(
                                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    ViewModelFactory factory = LayoutUtils.viewModelFactory(owner, composerImpl);
                    composerImpl.W(1729797275);
                    CreationExtras extras = owner instanceof androidx.lifecycle.j_2
                            ? ((androidx.lifecycle.j_2) owner).getDefaultViewModelCreationExtras()
                            : EmptyCreationExtras.INSTANCE;
                    createdModel = (MapboxAnnotationViewModel) Formatter.viewModel(MapboxAnnotationViewModel.class,
                            owner, factory, extras, composerImpl, false, false);
                } else {
                    createdModel = model;
                }
            }
            composerImpl.s();
            composerImpl.V(446971482);
            Object remembered = composerImpl.K();
            EmptyMarker empty = ProfileFetcher.scheduler;
            if (remembered == empty) {
                remembered = DispatcherProvider.mutableStateOf(Boolean.FALSE);
                composerImpl.f0(remembered);
            }
            MutableState dialogVisible = (MutableState) remembered;
            composerImpl.r(false);
            Alignment alignment;
            // Only BOTTOM_START and TOP_END are handled. Any other placement throws
            // NoWhenBranchMatchedException, so a new constant needs its own branch.
            switch (resolvedPlacement) {
                case BOTTOM_START:
                    alignment = Alignments.bottomStart;
                    break;
                case TOP_END:
                    alignment = Alignments.topEnd;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Modifier aligned = scope.align(resolvedModifier, alignment);
            composerImpl.V(446982752);
            Object remembered2 = composerImpl.K();
            if (remembered2 == empty) {
                remembered2 = new MapboxAnnotationKt$MapboxAnnotation$1$1(dialogVisible);
                composerImpl.f0(remembered2);
            }
            Function0 showDialog = (Function0) remembered2;
            composerImpl.r(false);
            Modifier clickable = androidx.compose.foundation.c_2.k(aligned, false, null, showDialog, 7);
            VerticalAlignment verticalAlignment = Alignments.centerVertically;
            HorizontalArrangement arrangement = androidx.compose.foundation.layout.a_2.a;
            androidx.compose.foundation.layout.p_2 rowPolicy = Logger2.measurePolicy(
                    androidx.compose.foundation.layout.a_2.g(4), verticalAlignment, composerImpl, 54);
            int hash = composerImpl.P;
            CompositionLocalMap locals = composerImpl.n();
            Modifier materialized = androidx.compose.ui.b_2.e(composerImpl, clickable);
            UiNode.companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
            if (!(composerImpl.a instanceof Applier)) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.i0();
            }
            NodeUpdater.set(composerImpl, rowPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(composerImpl, locals, androidx.compose.ui.node.d_2.e);
            Function2 hashSetter = androidx.compose.ui.node.d_2.i;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), hash)) {
                HashCombiner.update(hash, composerImpl, hash, hashSetter);
            }
            NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
            ImagePainter logoPainter = CoroutineBuilders.painterResource(R.drawable.mapbox_logo, composerImpl);
            ContentScale contentScale = ContentScales.defaultScale;
            // Both icons share this size so the row stays even.
            float iconSize = 20;
            androidx.compose.foundation.c_2.c(logoPainter, null, q_2.g(companion, iconSize), null, contentScale, 0.0F,
                    null, composerImpl, 25016, 104);
            androidx.compose.foundation.c_2.c(CoroutineBuilders.painterResource(R.drawable.mapbox_info, composerImpl),
                    null, q_2.g(companion, iconSize), null, contentScale, 0.0F, null, composerImpl, 25016, 104);
            composerImpl.r(true);
            boolean visible = (Boolean) dialogVisible.getValue();
            MutableState dialogState;
            MapboxAnnotationKt$MapboxAnnotation$3 onOpenUrl = new MapboxAnnotationKt$MapboxAnnotation$3(
                    resolvedModel = createdModel, dialogState = dialogVisible);
            composerImpl.V(447010041);
            Object remembered3 = composerImpl.K();
            if (remembered3 == empty) {
                remembered3 = new MapboxAnnotationKt$MapboxAnnotation$4$1(dialogState);
                composerImpl.f0(remembered3);
            }
            Function0 onDismiss = (Function0) remembered3;
            composerImpl.r(false);
            MapboxDialog(visible, onOpenUrl, onDismiss, composerImpl, 384);
        }
        RecomposeScope recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new MapboxAnnotationKt$MapboxAnnotation$5(scope, resolvedPlacement,
                    resolvedModifier, resolvedModel, changed, defaults);
        }
    }

    /**
     * Attribution dialog that is shown only while visible. Its content can open a link through
     * onOpenUrl.
     */
    public static final void MapboxDialog(boolean visible, Function1 onOpenUrl, Function0 onDismiss, Composer composer,
            int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(onOpenUrl, "onOpenUrl");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        androidx.compose.runtime.d_2 composerImpl = (androidx.compose.runtime.d_2) composer;
        composerImpl.X(-498993576);
        if ((changed & 14) == 0) {
            dirty = (composerImpl.h(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.i(onOpenUrl) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.i(onDismiss) ? 256 : 128;
        }
        // 731 = 1 + 2 + 8 + 16 + 64 + 128 + 512 covers bit 0 and the three slots. 146 = 2 + 16 +
        // 128 requires each slot to hold 2.
        if ((dirty & 731) != 146 || !composerImpl.A()) {
            // Same early return as DownloadDialog when hidden, with the update block set first.
            if (!visible) {
                RecomposeScope scope = composerImpl.t();
                if (scope != null) {
                    scope.updateBlock = new MapboxAnnotationKt$MapboxDialog$1(visible, onOpenUrl, onDismiss, changed);
                    return;
                }
                return;
            }
            composerImpl.V(-24467034);
            // (dirty & 896) == 256 means the onDismiss slot holds 4, so the stored dismiss lambda
            // is replaced instead of reused.
            boolean dismissChanged = (dirty & 896) == 256;
            Object remembered = composerImpl.K();
            if (dismissChanged || remembered == ProfileFetcher.scheduler) {
                remembered = new MapboxAnnotationKt$MapboxDialog$2$1(onDismiss);
                composerImpl.f0(remembered);
            }
            composerImpl.r(false);
            androidx.compose.material3.c_2.a((Function0) remembered,
                    LayoutUtils.composableLambda(1820956320, new MapboxAnnotationKt$MapboxDialog$3(onDismiss),
                            composerImpl),
                    null, null, null, MapboxAnnotationLambdas.lambda2,
                    LayoutUtils.composableLambda(-1412791323, new MapboxAnnotationKt$MapboxDialog$4(onOpenUrl),
                            composerImpl),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1769520, 0, 16284);
        } else {
            composerImpl.P();
        }
        RecomposeScope scope2 = composerImpl.t();
        if (scope2 != null) {
            scope2.updateBlock = new MapboxAnnotationKt$MapboxDialog$5(visible, onOpenUrl, onDismiss, changed);
        }
    }

    /**
     * Round download button plus three dialogs: progress, feature locked and cellular not allowed.
     * The two boolean states start false and are handed to the click handler.
     */
    public static final void MapDownloadItem(BoundingBox box, Function0 onGoToPremium, MapDownloadMode mapDownloadMode,
            Modifier modifier, String firstText, String secondText, Long value, MapDownloadItemViewModel model,
            Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        Intrinsics.checkNotNullParameter(mapDownloadMode, "mapDownloadMode");
        androidx.compose.runtime.d_2 composerImpl = (androidx.compose.runtime.d_2) composer;
        composerImpl.X(305091930);
        Modifier resolvedModifier;
        if ((defaults & 8) != 0) {
            resolvedModifier = ModifierCompanion.INSTANCE;
        } else {
            resolvedModifier = modifier;
        }
        String resolvedFirstText;
        if ((defaults & 16) != 0) {
            resolvedFirstText = null;
        } else {
            resolvedFirstText = firstText;
        }
        String resolvedSecondText;
        if ((defaults & 32) != 0) {
            resolvedSecondText = null;
        } else {
            resolvedSecondText = secondText;
        }
        Long resolvedValue;
        if ((defaults & 64) != 0) {
            resolvedValue = null;
        } else {
            resolvedValue = value;
        }
        MapDownloadItemViewModel resolvedModel;
        int dirty;
        if ((defaults & 128) != 0) {
            composerImpl.W(1890788296);
            j1_2 owner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl);
            if (owner == null) {
                throw new IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            ViewModelFactory factory = LayoutUtils.viewModelFactory(owner, composerImpl);
            composerImpl.W(1729797275);
            CreationExtras extras = owner instanceof androidx.lifecycle.j_2
                    ? ((androidx.lifecycle.j_2) owner).getDefaultViewModelCreationExtras()
                    : EmptyCreationExtras.INSTANCE;
            resolvedModel = (MapDownloadItemViewModel) Formatter.viewModel(MapDownloadItemViewModel.class, owner,
                    factory, extras, composerImpl, false, false);
            // The model is parameter 7. Its slot, bits 22-24, is cleared because the instance was
            // obtained here rather than passed in.
            dirty = changed & 0xfe3fffff;
        } else {
            resolvedModel = model;
            dirty = changed;
        }
        Context context = (Context) composerImpl.l(AndroidCompositionLocals_androidKt.b);
        State downloadState = androidx.lifecycle.compose.a_2.b(resolvedModel.state, composerImpl);
        composerImpl.V(-1631365513);
        Object remembered = composerImpl.K();
        EmptyMarker empty = ProfileFetcher.scheduler;
        if (remembered == empty) {
            remembered = DispatcherProvider.mutableStateOf(Boolean.FALSE);
            composerImpl.f0(remembered);
        }
        MutableState lockedState = (MutableState) remembered;
        Object remembered2 = Formatter.switchGroup(composerImpl, false, -1631362953);
        if (remembered2 == empty) {
            remembered2 = DispatcherProvider.mutableStateOf(Boolean.FALSE);
            composerImpl.f0(remembered2);
        }
        MutableState cellularState = (MutableState) remembered2;
        composerImpl.r(false);
        AccessibilityNodeCache icon = FilledIcons.SaveAlt;
        long buttonColor = AppColors.primary;
        long contentColor = ColorValues.baseColor;
        // The button is fixed at 42 in size on top of any incoming modifier.
        Modifier sized = q_2.n(resolvedModifier, 42);
        MutableState cellularDialogVisible;
        MutableState lockedDialogVisible;
        ComponentsKt.CircleVectorButton(icon,
                new MapDownloadItemKt$MapDownloadItem$1(mapDownloadMode, context, box,
                        lockedDialogVisible = lockedState, cellularDialogVisible = cellularState, resolvedModel,
                        resolvedFirstText, resolvedSecondText, resolvedValue),
                sized, false, new ColorValues(buttonColor), new ColorValues(contentColor), composerImpl, 196608, 8);
        // The dialog stays visible through both Downloading and Finalizing. Progress is the
        // Downloading value (for example 0.4) and 1.0 for Finalizing or any other state, so
        // finalizing shows a full bar.
        boolean downloading = downloadState.getValue() instanceof Downloading
                || downloadState.getValue() instanceof Finalizing;
        float progress;
        if (!(downloadState.getValue() instanceof Finalizing)) {
            Object current = downloadState.getValue();
            Downloading downloadingState;
            if (current instanceof Downloading) {
                downloadingState = (Downloading) current;
            } else {
                downloadingState = null;
            }
            if (downloadingState != null) {
                progress = downloadingState.progress;
            } else {
                progress = 1.0f;
            }
        } else {
            progress = 1.0f;
        }
        DownloadDialog(downloading, progress, new MapDownloadItemKt$MapDownloadItem$2(resolvedModel),
                new MapDownloadItemKt$MapDownloadItem$3(resolvedModel), composerImpl, 0);
        boolean lockedVisible = (Boolean) lockedDialogVisible.getValue();
        composerImpl.V(-1631306403);
        Object remembered3 = composerImpl.K();
        if (remembered3 == empty) {
            remembered3 = new MapDownloadItemKt$MapDownloadItem$4$1(lockedDialogVisible);
            composerImpl.f0(remembered3);
        }
        Function0 dismissLocked = (Function0) remembered3;
        composerImpl.r(false);
        TripComposablesKt.FeatureLockedDialog(lockedVisible, onGoToPremium, dismissLocked, composerImpl,
                dirty & 0x70 | 0x180);
        String cellularMessage = LayoutUtils.stringResource(R.string.you_are_on_cellular_not_allowed, composerImpl);
        boolean cellularVisible = (Boolean) cellularDialogVisible.getValue();
        composerImpl.V(-1631298722);
        Object remembered4 = composerImpl.K();
        if (remembered4 == empty) {
            remembered4 = new MapDownloadItemKt$MapDownloadItem$5$1(cellularDialogVisible);
            composerImpl.f0(remembered4);
        }
        Function0 dismissCellular = (Function0) remembered4;
        composerImpl.r(false);
        ComponentsKt.showSimpleInfoDialog(cellularMessage, cellularVisible, dismissCellular, composerImpl, 384);
        RecomposeScope scope = composerImpl.t();
        if (scope != null) {
            scope.updateBlock = new MapDownloadItemKt$MapDownloadItem$6(box, onGoToPremium, mapDownloadMode,
                    resolvedModifier, resolvedFirstText, resolvedSecondText, resolvedValue, resolvedModel, changed,
                    defaults);
        }
    }
}
