package com.quanoria.android.apps.offlinemaps.navigation;

import navgraph.NavGraphBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import navroutes.NavGraphExtensions;

import androidx.compose.runtime.internal.a_2;

public abstract class OfflineMapsNavigationKt {
    /**
     * Adds the offline maps screen at "offline_map_route"; a null receiver or callback fails
     * before anything is registered.
     */
    public static final void offlineMapsGraph(NavGraphBuilder navGraphBuilder, Function0 onBackClick) {
        Intrinsics.checkNotNull(navGraphBuilder, "<this>");
        Intrinsics.checkNotNull(onBackClick, "onBackClick");
        OfflineMapsNavigationKt$offlineMapsGraph$1 content = new OfflineMapsNavigationKt$offlineMapsGraph$1(onBackClick);
        NavGraphExtensions.composable(navGraphBuilder, "offline_map_route", null, new a_2(89372490, content, true), 254);
    }
}
