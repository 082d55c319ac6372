package com.quanoria.android.apps.map;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SaveAltKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode;
import com.quanoria.android.apps.uitrip.TripComposablesKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.DialogKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.FullScreenKt;
import com.evritec.osmandcompose.CameraState;
import com.evritec.osmandcompose.MapProperties;
import com.evritec.osmandcompose.MapScope;
import com.evritec.osmandcompose.OpenStreetMapKt;
import com.evritec.osmandcompose.OverlayManager;

import graphics.ColorValues;

import hashing.HashCombiner;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import material.Dialogs;

import typography.TextStyles;

import modifiers.Clicks;

import ne.GeoBounds;

import app.trip.MapRouteData;

import org.osmdroid.util.BoundingBox;

import unit.DpValues;

import updater.Updater;

import map.MapData;
import map.PhotoMarker;

import xj.SourceValues;
import p2.ModifierCompanion;
import app.async.NodeUpdater;

/**
 * Holds only static composable functions and no fields; all shared state lives in values
 * remembered by the composer, so each call site keeps its own copy.
 */
public abstract class MapComposeKt {

    /**
     * Shows the download alert while visible is true. Each argument owns a 3-bit slot in changed:
     * bits 1-3 for visible, 4-6 for progress, 7-9 for onDismiss and 10-12 for onCancel. A
     * comparison writes 4 into a slot for a different value and 2 for the same one, shifted to
     * that slot.
     */
    public static final void DownloadDialog(boolean visible, float progress, Function0 onDismiss, Function0 onCancel,
            Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        // The group opened here must be closed by endRestartGroup on every way out; the early
        // return for an invisible dialog and the normal end both do so.
        Composer composerImpl = composer.startRestartGroup(1969511929);
        // A slot that is already non-zero in changed means the caller settled that argument, so
        // only empty slots are compared. For example, a new visible value and an unchanged
        // progress give 4 in bits 1-3 and 16 (2 shifted by 3) in bits 4-6.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(progress) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 256 : 128;
        }
        // With every slot reporting "same", the masked flags are 2 + 16 + 128 + 1024 = 1170, the
        // value the skip test compares against. Bit 0 is also in the mask, and the restart lambda
        // sets it with changed | 1, so a restart never skips.
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.changedInstance(onCancel) ? 2048 : 1024;
        }
        // Skip only when no argument changed and the composer allows skipping.
        if ((dirty & 5851) != 1170 || !composerImpl.getSkipping()) {
            // An invisible dialog returns before emitting anything. The restart is registered on
            // this path because the closing endRestartGroup at the bottom is not reached, and a
            // later call with visible true must still be able to recompose.
            if (!visible) {
                ScopeUpdateScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope((restartComposer, flags) -> {
                        DownloadDialog(visible, progress, onDismiss, onCancel, restartComposer, changed | 1);
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            }
            // The button row and the progress text are rebuilt each pass from the current progress
            // and callbacks. They are then wrapped in remembered, tracked composable lambdas, so
            // the dialog keeps one lambda instance whose body runs the newest content.
            DownloadDialogButtons buttons = new DownloadDialogButtons(progress, onDismiss, onCancel);
            DownloadDialogProgressText text = new DownloadDialogProgressText(progress);
            // The dismiss-request handler is the shared value from DownloadDialogNoOpKt, not
            // onDismiss; onDismiss and onCancel reach the user only through the button row. The
            // label from MapDownloadItemDownloadLabelKt and the progress text fill the later
            // slots.
            Dialogs.alertDialog(DownloadDialogNoOpKt.getDownloadDialogNoOp(),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(278748337, true, (Function2) (button, buttonFlags) -> {
                        buttons.invoke((Composer) button, 0);
                        return Unit.INSTANCE;
                    }, composerImpl, 54),
                    null, null, null, MapDownloadItemDownloadLabelKt.getMapDownloadItemDownloadLabel(),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1617369140, true, (Function2) (body, bodyFlags) -> {
                        text.invoke((Composer) body, 0);
                        return Unit.INSTANCE;
                    }, composerImpl, 54),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1769526, 0, 16284);
        } else {
            // When skipped, the dialog composed on the previous pass stays as it was.
            composerImpl.skipToGroupEnd();
        }
        // Same restart registration as the early-return path, so both visible and hidden calls can
        // be re-run with their original arguments.
        ScopeUpdateScope scope2 = composerImpl.endRestartGroup();
        if (scope2 != null) {
            scope2.updateScope((restartComposer, flags) -> {
                DownloadDialog(visible, progress, onDismiss, onCancel, restartComposer, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Wraps OpenStreetMap with remembered state. Bits 16, 32, 64 and 128 of defaults replace
     * modifier, box, showMarkers and darkTheme with the empty modifier, null, false and the system
     * dark-theme setting. There is no skip test here, so every call runs the whole body.
     */
    public static final void OSMMap(CameraState cameraState, MapData data, String sourceUrl, Function0 onMapMove,
            Modifier modifier, BoundingBox box, boolean showMarkers, boolean darkTheme, Composer composer, int changed,
            int defaults) {
        Intrinsics.checkNotNullParameter(cameraState, "cameraState");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(sourceUrl, "sourceUrl");
        Intrinsics.checkNotNullParameter(onMapMove, "onMapMove");
        Composer composerImpl = composer.startRestartGroup(-230252091);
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
            darkTheme = DarkThemeKt.isSystemInDarkTheme(composerImpl, 0);
            // darkTheme now comes from the system rather than the caller, so its change slot is
            // cleared with 0xfe3fffff. That slot is bits 22-24, the eighth argument: 1 + 3 × 7 =
            // 22.
            dirty = changed & 0xfe3fffff;
        } else {
            dirty = changed;
        }
        // Read once per composition and handed to both the overlay content and the full-screen
        // photo content.
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composerImpl.startReplaceGroup(-1057683249);
        // Boolean flag that lives as long as this call site. Within this function it goes only to
        // OSMMapFlagEffect and OSMMapFallbackEffect, so those two share whatever they record in
        // it.
        Object remembered = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(remembered);
        }
        MutableState mutableState = (MutableState) remembered;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1057680475);
        // The comparison runs on every pass and before the remembered slot is read, so the order
        // of slot reads stays the same from one composition to the next.
        boolean sourceUrlChanged = composerImpl.changed(sourceUrl);
        Object remembered2 = composerImpl.rememberedValue();
        if (remembered2 == empty) {
            // The state is created only on the empty-marker path, so it holds SourceValues built
            // from the sourceUrl of that pass. A different sourceUrl on a later pass updates the
            // value of the same state below.
            remembered2 = SnapshotStateKt.mutableStateOf(SourceValues.from(sourceUrl), SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(remembered2);
        } else if (sourceUrlChanged) {
            ((MutableState) remembered2).setValue(SourceValues.from(sourceUrl));
        }
        MutableState mutableState2 = (MutableState) remembered2;
        composerImpl.endReplaceGroup();
        // Obtained on every pass and passed straight to OpenStreetMap together with the properties
        // and content.
        OverlayManager overlayManager = OpenStreetMapKt.rememberOverlayManager(composerImpl, 0);
        composerImpl.startReplaceGroup(-1057675559);
        Object remembered3 = composerImpl.rememberedValue();
        if (remembered3 == empty) {
            // Starts from a default MapProperties. Its current value is read further down and
            // given to OpenStreetMap, so replacing it through this state recomposes the map with
            // new properties.
            remembered3 = SnapshotStateKt.mutableStateOf(new MapProperties(), SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(remembered3);
        }
        MutableState mutableState3 = (MutableState) remembered3;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1057672562);
        Object remembered4 = composerImpl.rememberedValue();
        if (remembered4 == empty) {
            // Holds the selected PhotoMarker and is null while none is selected. The overlays
            // receive this state, and a non-null value makes the full-screen photo view appear at
            // the end of this function.
            remembered4 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(remembered4);
        }
        MutableState mutableState4 = (MutableState) remembered4;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1057670405);
        Object remembered5 = composerImpl.rememberedValue();
        if (remembered5 == empty) {
            // Built once around the properties and source states themselves, not their values, so
            // each later run sees whatever those states hold at that moment.
            remembered5 = new OSMMapZoomOff(mutableState3, mutableState2);
            composerImpl.updateRememberedValue(remembered5);
        }
        Function0 sideEffect = (Function0) remembered5;
        composerImpl.endReplaceGroup();
        // SideEffect runs the remembered action after every successful composition of this
        // function, not only the first one.
        EffectsKt.SideEffect(sideEffect, composerImpl, 0);
        // Restarts whenever the resolved box differs from the previous one, including a change to
        // or from null; the running effect is cancelled before the new one starts.
        EffectsKt.LaunchedEffect(resolvedBox, (scope, continuation) -> OSMMapBoundingBoxEffectKt.OSMMapBoundingBoxEffect(resolvedBox, cameraState, (Continuation) continuation), composerImpl, 0);
        // Keyed on data, so new map data cancels the running effect and starts one that shares the
        // same camera state and flag.
        EffectsKt.LaunchedEffect(data, (scope, continuation) -> OSMMapFlagEffectKt.OSMMapFlagEffect(data, cameraState, mutableState, (Continuation) continuation), composerImpl, 0);
        MapProperties mapProperties = (MapProperties) mutableState3.getValue();
        // A new fallback object is built on every pass from the box, data, camera and flag, and
        // OpenStreetMap receives it together with the overlay content.
        OSMMapFallbackEffect onFirstLoad = new OSMMapFallbackEffect(resolvedBox, data, cameraState, mutableState);
        OSMMapOverlays contentLambda = new OSMMapOverlays(data, resolvedBox, context, mutableState4, showMarkers);
        // Remembered under a fixed key and tracked, so OpenStreetMap keeps one lambda instance
        // while its body always calls the newest contentLambda built from the current data, box
        // and showMarkers.
        Function3 content = (Function3) ComposableLambdaKt.rememberComposableLambda(-134129655, true,
                (Function3) (mapScope, overlays, overlaysFlags) -> {
                    contentLambda.invoke((MapScope) mapScope, (Composer) overlays, 0);
                    return Unit.INSTANCE;
                }, composerImpl, 54);
        Saver cameraSaver = CameraState.SAVER;
        // Change flags move into OpenStreetMap's slots. cameraState bits 1-3 shifted left by 3
        // land in bits 4-6, its second argument. modifier bits 13-15 shifted right by 12 land in
        // bits 1-3. onMapMove bits 10-12 shifted left by 3 land in bits 13-15, its fifth argument.
        int shiftedDirty = dirty << 3;
        OpenStreetMapKt.OpenStreetMap(resolvedModifier, cameraState, overlayManager, mapProperties, onMapMove, null,
                null, onFirstLoad, content, composerImpl,
                dirty >> 12 & 0xe | 0x6000000 | 0x40 | shiftedDirty & 0x70 | 0x200 | 0x1000 | shiftedDirty & 0xe000,
                96);
        // Read after the map is emitted, so the full-screen view is composed after the map. On the
        // next pass after the state returns to null, the view is no longer composed.
        PhotoMarker photoMarker = (PhotoMarker) mutableState4.getValue();
        if (photoMarker != null) {
            // The photo content gets the marker, the context and the same state object the
            // overlays hold.
            OSMMapPhotoContent photoContent = new OSMMapPhotoContent(photoMarker, context, mutableState4);
            FullScreenKt.FullScreen((Function2) ComposableLambdaKt.rememberComposableLambda(-2016901310, true, (Function2) (photo, photoFlags) -> {
                photoContent.invoke((Composer) photo, 0);
                return Unit.INSTANCE;
            }, composerImpl, 54), composerImpl, 6);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Copied into effectively-final locals for the restart lambda. Because defaults is
            // passed back unchanged, omitted arguments such as darkTheme are resolved again on
            // each restart.
            Modifier restartModifier = resolvedModifier;
            boolean restartShowMarkers = showMarkers;
            boolean restartDarkTheme = darkTheme;
            scope.updateScope((restartComposer, flags) -> {
                OSMMap(cameraState, data, sourceUrl, onMapMove, restartModifier, resolvedBox, restartShowMarkers, restartDarkTheme, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Top-level map screen. Its 17 parameters use two flag words. changed holds the slots for
     * modifier through showDownload (ten arguments), and changed1 holds them for downloadName
     * through model. defaults has one bit per parameter in declaration order: bit 0 for modifier,
     * bit 8 for position, bit 16 for model.
     */
    public static final void MapScreen(Modifier modifier, boolean active, boolean refresh, Function0 onGoToPremium,
            boolean interactive, Function0 onClick, Function0 onMapMove, MapRouteData routeData, Pair position,
            boolean showDownload, String downloadName, String downloadDescription, Long downloadValue,
            GeoBounds bounds, boolean showMarkers, MapboxAnnotationPlacement placement, MapViewModel model,
            Composer composer, int changed, int changed1, int defaults) {
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        Composer composerImpl = composer.startRestartGroup(-1216641432);
        int modifierDefault = defaults & 1;
        int dirty;
        // An omitted parameter gets a fixed slot pattern instead of a comparison, since the
        // caller's value is ignored anyway.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(active) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(refresh) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.changedInstance(onGoToPremium) ? 2048 : 1024;
        }
        int interactiveDefault = defaults & 16;
        if (interactiveDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composerImpl.changed(interactive) ? 16384 : 8192;
        }
        int onClickDefault = defaults & 32;
        if (onClickDefault != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 131072 : 65536;
        }
        int onMapMoveDefault = defaults & 64;
        if (onMapMoveDefault != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onMapMove) ? 1048576 : 524288;
        }
        // routeData, bounds and model are never compared. Without a default their slots keep only
        // what the caller passed, and the skip test further down requires all three to be omitted.
        int routeDataDefault = defaults & 128;
        if (routeDataDefault != 0) {
            dirty |= 4194304;
        }
        int positionDefault = defaults & 256;
        if (positionDefault != 0) {
            dirty |= 100663296;
        } else if ((changed & 234881024) == 0) {
            dirty |= composerImpl.changed(position) ? 67108864 : 33554432;
        }
        int showDownloadDefault = defaults & 512;
        if (showDownloadDefault != 0) {
            dirty |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            dirty |= composerImpl.changed(showDownload) ? 536870912 : 268435456;
        }
        int nameDefault = defaults & 1024;
        int dirty1;
        if (nameDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 14) == 0) {
            dirty1 = changed1 | (composerImpl.changed(downloadName) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int descriptionDefault = defaults & 2048;
        if (descriptionDefault != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 112) == 0) {
            dirty1 |= composerImpl.changed(downloadDescription) ? 32 : 16;
        }
        int valueDefault = defaults & 4096;
        if (valueDefault != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 896) == 0) {
            dirty1 |= composerImpl.changed(downloadValue) ? 256 : 128;
        }
        int boundsDefault = defaults & 8192;
        if (boundsDefault != 0) {
            dirty1 |= 1024;
        }
        int markersDefault = defaults & 16384;
        if (markersDefault != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 57344) == 0) {
            dirty1 |= composerImpl.changed(showMarkers) ? 16384 : 8192;
        }
        int placementDefault = defaults & 32768;
        if (placementDefault != 0) {
            dirty1 |= 196608;
        } else if ((458752 & changed1) == 0) {
            dirty1 |= composerImpl.changed(placement) ? 131072 : 65536;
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
                && composerImpl.getSkipping()) {
            // Reached only when routeData, bounds and model were all omitted (0x12080 = 128 + 8192
            // + 65536 selects exactly their default bits) and every compared slot reads as
            // unchanged. Arguments are kept as passed, including a null model, because the restart
            // lambda hands defaults back.
            composerImpl.skipToGroupEnd();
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
            // Default resolution is bracketed by startDefaults and endDefaults, so on a restart
            // the composer can skip the whole group and keep the values resolved before.
            composerImpl.startDefaults();
            Function0 resolvedOnClick;
            // Bit 0 of changed comes from the restart lambda, which already passes resolved
            // values. They are reused unless the composer reports its defaults invalid. The model
            // slot is still cleared when the model was omitted, as in the fresh path.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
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
                // Fresh resolution sets interactive to true, the two callbacks to MapScreenMap1
                // and MapScreenMap2, and placement to BOTTOM_START. Every other omitted value
                // becomes null or false.
                resolvedModifier = modifierDefault != 0 ? ModifierCompanion.INSTANCE : modifier;
                if (interactiveDefault != 0) {
                    interactive = true;
                }
                resolvedOnClick = onClickDefault != 0 ? MapScreenMap1.INSTANCE : onClick;
                resolvedOnMapMove = onMapMoveDefault != 0 ? MapScreenMap2.INSTANCE : onMapMove;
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
                resolvedPlacement = placementDefault != 0 ? MapboxAnnotationPlacement.BOTTOM_START : placement;
                if (modelDefault != 0) {
                    // The view model comes from the current ViewModelStoreOwner through a Hilt
                    // factory, so recompositions under the same owner get the same instance.
                    // Composing without an owner throws IllegalStateException.
                    composerImpl.startReplaceableGroup(1890788296);
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                    if (owner == null) {
                        throw new IllegalStateException(
                                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 8);
                    composerImpl.startReplaceableGroup(1729797275);
                    // Owners of the other type get empty extras instead of their own defaults.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    resolvedModel = (MapViewModel) ViewModelKt.viewModel(MapViewModel.class, owner, null, factory, extras,
                            composerImpl, 36936, 0);
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    // The caller's model slot (bits 19-21 of changed1) says nothing about an
                    // instance created here, so it is cleared with ~0x380000.
                    dirty1 &= ~0x380000;
                } else {
                    resolvedModel = model;
                }
            }
            composerImpl.endDefaults();
            composerImpl.startReplaceGroup(-1979962564);
            // Starts false and is read only in the visibility test for the map, where it is ORed
            // with the route-loaded value.
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            State readyState = (MutableState) remembered;
            composerImpl.endReplaceGroup();
            // Copies captured by the effect lambdas below, which need effectively-final variables.
            MapViewModel model2 = resolvedModel;
            MapRouteData routeData2 = resolvedRouteData;
            Pair position2 = resolvedPosition;
            // Collected through the lifecycle-aware collector with its default owner, so
            // collection pauses while the lifecycle is below STARTED and each new value recomposes
            // this screen.
            State routeLoaded = FlowExtKt.collectAsStateWithLifecycle(resolvedModel.getRouteLoadedFlow(), (LifecycleOwner) null, null, null, composerImpl, 8, 7);
            State downloadMode = FlowExtKt.collectAsStateWithLifecycle(resolvedModel.getSettingsState(), (LifecycleOwner) null, null, null, composerImpl, 8, 7);
            // Each of the four effects forwards one argument to the view model. Each runs once on
            // first composition and again whenever its key (active, position, refresh or
            // routeData) stops being equal to the previous one.
            EffectsKt.LaunchedEffect(active, (scope, continuation) -> {
                MapScreenMap3Kt.mapScreenMap3(model2, active);
                return Unit.INSTANCE;
            }, composerImpl, 0);
            EffectsKt.LaunchedEffect(resolvedPosition, (scope, continuation) -> {
                MapScreenMap4Kt.mapScreenMap4(model2, position2);
                return Unit.INSTANCE;
            }, composerImpl, 0);
            Boolean refreshKey = refresh;
            Function2 refreshEffect = (scope, continuation) -> {
                MapScreenMap5Kt.mapScreenMap5(model2, refresh);
                return Unit.INSTANCE;
            };
            // Shifting right by 6 moves onGoToPremium's slot from bits 10-12 down to bits 4-6, the
            // second slot of MapDownloadItem, where it is used later.
            int shiftedDirty = dirty >> 6;
            EffectsKt.LaunchedEffect(refreshKey, refreshEffect, composerImpl, 0);
            EffectsKt.LaunchedEffect(resolvedRouteData, (scope, continuation) -> {
                MapScreenMap6Kt.mapScreenMap6(model2, routeData2);
                return Unit.INSTANCE;
            }, composerImpl, 0);
            State mapSource = FlowExtKt.collectAsStateWithLifecycle(resolvedModel.getMapSourceState(), (LifecycleOwner) null, null, null, composerImpl, 8, 7);
            State mapData = FlowExtKt.collectAsStateWithLifecycle(resolvedModel.getMapDataState(), (LifecycleOwner) null, null, null, composerImpl, 8, 7);
            // The map appears only when a source value exists and either readyState or the
            // route-loaded value is true; otherwise a white full-size box is drawn in its place.
            if (((Boolean) readyState.getValue() || (Boolean) routeLoaded.getValue()) && mapSource.getValue() != null) {
                composerImpl.startReplaceGroup(-1248406460);
                String sourceUrl = (String) mapSource.getValue();
                composerImpl.startReplaceGroup(-1979933190);
                if (sourceUrl == null) {
                    finalOnClick = resolvedOnClick;
                } else {
                    composerImpl.startReplaceGroup(722324403);
                    boolean mapDataChanged = composerImpl.changed(mapData);
                    Object remembered2 = composerImpl.rememberedValue();
                    // Rebuilt when the composer reports the mapData State holder as changed. That
                    // compares the holder returned by the collector, not the MapData it currently
                    // contains.
                    if (mapDataChanged || remembered2 == empty) {
                        remembered2 = new MapScreenMap7CameraState(mapData);
                        composerImpl.updateRememberedValue(remembered2);
                    }
                    Function1 cameraInit = (Function1) remembered2;
                    composerImpl.endReplaceGroup();
                    // The camera state created here is shared by OSMMap and by the download
                    // button, which reads its mapView.
                    CameraState cameraState = OpenStreetMapKt.rememberCameraState(cameraInit, composerImpl, 0, 0);
                    // From here a Box layout node is emitted by hand with top-start alignment and
                    // the caller's modifier. Its children follow in order, and later children are
                    // drawn above earlier ones.
                    int modifierBits = dirty & 14;
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int hash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, resolvedModifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // An applier of the wrong type is reported through invalidApplier, which
                    // throws, so the following throw is never reached.
                    if (!(composerImpl.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    // A new node is created only while the composer is inserting; on later passes
                    // the existing node is reused and only updated.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f);
                    NodeUpdater.set(composerImpl, locals, androidx.compose.ui.node.d_2.e);
                    Function2 hashSetter = androidx.compose.ui.node.d_2.i;
                    // The key hash is written on insertion, or when the value stored in the slot
                    // differs, so an unchanged node is not updated on every pass.
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hash)) {
                        HashCombiner.updateCompositeKeyHash(hash, composerImpl, hash, hashSetter);
                    }
                    NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
                    BoxScope boxScope = BoxScopeInstance.INSTANCE;
                    int scopeBits = modifierBits >> 6 & 0x70 | 6;
                    // Passed to OSMMap, whose data-keyed effect restarts whenever this value
                    // changes.
                    MapData data = (MapData) mapData.getValue();
                    BoundingBox boundingBox;
                    // GeoBounds fields are reordered into the osmdroid constructor order north,
                    // east, south, west. Without bounds the map gets null, and its box effect is
                    // keyed on null.
                    if (resolvedBounds != null) {
                        boundingBox = new BoundingBox(resolvedBounds.north, resolvedBounds.east, resolvedBounds.south,
                                resolvedBounds.west);
                    } else {
                        boundingBox = null;
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    // onMapMove is wrapped together with the view model, so OSMMap reports moves
                    // through this wrapper rather than calling the caller's function directly.
                    MapScreenMap7Callback onMove = new MapScreenMap7Callback(resolvedOnMapMove, resolvedModel);
                    Saver cameraSaver = CameraState.SAVER;
                    // darkTheme is passed as false, but defaults 128 marks it omitted, so OSMMap
                    // uses the system setting instead. showMarkers' slot moves from bits 13-15 of
                    // changed1 to bits 19-21, OSMMap's seventh argument (13 + 6 = 19).
                    OSMMap(cameraState, data, sourceUrl, onMove, companion, boundingBox, showMarkers, false,
                            composerImpl, dirty1 << 6 & 0x380000 | 0x46048, 128);
                    // Defaults 4 leaves the annotation to fetch its own view model. placement's
                    // slot moves from bits 16-18 of changed1 down by 12 to bits 4-6, the
                    // annotation's second argument.
                    MapboxAnnotation(boxScope, resolvedPlacement,
                            DpValues.padding(companion, 8), null, composerImpl,
                            scopeBits & 0xe | 0x180 | dirty1 >> 12 & 0x70, 4);
                    composerImpl.startReplaceGroup(-733937547);
                    // When the map is not interactive, a transparent full-size clickable Box is
                    // added after the map and the annotation. It therefore lies on top, and taps
                    // inside it go to onClick first.
                    if (!interactive) {
                        Modifier fillElement = SizeKt.fillMaxSize(companion, 1.0F);
                        composerImpl.startReplaceGroup(-733929037);
                        Object remembered3 = composerImpl.rememberedValue();
                        if (remembered3 == empty) {
                            // Remembered once so the press state of the overlay survives
                            // recomposition.
                            remembered3 = InteractionSourceKt.MutableInteractionSource();
                            composerImpl.updateRememberedValue(remembered3);
                        }
                        MutableInteractionSource interactionSource = (MutableInteractionSource) remembered3;
                        composerImpl.endReplaceGroup();
                        composerImpl.startReplaceGroup(-733926333);
                        // 131072 is the "different" pattern in onClick's slot (4 shifted by 15,
                        // inside bits 16-18). Only then, or on first use, is a new wrapper
                        // remembered. An omitted onClick puts 196608 there and keeps the old
                        // wrapper around the same MapScreenMap1 instance.
                        int onClickChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
                        Object remembered4 = composerImpl.rememberedValue();
                        if (onClickChanged == 0 && remembered4 != empty) {
                            finalOnClick = resolvedOnClick;
                        } else {
                            remembered4 = new MapScreenMap7Wrapper(finalOnClick = resolvedOnClick);
                            composerImpl.updateRememberedValue(remembered4);
                        }
                        Function0 clickAction = (Function0) remembered4;
                        composerImpl.endReplaceGroup();
                        BoxKt.Box(Clicks.clickable(fillElement, interactionSource, clickAction), composerImpl, 0);
                    } else {
                        finalOnClick = resolvedOnClick;
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-733920267);
                    // The download button sits at the top end with padding 24. It reads the map's
                    // visible box only at composition time and gets null before the camera has a
                    // mapView.
                    if (showDownload) {
                        org.osmdroid.views.MapView mapView = cameraState.mapView;
                        // Flags move into MapDownloadItem's slots. description (changed1 bits 4-6)
                        // becomes firstText at bits 13-15, and name (bits 1-3) becomes secondText
                        // at bits 16-18. value moves from bits 7-9 to bits 19-21, and defaults 128
                        // lets the item fetch its own view model.
                        MapDownloadItem(mapView != null ? mapView.getBoundingBox() : null, onGoToPremium,
                                (MapDownloadMode) downloadMode.getValue(),
                                DpValues.padding(boxScope.align(companion, Alignment.Companion.getTopEnd()), 24),
                                resolvedDescription, resolvedName, resolvedValue, null, composerImpl,
                                8 | shiftedDirty & 0x70 | dirty1 << 9 & 0xe000 | dirty1 << 15 & 0x70000
                                        | dirty1 << 12 & 0x380000,
                                128);
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.endNode();
                }
                composerImpl.endReplaceGroup();
                // The source value is read again after the map branch, and a null here adds the
                // same white full-size box.
                if (mapSource.getValue() == null) {
                    BoxKt.Box(ColorValues.background(SizeKt.fillMaxSize(resolvedModifier, 1.0F), ColorValues.white, RectangleShapeKt.getRectangleShape()), composerImpl, 0);
                }
                composerImpl.endReplaceGroup();
            } else {
                // finalOnClick is assigned on every path because the restart lambda captures it.
                finalOnClick = resolvedOnClick;
                composerImpl.startReplaceGroup(-1245951570);
                BoxKt.Box(ColorValues.background(SizeKt.fillMaxSize(resolvedModifier, 1.0F), ColorValues.white, RectangleShapeKt.getRectangleShape()), composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
        }
        // The restart lambda passes the resolved values with changed | 1, so the next run takes
        // the reuse branch of default resolution. changed1 and defaults go back exactly as
        // received.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            Modifier m = resolvedModifier;
            boolean interactive2 = interactive;
            Function0 onClick2 = finalOnClick;
            Function0 onMapMove2 = resolvedOnMapMove;
            MapRouteData routeData3 = resolvedRouteData;
            Pair position3 = resolvedPosition;
            boolean showDownload2 = showDownload;
            String name2 = resolvedName;
            String description2 = resolvedDescription;
            Long value2 = resolvedValue;
            GeoBounds bounds2 = resolvedBounds;
            boolean showMarkers2 = showMarkers;
            MapboxAnnotationPlacement placement2 = resolvedPlacement;
            MapViewModel model3 = resolvedModel;
            scope.updateScope((restartComposer, flags) -> {
                MapScreen(m, active, refresh, onGoToPremium, interactive2, onClick2, onMapMove2, routeData3, position3, showDownload2, name2,
                        description2, value2, bounds2, showMarkers2, placement2, model3, restartComposer, changed | 1, changed1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws the logo and info icons as a clickable row aligned inside the caller's BoxScope, and
     * opens MapboxDialog when tapped. defaults bit 0 covers placement, bit 1 the modifier and bit
     * 2 the model. Bit 31 gives the receiver scope a fixed slot pattern instead of a comparison.
     */
    public static final void MapboxAnnotation(BoxScope scope, MapboxAnnotationPlacement placement,
            Modifier modifier, MapboxAnnotationViewModel model, Composer composer, int changed, int defaults) {
        int dirty;
        MapboxAnnotationPlacement resolvedPlacement;
        Modifier resolvedModifier;
        MapboxAnnotationViewModel resolvedModel;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Composer composerImpl = composer.startRestartGroup(117024483);
        if ((defaults & 0x80000000) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.changed(scope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int placementDefault = defaults & 1;
        if (placementDefault != 0) {
            dirty |= 48;
            resolvedPlacement = placement;
        } else if ((changed & 112) == 0) {
            resolvedPlacement = placement;
            dirty |= composerImpl.changed(placement) ? 32 : 16;
        } else {
            resolvedPlacement = placement;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 384;
            resolvedModifier = modifier;
        } else if ((changed & 896) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int modelDefault = defaults & 4;
        // Skipping needs an omitted model. That case ORs in 1024, the "same" pattern in the
        // model's slot (2 shifted by 9), before comparing with 1170, so an omitted model counts as
        // unchanged.
        if (modelDefault == 4 && ((modelDefault != 0 ? dirty | 1024 : dirty) & 5851) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedModel = model;
        } else {
            composerImpl.startDefaults();
            Modifier.Companion companion = Modifier.Companion;
            MapboxAnnotationViewModel createdModel;
            // On a restart the passed model is reused. A fresh pass sets placement to
            // BOTTOM_START, sets the modifier to Modifier.Companion and fetches the model through
            // Hilt from the current owner, which throws when none is provided.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                createdModel = model;
            } else {
                if (placementDefault != 0) {
                    resolvedPlacement = MapboxAnnotationPlacement.BOTTOM_START;
                }
                if (modifierDefault != 0) {
                    resolvedModifier = companion;
                }
                if (modelDefault != 0) {
                    composerImpl.startReplaceableGroup(1890788296);
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                    if (owner == null) {
                        throw new IllegalStateException(
                                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 8);
                    composerImpl.startReplaceableGroup(1729797275);
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    createdModel = (MapboxAnnotationViewModel) ViewModelKt.viewModel(MapboxAnnotationViewModel.class,
                            owner, null, factory, extras, composerImpl, 36936, 0);
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                } else {
                    createdModel = model;
                }
            }
            composerImpl.endDefaults();
            composerImpl.startReplaceGroup(446971482);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            // Dialog visibility lives only here. The row's click handler and the dialog's dismiss
            // handler are each remembered once around this same state object.
            MutableState dialogVisible = (MutableState) remembered;
            composerImpl.endReplaceGroup();
            Alignment alignment;
            // Only BOTTOM_START and TOP_END are handled. Any other placement constant throws
            // NoWhenBranchMatchedException during composition.
            switch (resolvedPlacement) {
                case BOTTOM_START:
                    alignment = Alignment.Companion.getBottomStart();
                    break;
                case TOP_END:
                    alignment = Alignment.Companion.getTopEnd();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Modifier aligned = scope.align(resolvedModifier, alignment);
            composerImpl.startReplaceGroup(446982752);
            Object remembered2 = composerImpl.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = new ShowStateSetTrue(dialogVisible);
                composerImpl.updateRememberedValue(remembered2);
            }
            Function0 showDialog = (Function0) remembered2;
            composerImpl.endReplaceGroup();
            // The click target is the whole aligned row, including the gap between the two icons.
            Modifier clickable = Clicks.clickable(aligned, showDialog);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Row children are spaced 4 apart and centred vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(DpValues.spacedBy(4), verticalAlignment, composerImpl, 54);
            int hash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, clickable);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, rowPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(composerImpl, locals, androidx.compose.ui.node.d_2.e);
            Function2 hashSetter = androidx.compose.ui.node.d_2.i;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hash)) {
                HashCombiner.updateCompositeKeyHash(hash, composerImpl, hash, hashSetter);
            }
            NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
            Painter logoPainter = PainterResources_androidKt.painterResource(R.drawable.mapbox_logo, composerImpl, 0);
            ContentScale contentScale = ContentScale.Companion.getFit();
            // Both icons are 20 square and scaled with Fit, which keeps each drawable's aspect
            // ratio inside that square.
            float iconSize = 20;
            ImageKt.Image(logoPainter, null, DpValues.size(companion, iconSize), null, contentScale, 0.0F,
                    null, composerImpl, 25016, 104);
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.mapbox_info, composerImpl, 0),
                    null, DpValues.size(companion, iconSize), null, contentScale, 0.0F, null, composerImpl, 25016, 104);
            composerImpl.endNode();
            boolean visible = (Boolean) dialogVisible.getValue();
            MutableState dialogState;
            // resolvedModel and dialogState are assigned inside the constructor call. The opener
            // is rebuilt every pass from the current model and the visibility state.
            MapboxAnnotationUrlOpener onOpenUrl = new MapboxAnnotationUrlOpener(
                    resolvedModel = createdModel, dialogState = dialogVisible);
            composerImpl.startReplaceGroup(447010041);
            Object remembered3 = composerImpl.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = new ShowStateSetFalse(dialogState);
                composerImpl.updateRememberedValue(remembered3);
            }
            Function0 onDismiss = (Function0) remembered3;
            composerImpl.endReplaceGroup();
            // MapboxDialog returns before emitting anything while visible is false, so a closed
            // dialog adds only its restart group.
            MapboxDialog(visible, onOpenUrl, onDismiss, composerImpl, 384);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            MapboxAnnotationPlacement placement2 = resolvedPlacement;
            Modifier modifier2 = resolvedModifier;
            MapboxAnnotationViewModel model2 = resolvedModel;
            recomposeScope.updateScope((restartComposer, flags) -> {
                MapboxAnnotation(scope, placement2, modifier2, model2, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Attribution dialog. visible, onOpenUrl and onDismiss take bits 1-3, 4-6 and 7-9. The skip
     * pattern 146 is 2 + 16 + 128, meaning every slot reads "same", and bit 0 in the 731 mask
     * keeps restarts from skipping.
     */
    public static final void MapboxDialog(boolean visible, Function1 onOpenUrl, Function0 onDismiss, Composer composer,
            int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(onOpenUrl, "onOpenUrl");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer composerImpl = composer.startRestartGroup(-498993576);
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changedInstance(onOpenUrl) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 256 : 128;
        }
        if ((dirty & 731) != 146 || !composerImpl.getSkipping()) {
            // Like DownloadDialog, a hidden dialog registers its restart here because the closing
            // endRestartGroup is not reached on this path.
            if (!visible) {
                ScopeUpdateScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope((restartComposer, flags) -> {
                        MapboxDialog(visible, onOpenUrl, onDismiss, restartComposer, changed | 1);
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            }
            composerImpl.startReplaceGroup(-24467034);
            // 256 is the "different" pattern in onDismiss's slot. The dismiss-request wrapper is
            // rebuilt only then, or when the slot is still empty.
            boolean dismissChanged = (dirty & 896) == 256;
            Object remembered = composerImpl.rememberedValue();
            if (dismissChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new MapboxDialogNoOp(onDismiss);
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.endReplaceGroup();
            // The button calls onDismiss through DismissAction; a dismiss request outside the
            // buttons goes through the remembered wrapper instead.
            Dialogs.alertDialog((Function0) remembered,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1820956320, true, (Function2) (button, buttonFlags) -> {
                        ButtonKt.TextButton(new DismissAction(onDismiss), null, false, null, null, null, null, null, null,
                                MapboxAnnotationCloseLabelKt.getMapboxAnnotationCloseLabel(), (Composer) button, 805306368, 510);
                        return Unit.INSTANCE;
                    }, composerImpl, 54),
                    null, null, null, MapboxAnnotationSdkLabelKt.getMapboxAnnotationSdkLabel(),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1412791323, true, (Function2) (links, linksFlags) -> {
                        attributionLinks(onOpenUrl, (Composer) links);
                        return Unit.INSTANCE;
                    }, composerImpl, 54),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1769520, 0, 16284);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope2 = composerImpl.endRestartGroup();
        if (scope2 != null) {
            scope2.updateScope((restartComposer, flags) -> {
                MapboxDialog(visible, onOpenUrl, onDismiss, restartComposer, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The attribution dialog's links, one under another, 8 apart: each hands its fixed address to
     * onOpenUrl. The padding comes after clickable, so the 6 margin lies inside the touch area.
     */
    private static void attributionLinks(Function1 onOpenUrl, Composer composer) {
        // The column node is emitted the same way as the map Box: created while inserting and
        // reused otherwise, then given its measure policy, locals, key hash and modifier.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(DpValues.spacedBy(8), Alignment.Companion.getStart(), composer, 54);
        int hash = composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            composer.useNode();
        }
        Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            HashCombiner.updateCompositeKeyHash(hash, composer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
        }
        Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
        // All three links share the theme's bodyMedium style.
        TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
        String[] texts = {"\u00a9 Mapbox", "\u00a9 OpenStreetMap", "Improve this map"};
        Function0[] actions = {new OpenMapboxAboutAction(onOpenUrl), new OpenOsmCopyrightAction(onOpenUrl), new OpenMapboxFeedbackAction(onOpenUrl)};
        // texts and actions are parallel arrays read with the same index, so their order must
        // match. The bound 3 must not exceed either length, or the read throws.
        for (int i = 0; i < 3; i++) {
            TextStyles.text(texts[i], DpValues.padding(Clicks.clickable(Modifier.Companion, actions[i]), 6), 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, style, composer, 0, 0, 65532);
        }
        composer.endNode();
    }

    /**
     * Round download button with its three dialogs. defaults bits 8, 16, 32, 64 and 128 cover
     * modifier, firstText, secondText, value and model. There is no skip test, so each call
     * composes the whole item.
     */
    public static final void MapDownloadItem(BoundingBox box, Function0 onGoToPremium, MapDownloadMode mapDownloadMode,
            Modifier modifier, String firstText, String secondText, Long value, MapDownloadItemViewModel model,
            Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        Intrinsics.checkNotNullParameter(mapDownloadMode, "mapDownloadMode");
        Composer composerImpl = composer.startRestartGroup(305091930);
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
        // An omitted model is fetched through Hilt from the current owner. Its change slot (bits
        // 19-21, the eighth argument) is then cleared with 0xfe3fffff.
        if ((defaults & 128) != 0) {
            composerImpl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
            if (owner == null) {
                throw new IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 8);
            composerImpl.startReplaceableGroup(1729797275);
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            resolvedModel = (MapDownloadItemViewModel) ViewModelKt.viewModel(MapDownloadItemViewModel.class, owner,
                    null, factory, extras, composerImpl, 36936, 0);
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            dirty = changed & 0xfe3fffff;
        } else {
            resolvedModel = model;
            dirty = changed;
        }
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // Each new download state recomposes this item and, through it, the progress dialog below.
        State downloadState = FlowExtKt.collectAsStateWithLifecycle(resolvedModel.getState(), (LifecycleOwner) null, null, null, composerImpl, 8, 7);
        composerImpl.startReplaceGroup(-1631365513);
        Object remembered = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Two independent flags, one for the locked-feature dialog and one for the cellular
        // notice. Both start false, both go to the tap handler, and each has its own remembered
        // dismiss handler.
        if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(remembered);
        }
        MutableState lockedState = (MutableState) remembered;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1631362953);
        Object remembered2 = composerImpl.rememberedValue();
        if (remembered2 == empty) {
            remembered2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(remembered2);
        }
        MutableState cellularState = (MutableState) remembered2;
        composerImpl.endReplaceGroup();
        ImageVector icon = SaveAltKt.getSaveAlt(Icons.Filled.INSTANCE);
        long buttonColor = ColorValues.accent;
        long contentColor = ColorValues.white;
        // The button is 42 across on top of the caller's modifier, with an accent background and a
        // white icon.
        Modifier sized = DpValues.size(resolvedModifier, 42);
        MutableState cellularDialogVisible;
        MutableState lockedDialogVisible;
        // The tap handler gets the mode, context, the map's visible box (possibly null), both
        // dialog flags, the view model and the three descriptive values. It is rebuilt on every
        // pass.
        ComponentsKt.CircleVectorButton(icon,
                new MapDownloadItemTap(mapDownloadMode, context, box,
                        lockedDialogVisible = lockedState, cellularDialogVisible = cellularState, resolvedModel,
                        resolvedFirstText, resolvedSecondText, resolvedValue),
                sized, buttonColor, contentColor, composerImpl, 196608, 0);
        // The dialog stays visible through both the download and its completion. Progress is the
        // download's value (for example 0.4) and 1.0 once complete or in any other state, so
        // completion shows a full bar.
        boolean downloading = downloadState.getValue() instanceof DownloadState.InProgress
                || downloadState.getValue() instanceof DownloadState.Complete;
        float progress;
        // A state that is neither InProgress nor Complete also gives 1.0, but then downloading is
        // false and DownloadDialog emits nothing.
        if (!(downloadState.getValue() instanceof DownloadState.Complete)) {
            Object current = downloadState.getValue();
            DownloadState.InProgress downloadingState;
            if (current instanceof DownloadState.InProgress) {
                downloadingState = (DownloadState.InProgress) current;
            } else {
                downloadingState = null;
            }
            if (downloadingState != null) {
                progress = downloadingState.getProgress();
            } else {
                progress = 1.0f;
            }
        } else {
            progress = 1.0f;
        }
        // The completion and cancel handlers are new objects on every pass. DownloadDialog
        // compares them by instance, so they always count as changed in its flags.
        DownloadDialog(downloading, progress, new MapDownloadItemCompleted(resolvedModel),
                new MapDownloadItemCancel(resolvedModel), composerImpl, 0);
        boolean lockedVisible = (Boolean) lockedDialogVisible.getValue();
        composerImpl.startReplaceGroup(-1631306403);
        Object remembered3 = composerImpl.rememberedValue();
        if (remembered3 == empty) {
            remembered3 = new MapDownloadItemDismissA(lockedDialogVisible);
            composerImpl.updateRememberedValue(remembered3);
        }
        Function0 dismissLocked = (Function0) remembered3;
        composerImpl.endReplaceGroup();
        // dirty & 0x70 forwards onGoToPremium's slot unchanged, since it is the second argument of
        // both functions.
        TripComposablesKt.FeatureLockedDialog(lockedVisible, onGoToPremium, dismissLocked, composerImpl,
                dirty & 0x70 | 0x180);
        // The cellular message is looked up on every pass, and the simple info dialog shows it
        // while its flag is true.
        String cellularMessage = StringResources_androidKt.stringResource(R.string.you_are_on_cellular_not_allowed, composerImpl, 0);
        boolean cellularVisible = (Boolean) cellularDialogVisible.getValue();
        composerImpl.startReplaceGroup(-1631298722);
        Object remembered4 = composerImpl.rememberedValue();
        if (remembered4 == empty) {
            remembered4 = new MapDownloadItemDismissB(cellularDialogVisible);
            composerImpl.updateRememberedValue(remembered4);
        }
        Function0 dismissCellular = (Function0) remembered4;
        composerImpl.endReplaceGroup();
        DialogKt.showSimpleInfoDialog(cellularMessage, cellularVisible, dismissCellular, composerImpl, 384);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            Modifier modifier2 = resolvedModifier;
            String firstText2 = resolvedFirstText;
            String secondText2 = resolvedSecondText;
            Long value2 = resolvedValue;
            MapDownloadItemViewModel model2 = resolvedModel;
            scope.updateScope((restartComposer, flags) -> {
                // The restart passes the resolved texts, value and model with changed | 1 and the
                // original defaults, so an omitted model is fetched again through the same owner
                // on restart.
                MapDownloadItem(box, onGoToPremium, mapDownloadMode, modifier2, firstText2, secondText2, value2, model2, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
