package com.quanoria.android.apps.premium.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;

import app.navgraph.NavGraphExtensions;

import gi.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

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
        PremiumGraphComposable content = new PremiumGraphComposable(onBackClick);
        Function4 body = (scope, entry, composer, changed) -> {
            content.invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, 0);
            return Unit.INSTANCE;
        };
        
        // Basic navigation composable for Premium route
        NavGraphExtensions.composable(navGraphBuilder, "premium_route", null, (Function4) new androidx.compose.runtime.internal.a_2(1520819475, body, true), 254);
    }
}
