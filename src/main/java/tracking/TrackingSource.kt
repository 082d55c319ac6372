package tracking

/** The app-data holder handed to the screens and the share handler. */
class TrackingSource
