package com.quanoria.android.apps.history.navigation;

import f6.s_2;

import jn.c_2;

import qh.g0_2;

public abstract class HistoryNavigationKt {
    public static final void historyGraph(s_2 builder, c_2 state, jn.a_2 onBack, jn.a_2 onShowNavMenu, jn.a_2 onFinish, c_2 nestedGraphs) {
        gi.a_2.n(builder, "<this>");
        gi.a_2.n(onShowNavMenu, "onShowNavMenu");
        gi.a_2.n(nestedGraphs, "nestedGraphs");
        // The nested graph starts at "history_destination" and is registered with the builder
        // under "history_route".
        s_2 graph = new s_2(builder.g, "history_destination", "history_route");
        HistoryNavigationKt$historyGraph$1$1 content = new HistoryNavigationKt$historyGraph$1$1(state, onBack, onShowNavMenu, onFinish);
        g0_2.f(graph, "history_destination", null, new androidx.compose.runtime.internal.a_2(1673764201, content, true), 254);
        // Nested graphs are added before the graph is handed to the builder, so they end up inside
        // the history graph.
        nestedGraphs.invoke(graph);
        builder.d(graph);
    }
}
