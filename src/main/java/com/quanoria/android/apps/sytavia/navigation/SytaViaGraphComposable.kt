package com.quanoria.android.apps.sytavia.navigation

import androidx.compose.animation.AnimatedContentScope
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
        // The changed argument is not forwarded, so every call passes the same fixed flag words
        // and the same two nulls. Nothing here reads the scope or the back stack entry.
        SytaViaRoute(
            onNavigateBack,
            onOpenSpeedometer,
            onOpenWeather,
            onOpenMap,
            tripState,
            null,
            null,
            composer,
            32768,
            96,
        )
    }
}
