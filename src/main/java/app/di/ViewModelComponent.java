package app.di;

import builders.ActivityComponentBuilderSource;
import builders.ViewModelComponentBuilderSource;

import caching.CachedProvider;

import inject.Provider;

import markers.GeneratedComponent;

import retained.RetainedComponent;

public final class ViewModelComponent implements RetainedComponent, ActivityComponentBuilderSource, ViewModelComponentBuilderSource, GeneratedComponent
{
    public Provider factory;
    public final AppComponent2 parent;
    public final ViewModelComponent self;
    
    public ViewModelComponent(final AppComponent2 parent) {
        // self refers back to this instance. The factory is wrapped once here and shared by every
        // user of this component.
        this.self = this;
        this.parent = parent;
        this.factory = CachedProvider.wrap(new ViewModelFactoryProvider());
    }
}
