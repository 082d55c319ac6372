/*
 * Adapts the SytaViaRoute screen to a navigation destination's content signature, which takes an
 * animated scope, a back stack entry, a Composer and a changed flag. Each invocation wraps the
 * four stored callbacks and tripState in a composable lambda and runs it at once in the given
 * composer.
 */
package com.quanoria.android.apps.sytavia.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

import app.location.PermissionsHandler

import com.quanoria.android.apps.sytavia.SytaViaRoute

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class SytaViaGraphComposable(
    private val onNavigateBack: Function1<Any, Unit>,
    private val onOpenSpeedometer: Function0<Unit>,
    private val onOpenWeather: Function0<Unit>,
    private val onOpenMap: Function0<Unit>,
    private val tripState: PermissionsHandler?,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // The changed argument is not forwarded, and the modifier and view model keep their
        // defaults. Nothing here reads the scope or the back stack entry.
        val content: @Composable () -> Unit = {
            SytaViaRoute(
                onNavigateBack::invoke,
                onOpenSpeedometer::invoke,
                onOpenWeather::invoke,
                onOpenMap::invoke,
                requireNotNull(tripState),
            )
        }
        // requireNotNull throws IllegalArgumentException from inside this call when tripState is
        // null. The cast lets the composable lambda be called directly with the composer and a
        // changed value of 1.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
