package app.navigation;

/**
 * How a screen of the base UI library is shown; NavigationKey is the one kind.
 */
public interface NavigationEvent {
}
