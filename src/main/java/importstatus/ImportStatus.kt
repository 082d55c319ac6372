package importstatus

/** How an import of trips from a GPX or KML file ended. */
sealed interface ImportStatus

object ImportSucceeded : ImportStatus

/** The file held no trip. */
object NoTripsImported : ImportStatus

/** The file could not be read. */
object ImportFailed : ImportStatus
