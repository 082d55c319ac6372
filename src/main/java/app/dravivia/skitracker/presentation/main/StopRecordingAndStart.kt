/*
 * A callable action that stops the service's trip only when the presenter is bound, then always
 * reports the trip as deleted.
 */
package app.dravivia.skitracker.presentation.main

internal class StopRecordingAndStart(
    private val presenter: MainPresenter
) : () -> Unit {

    override fun invoke() {
        stopRecordingAndStart()
    }

    private fun stopRecordingAndStart() {
        if (presenter.isBound()) {
            presenter.skiService.stopTrip()
        }
        presenter.onTripDeleted()
    }
}
