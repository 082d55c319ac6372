/*
 * Composable that hosts the tracker's navigation graph on the given controller. Bit flags in
 * defaults choose fallbacks for the modifier (bit 1024) and the start route (bit 2048). The
 * current Android context is read from the composition, and it is passed with all the callbacks
 * into TrackerNavHost1, the graph builder handed to NavHost. When a restart scope exists,
 * TrackerNavHost2 is registered with the same arguments so the function can run again on
 * recomposition.
 */
package com.quanoria.android.apps.tracker.app.navigation;

import app.flow2.AccountRepository;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;



import p2.j_2;
import androidx.compose.ui.Modifier;

import app.location.PermissionsHandler;

public abstract class TrackerNavHostKt {
    public static final void trackerNavHost(AccountRepository scopedAccountRepository, PermissionsHandler permissionsHandler, NavHostController navController, boolean hasSytaVia, Function2 onNavigateToDestination, Function0 onShowSytaVia, Function0 onCloseSytaVia, Function0 onBackClick, Function0 onGoToRoot, Function0 onShowNavMenu, Modifier modifier, String route, Composer composer, int changed, int changed1, int defaults) {
        gi.a_2.n(scopedAccountRepository, "scopedAccountRepository");
        gi.a_2.n(permissionsHandler, "permissionsHandler");
        gi.a_2.n(navController, "navController");
        gi.a_2.n(onNavigateToDestination, "onNavigateToDestination");
        gi.a_2.n(onShowSytaVia, "onShowSytaVia");
        gi.a_2.n(onCloseSytaVia, "onCloseSytaVia");
        gi.a_2.n(onBackClick, "onBackClick");
        gi.a_2.n(onGoToRoot, "onGoToRoot");
        gi.a_2.n(onShowNavMenu, "onShowNavMenu");
        Composer composerImpl = composer.startRestartGroup(1385293454);
        Modifier modifier2 = (defaults & 1024) != 0 ? j_2.b : modifier;
        String startRoute = (defaults & 2048) != 0 ? "main_route" : route;
        int changedFlags = changed1;
        // When the start route was defaulted, its change bits (mask 112, bits 4 to 6 of changed1)
        // are cleared, because the caller's value was not used.
        if ((defaults & 2048) != 0) {
            changedFlags &= -113;
        }
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The change flags are remapped for NavHost. The route bits stay in place at mask 112, and
        // bits 1 to 3 of changed1 are shifted left by 6 into mask 896 (14 << 6).
        NavHostKt.NavHost(navController, startRoute, modifier2, null, null, null, null, null, null, null, new TrackerNavHost1(permissionsHandler, onShowNavMenu, scopedAccountRepository, onBackClick, onGoToRoot, hasSytaVia, onShowSytaVia, onNavigateToDestination, context, onCloseSytaVia), composerImpl, (changedFlags & 112) | 8 | ((changedFlags << 6) & 896), 0, 1016);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TrackerNavHost2(scopedAccountRepository, permissionsHandler, navController, hasSytaVia, onNavigateToDestination, onShowSytaVia, onCloseSytaVia, onBackClick, onGoToRoot, onShowNavMenu, modifier2, startRoute, changed, changed1, defaults));
        }
    }
}
