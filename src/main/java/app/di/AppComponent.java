/*
 * Hilt service component that only stores the parent AppComponent2 passed to its constructor; it
 * builds and provides nothing itself.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;

import dagger.hilt.internal.GeneratedComponent;

public final class AppComponent implements ServiceComponent, GeneratedComponent
{
    public final app.di.AppComponent2 parent;
    
    public AppComponent(final app.di.AppComponent2 parent) {
        this.parent = parent;
    }
}
