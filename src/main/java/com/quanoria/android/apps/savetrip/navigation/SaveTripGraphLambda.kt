/*
 * Turns the save-trip route into a four-argument navigation destination callback. Each call
 * ignores the animation scope, back stack entry and changed flags, and renders saveTripRoute with
 * the captured view model and back callback.
 */
package com.quanoria.android.apps.savetrip.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.location.PermissionsHandler
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.apps.savetrip.SaveTripScreenKt

class SaveTripGraphLambda(
    private val viewModel: PermissionsHandler,
    private val onBack: () -> Unit,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        composerChanged: Int,
    ) {
        SaveTripScreenKt.saveTripRoute(viewModel, onBack, null, null, composer, 8, 12)
    }
}
