package com.quanoria.android.apps.tracker.app.navigation;

import app.flow2.AccountRepository;

import android.content.Context;

import androidx.compose.runtime.d_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.compose.c_2;

import e2.g1_2;
import e2.g_2;

import f6.u_2;

import jn.e_2;

import p2.j_2;
import p2.m_2;

import app.location.PermissionsHandler;

public abstract class TrackerNavHostKt {
    public static final void trackerNavHost(AccountRepository scopedAccountRepository, PermissionsHandler permissionsHandler, u_2 navController, boolean hasSytaVia, e_2 onNavigateToDestination, jn.a_2 onShowSytaVia, jn.a_2 onCloseSytaVia, jn.a_2 onBackClick, jn.a_2 onGoToRoot, jn.a_2 onShowNavMenu, m_2 modifier, String route, g_2 composer, int changed, int changed1, int defaults) {
        gi.a_2.n(scopedAccountRepository, "scopedAccountRepository");
        gi.a_2.n(permissionsHandler, "permissionsHandler");
        gi.a_2.n(navController, "navController");
        gi.a_2.n(onNavigateToDestination, "onNavigateToDestination");
        gi.a_2.n(onShowSytaVia, "onShowSytaVia");
        gi.a_2.n(onCloseSytaVia, "onCloseSytaVia");
        gi.a_2.n(onBackClick, "onBackClick");
        gi.a_2.n(onGoToRoot, "onGoToRoot");
        gi.a_2.n(onShowNavMenu, "onShowNavMenu");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(1385293454);
        // Bit 1024 of defaults selects the default modifier; bit 2048 selects the "main_route"
        // start route.
        m_2 modifier2 = (defaults & 1024) != 0 ? j_2.b : modifier;
        String startRoute = (defaults & 2048) != 0 ? "main_route" : route;
        int changedFlags = changed1;
        // A defaulted route clears the 112 bits of changed1; for example, 127 becomes 15.
        if ((defaults & 2048) != 0) {
            changedFlags &= -113;
        }
        // The context comes from the composition rather than from a parameter.
        Context context = (Context) composerImpl.l(AndroidCompositionLocals_androidKt.b);
        // The route bits pass through unchanged, and the low bits are shifted six places into 896.
        c_2.d(navController, startRoute, modifier2, null, null, null, null, null, null, null, new TrackerNavHostKt$TrackerNavHost$1(permissionsHandler, onShowNavMenu, scopedAccountRepository, onBackClick, onGoToRoot, hasSytaVia, onShowSytaVia, onNavigateToDestination, context, onCloseSytaVia), composerImpl, (changedFlags & 112) | 8 | ((changedFlags << 6) & 896), 0, 1016);
        g1_2 scope = composerImpl.t();
        // With a scope present, the lambda repeats this call using the resolved modifier and
        // route.
        if (scope != null) {
            scope.d = new TrackerNavHostKt$TrackerNavHost$2(scopedAccountRepository, permissionsHandler, navController, hasSytaVia, onNavigateToDestination, onShowSytaVia, onCloseSytaVia, onBackClick, onGoToRoot, onShowNavMenu, modifier2, startRoute, changed, changed1, defaults);
        }
    }
}
