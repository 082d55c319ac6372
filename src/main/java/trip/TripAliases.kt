package trip

/** The trip models under the names the main screen's view model imports. */
typealias Trip = app.trip.Trip
typealias TripDetails = app.trip.PhotoRecord
