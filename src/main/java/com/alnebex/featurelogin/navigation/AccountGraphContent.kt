/*
 * Renders the account graph's login destination by passing the account repository and navigation
 * callback directly to LoginRoute, which supplies all visible content.
 */
package com.alnebex.featurelogin.navigation

import app.flow2.AccountRepository
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.alnebex.featurelogin.LoginRoute

@Composable
internal fun AccountGraphContent(
    viewModel: AccountRepository,
    onNavigate: () -> Unit,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
        LoginRoute(viewModel = viewModel, onNavigate = onNavigate)
}
