package com.alnebex.featurelogin.navigation;

import navgraph.NavGraphBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import navextensions.NavGraphExtensions;

import app.flow2.AccountRepository;

public abstract class AccountNavigation {
    /**
     * Registers the account screen under "account_route"; navigation to it must use that exact
     * string. All three arguments must be non-null.
     */
    public static final void accountGraph(NavGraphBuilder navGraphBuilder, AccountRepository scopedAccountRepository, Function0 onBackClick) {
        // The graph builder is the receiver, hence the "<this>" label in the null-check message.
        Intrinsics.checkNotNull(navGraphBuilder, "<this>");
        Intrinsics.checkNotNull(scopedAccountRepository, "scopedAccountRepository");
        Intrinsics.checkNotNull(onBackClick, "onBackClick");
        // The content captures this repository and callback, so each call binds the screen to its
        // own arguments.
        AccountNavigationKt$accountGraph$1 content = new AccountNavigationKt$accountGraph$1(scopedAccountRepository, onBackClick);
        NavGraphExtensions.composable(navGraphBuilder, "account_route", null, new androidx.compose.runtime.internal.a_2(1965074252, content, true), 126);
    }
}
