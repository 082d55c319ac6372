package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Provider
{
    @Override
    public final Object get() {
        // Every call builds a new retained lifecycle. Any reuse comes from the wrapper in
        // ViewModelComponent.
        return new RetainedLifecycleImpl();
    }
}
