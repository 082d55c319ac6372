package com.quanoria.android.apps.savetrip.navigation;

import f6.s_2;

import qh.g0_2;

public abstract class SaveTripNavigationKt {
    public static final void saveTripGraph(s_2 navGraphBuilder, bc.a_2 permissionsHandler, jn.a_2 onDismiss) {
        gi.a_2.n(navGraphBuilder, "<this>");
        gi.a_2.n(permissionsHandler, "permissionsHandler");
        gi.a_2.n(onDismiss, "onDismiss");
        // A new content object is made on every call and holds both callbacks, so each graph build
        // gets its own instance.
        SaveTripNavigationKt$saveTripGraph$1 content = new SaveTripNavigationKt$saveTripGraph$1(permissionsHandler, onDismiss);
        g0_2.f(navGraphBuilder, "save_route", null, new androidx.compose.runtime.internal.a_2(-588687968, content, true), 254);
    }
}
