/*
 * Forwards a map-move event to the view model's map-move handler.
 */
package com.quanoria.android.apps.main

class MapMoveAction(
    private val model: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        model.onMapMove()
    }
}
