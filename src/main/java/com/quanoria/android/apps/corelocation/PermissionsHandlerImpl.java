/*
 * Tracks the fine-location permission in two state flows, seeded from
 * ContextCompat.checkSelfPermission at construction, and updates them from the results of a
 * multiple-permission request. The constructor registers a result callback with a
 * FragmentActivity's result registry. onPermissionResult then reads the fine-location entry of the
 * result map and launches a coroutine on a main-dispatcher scope to emit the change.
 */
package com.quanoria.android.apps.corelocation;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.trips.CoroutineBuilders;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.location.PermissionsHandler;
import checks.Preconditions;

public final class PermissionsHandlerImpl implements PermissionsHandler {
    public final Context context;
    public final MutableStateFlow permissionDenied;
    public final MutableStateFlow permissionGranted;

    public PermissionsHandlerImpl(Activity context) {
        Preconditions.checkNotNullParameter(context, "context");
        this.context = context;
        boolean denied = false;
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED), so exactly
        // one of the two flows starts true.
        this.permissionGranted = StateFlowKt.MutableStateFlow(ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0);
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == -1) {
            denied = true;
        }
        this.permissionDenied = StateFlowKt.MutableStateFlow(denied);
        // A result callback is hooked up through the activity's result registry only when the
        // context is a FragmentActivity; for any other Activity the flows keep their initial
        // values.
        ComponentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (activity != null) {
            ActivityResultCallback callback = result -> onPermissionResult(this, (Map) result);
            ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
            ActivityResultRegistry registry = activity.getActivityResultRegistry();
            Preconditions.checkNotNullExpressionValue(registry, "getActivityResultRegistry(...)");
            // Registration with the activity must happen before the activity reaches STARTED, so
            // this constructor has to run early, for example during onCreate, or the androidx
            // registry throws.
            activity.registerForActivityResult(contract, registry, callback);
        }
    }

    /**
     * Receives the map of permission name to granted flag from RequestMultiplePermissions. A true
     * entry clears permissionDenied at once and then emits the grant from a coroutine. A false
     * entry emits the denial from a coroutine.
     */
    public static void onPermissionResult(PermissionsHandlerImpl permissionsHandlerImpl, Map map) {
        Intrinsics.checkNotNullParameter(permissionsHandlerImpl, "this$0");
        if (Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), true)) {
            permissionsHandlerImpl.permissionDenied.setValue(false);
            // A new scope on the main dispatcher is created for each result, and the grant is
            // emitted through PermissionGrantedEmitter.
            CoroutineScope tripScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            Function2 block = (scope, continuation) -> new PermissionGrantedEmitter(permissionsHandlerImpl).emitGranted((Continuation) continuation);
            CoroutineBuilders.launch(tripScope, null, null, block, 3);
        } else if (Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), false)) {
            CoroutineScope tripScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            Function2 block = (scope, continuation) -> new PermissionDeniedEmitter(permissionsHandlerImpl).emitDenied((Continuation) continuation);
            CoroutineBuilders.launch(tripScope, null, null, block, 3);
        }
    }
}
