/*
 * Registers one navigation destination under the route string "offline_map_route" on the given
 * NavGraphBuilder. Its content shows OfflineMapsRoute with the caller's back callback and a plain
 * Modifier. Both arguments are null-checked before the destination is added.
 */
package com.quanoria.android.apps.offlinemaps.navigation;

import androidx.navigation.NavGraphBuilder;

import checks.Preconditions;

import kotlin.jvm.functions.Function0;

import app.navgraph.NavGraphExtensions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import com.quanoria.android.apps.offlinemaps.OfflineMapsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public abstract class OfflineMapsNavigationKt {
    public static final void offlineMapsGraph(NavGraphBuilder navGraphBuilder, Function0 onBackClick) {
        Intrinsics.checkNotNull(navGraphBuilder, "<this>");
        Intrinsics.checkNotNull(onBackClick, "onBackClick");
        Function4 content = (scope, entry, composer, changed) -> {
            // The lambda ignores its scope, back-stack entry and changed arguments and forwards
            // only the composer.
            OfflineMapsScreenKt.OfflineMapsRoute(onBackClick, Modifier.Companion, null, (Composer) composer, 0, 6);
            return Unit.INSTANCE;
        };
        NavGraphExtensions.composable(navGraphBuilder, "offline_map_route", null, (Function4) ComposableLambdaKt.composableLambdaInstance(89372490, true, content), 254);
    }
}
