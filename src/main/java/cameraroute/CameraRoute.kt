package cameraroute

/** The camera's route that the navigation host opens. */
object CameraRoute : routes.RouteProvider {
    override fun getRoutePattern() = "camera_route/{photoPath}"
}
