package builders;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent2;
import app.di.ViewModelComponent;
import app.di.ViewModelComponentImpl;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view model component of one view model over the application and retained components,
 * with the view model's saved state handle.
 */
public final class ViewModelComponentImplBuilder implements ViewModelComponentBuilder {
    public final AppComponent2 appComponent;
    public final ViewModelComponent retainedComponent;
    public SavedStateHandle savedStateHandle;

    public ViewModelComponentImplBuilder(AppComponent2 appComponent, ViewModelComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        savedStateHandle = handle;
        return this;
    }

    /** The view models of this component do not watch their lifecycle. */
    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponentImpl build() {
        return new ViewModelComponentImpl(appComponent, retainedComponent, savedStateHandle);
    }
}
