package routes;

/** A destination that the app state navigates to, under the route pattern that its graph registers. */
public interface RouteProvider {
    String getRoutePattern();

    /** The route to open when none is given: the pattern, for a destination without arguments. */
    default String getRoute() {
        return getRoutePattern();
    }
}
