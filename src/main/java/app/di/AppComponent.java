package app.di;

import app.trip.ui.TripEntryPoint;

import markers.GeneratedComponent;

public final class AppComponent implements TripEntryPoint, GeneratedComponent
{
    public final app.di.AppComponent2 parent;
    
    /**
     * The only state is the parent reference given at construction.
     */
    public AppComponent(final app.di.AppComponent2 parent) {
        this.parent = parent;
    }
}
