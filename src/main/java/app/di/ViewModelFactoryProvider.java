package app.di;

import components.RetainedState;

import inject.Provider;

public final class ViewModelFactoryProvider implements Provider
{
    @Override
    public final Object get() {
        // Every call builds a new RetainedState. Any reuse comes from the wrapper in
        // ViewModelComponent.
        return new RetainedState();
    }
}
