package app.dravivia.skitracker.presentation.main

import helpers.TripHelper
import model.Trip

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// First action hands the trip to the service, second one stores all given trips
internal fun checkTripsInProgress(presenter: MainPresenter, trip: Trip, trips: List<Trip>) {
    presenter.router.showTripInProgressDialogDelayed(
        {
            val convertedTrip = TripHelper.convertTrip(trip)
            presenter.skiService.scheduleTrip(convertedTrip)
        },
        {
            // Trips are saved one after another in list order, inside the presenter's scope.
            presenter.scope.launch(Dispatchers.Main) {
                trips.forEach {
                    presenter.tripsRepository.saveTrip(it)
                }
            }
        }
    )
}
