package app.location

/** The location-permission state that the screens hand on; the class is corelocation.PermissionsHandlerImpl. */
interface PermissionsHandler
