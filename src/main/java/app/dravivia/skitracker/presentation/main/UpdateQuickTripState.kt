/*
 * A function object that ignores its context argument and, from the stored trip state, shows or
 * hides recording on the main view. Any state other than ACTIVE or NOT_ACTIVE leaves the view
 * unchanged.
 */
package app.dravivia.skitracker.presentation.main

import app.dravivia.labtrackercore.core.const_.TripState

internal class UpdateQuickTripState(
    private val state: TripState,
    private val presenter: MainPresenter
) : (android.content.Context) -> Unit {

    override fun invoke(context: android.content.Context) {
        updateQuickTripState()
    }

    private fun updateQuickTripState() {
        when (state) {
            TripState.ACTIVE -> presenter.view.showRecording()
            TripState.NOT_ACTIVE -> presenter.view.hideRecording()
            else -> {}
        }
    }
}
