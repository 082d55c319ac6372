/*
 * Base activity that builds its activity-level component lazily and supplies a view-model factory
 * backed by the app's graph. generatedComponent() creates the ActivityComponentManager on first
 * use. getDefaultViewModelProviderFactory() sends creation of the listed view model classes
 * through ViewModelComponentImplBuilder and leaves any other class to the default factory.
 */
package app.di;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.util.FlowBuilders;
import com.google.common.collect.ImmutableSet;

import java.util.Objects;
import java.util.Set;

import builders.ViewModelComponentImplBuilder;
import holders.TaggedPair;
import listeners.ContextAvailableListener;

import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentActivityBase extends FragmentActivity
        implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ComponentActivityBase() {
        super();
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a manager set by one thread visible to
        // others, and the second null check under the lock stops two threads from each creating
        // one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ViewModelClassesProvider entryPoint = (ViewModelClassesProvider) FlowBuilders.entryPoint(HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint.class,
                this);
        ImmutableSet viewModelKeys = entryPoint.viewModelClasses();
        ViewModelComponentImplBuilder componentBuilder =
                new ViewModelComponentImplBuilder(entryPoint.appContext, entryPoint.component);
        TaggedPair factoryParts = new TaggedPair(21, viewModelKeys, componentBuilder);
        // requireNonNull throws if the superclass returned no factory; class names outside the key
        // set are handed to that default factory.
        return new HiltViewModelFactory((Set) factoryParts.first, Objects.requireNonNull(defaultFactory),
                (ViewModelComponentBuilder) factoryParts.second);
    }
}
