package com.quanoria.android.apps.corelocation;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.trips.CoroutineBuilders;

import callbacks.SharedCallback;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.appevents.h_2;

import dispatch.CoroutineDispatchers;
import dispatch.StateFlowFactory;

import contracts.RequestPermissionsContract;

import dispatchers.DefaultDispatcher;

import kotlin.jvm.functions.Function2;

import java.util.Map;

import kotlinx.coroutines.flow.p_2;

import app.location.PermissionsHandler;

import results.ResultRegistry;

import scopebuilders.CoroutineScopeFactory;

import scopes.MainDispatcherHolder;
import scopes.TripScope;

public final class PermissionsHandlerImpl implements PermissionsHandler {
    public final Context context;
    public final p_2 permissionDenied;
    public final p_2 permissionGranted;

    /**
     * Both state flows are seeded from the current fine-location check, so they hold a value
     * before any request result arrives.
     */
    public PermissionsHandlerImpl(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        boolean denied = false;
        this.permissionGranted = StateFlowFactory.create(h_2.b(context, "android.permission.ACCESS_FINE_LOCATION") == 0);
        // Granted only when the check returns 0, denied only when it returns -1; any other result
        // leaves both flows false.
        if (h_2.b(context, "android.permission.ACCESS_FINE_LOCATION") == -1) {
            denied = true;
        }
        this.permissionDenied = StateFlowFactory.create(denied);
        // A result callback is hooked up through the activity's result registry only when the
        // context is a FragmentActivity; for any other Activity the flows keep their initial
        // values.
        androidx.activity.a_2 activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (activity != null) {
            SharedCallback callback = new SharedCallback(this, 13);
            RequestPermissionsContract contract = new RequestPermissionsContract();
            ResultRegistry registry = activity.i;
            Intrinsics.checkNotNullExpressionValue(registry, "getActivityResultRegistry(...)");
            activity.q(contract, registry, callback);
        }
    }

    /**
     * The map is keyed by permission name. If the fine-location entry is missing or is not a
     * Boolean, nothing is launched.
     */
    public static void onPermissionResult(PermissionsHandlerImpl permissionsHandlerImpl, Map map) {
        Intrinsics.checkNotNullParameter(permissionsHandlerImpl, "this$0");
        if (Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), true)) {
            DefaultDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
            // Each result launches its update on a new scope built on the main dispatcher.
            TripScope tripScope = CoroutineScopeFactory.create(MainDispatcherHolder.dispatcher);
            Function2 block = new PermissionsHandlerImpl$permissionLauncher$1$1(permissionsHandlerImpl, null);
            CoroutineBuilders.launch(tripScope, null, null, block, 3);
        } else if (Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), false)) {
            DefaultDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
            TripScope tripScope = CoroutineScopeFactory.create(MainDispatcherHolder.dispatcher);
            Function2 block = new PermissionsHandlerImpl$permissionLauncher$1$2(permissionsHandlerImpl, null);
            CoroutineBuilders.launch(tripScope, null, null, block, 3);
        }
    }
}
