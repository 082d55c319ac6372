package app.common;

/** The base of the tabs' icons; DrawableResourceIcon, a drawable resource, is its one kind. */
public abstract class DispatcherProvider {
}
