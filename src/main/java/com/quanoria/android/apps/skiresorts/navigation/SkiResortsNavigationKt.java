package com.quanoria.android.apps.skiresorts.navigation;

import f6.s_2;

import jn.c_2;

import qh.g0_2;

public abstract class SkiResortsNavigationKt {
    public static final void skiResortsGraph(s_2 navGraphBuilder, jn.a_2 onShowNavMenu, jn.a_2 onShowDownloadMap, jn.a_2 onNavigateToLogin, c_2 nestedGraphs) {
        gi.a_2.n(navGraphBuilder, "<this>");
        gi.a_2.n(onShowNavMenu, "onShowNavMenu");
        gi.a_2.n(nestedGraphs, "nestedGraphs");
        // The start destination must match the route registered for the composable below.
        s_2 navGraphBuilder2 = new s_2(navGraphBuilder.g, "ski_resorts_destination", "ski_resorts_route");
        g0_2.f(navGraphBuilder2, "ski_resorts_destination", null, new androidx.compose.runtime.internal.a_2(-569947519, new SkiResortsNavigationKt$skiResortsGraph$1$1(onShowNavMenu, onShowDownloadMap, onNavigateToLogin), true), 254);
        // Callers' nested graphs join this graph, not the parent, and are added before it is
        // attached.
        nestedGraphs.invoke(navGraphBuilder2);
        navGraphBuilder.d(navGraphBuilder2);
    }
}
