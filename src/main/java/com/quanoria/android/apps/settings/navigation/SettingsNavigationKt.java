package com.quanoria.android.apps.settings.navigation;

import f6.s_2;

import jn.c_2;

import qh.g0_2;

public abstract class SettingsNavigationKt {
    public static final void settingsGraph(s_2 navGraphBuilder, jn.a_2 function0, jn.a_2 onShowNavMenu, jn.a_2 function02, jn.a_2 function03, c_2 nestedGraphs) {
        gi.a_2.n(navGraphBuilder, "<this>");
        gi.a_2.n(onShowNavMenu, "onShowNavMenu");
        gi.a_2.n(nestedGraphs, "nestedGraphs");
        // This is the same literal as the destination added below.
        s_2 settingsBuilder = new s_2(navGraphBuilder.g, "settings_destination", "settings_route");
        SettingsNavigationKt$settingsGraph$1$1 content = new SettingsNavigationKt$settingsGraph$1$1(onShowNavMenu, function0, function02, function03);
        g0_2.f(settingsBuilder, "settings_destination", null, new androidx.compose.runtime.internal.a_2(1026939835, content, true), 254);
        // Nested graphs are added to settingsBuilder after the settings destination and before the
        // builder is handed to navGraphBuilder.d.
        nestedGraphs.invoke(settingsBuilder);
        navGraphBuilder.d(settingsBuilder);
    }
}
