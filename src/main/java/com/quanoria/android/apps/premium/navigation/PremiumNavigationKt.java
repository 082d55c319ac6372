package com.quanoria.android.apps.premium.navigation;

import f6.NavGraphBuilder;

import qh.NavGraphExtensions;

import gi.Preconditions;

import kotlin.jvm.functions.Function0;

/**
 * PremiumNavigation: Navigation-Extension für die Premium-Route
 */
public abstract class PremiumNavigationKt {
    
    /**
     * Premium Graph Extension für NavGraph
     * Registers the premium route in the navigation graph
     * 
     * @param onBackClick Callback for back navigation
     */
    public static final void premiumGraph(NavGraphBuilder navGraphBuilder, Function0 onBackClick) {
        // Both arguments must be non-null; a null fails here, before anything is added to the
        // graph.
        Preconditions.checkNotNullParameter(navGraphBuilder, "<this>");
        Preconditions.checkNotNullParameter(onBackClick, "onBackClick");
        // The screen content holds onBackClick and is registered under the fixed route
        // "premium_route", so navigation to this screen must use the same string.
        PremiumNavigationKt$premiumGraph$1 content = new PremiumNavigationKt$premiumGraph$1(onBackClick);
        
        // Basic navigation composable for Premium route
        NavGraphExtensions.composable(navGraphBuilder, "premium_route", null, new androidx.compose.runtime.internal.a_2(1520819475, content, true), 254);
    }
}
