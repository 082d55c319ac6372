/*
 * Forwards a route tap to the view model's route handler.
 */
package com.quanoria.android.apps.main

class RouteAction(
    private val model: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        model.onRoute()
    }
}
