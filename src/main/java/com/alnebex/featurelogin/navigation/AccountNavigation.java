/*
 * Registers the account destination on a navigation graph. accountGraph checks its three
 * arguments, wraps a call to AccountGraphContent in a content lambda, and adds that lambda under
 * the route "account_route".
 */
package com.alnebex.featurelogin.navigation;

import androidx.navigation.NavGraphBuilder;

import checks.Preconditions;

import kotlin.jvm.functions.Function0;

import app.navgraph.NavGraphExtensions;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import app.flow2.AccountRepository;

public abstract class AccountNavigation {
    public static final void accountGraph(NavGraphBuilder navGraphBuilder, AccountRepository scopedAccountRepository, Function0 onBackClick) {
        Preconditions.checkNotNull(navGraphBuilder, "<this>");
        Preconditions.checkNotNull(scopedAccountRepository, "scopedAccountRepository");
        Preconditions.checkNotNull(onBackClick, "onBackClick");
        // The repository and back callback pass through unchanged, and scope and back-stack entry
        // are cast to their types. The changed argument is ignored, and 0 is always passed in its
        // place.
        Function4 content = (scope, entry, composer, changed) -> {
            AccountGraphContentKt.AccountGraphContent(scopedAccountRepository, onBackClick, (AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, 0);
            return Unit.INSTANCE;
        };
        NavGraphExtensions.composable(navGraphBuilder, "account_route", null, (Function4) ComposableLambdaKt.composableLambdaInstance(1965074252, true, content), 126);
    }
}
