package destinations;

import routes.RouteProvider;

/** A tab's destination: navigating there keeps one copy on the back stack, above the start. */
public interface TopLevelDestination extends RouteProvider {
}
