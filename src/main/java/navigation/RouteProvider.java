package navigation;

/** A route with the name of its destination, as the graphs' route names declare it. */
public interface RouteProvider extends routes.RouteProvider {
    String getDestinationName();
}
