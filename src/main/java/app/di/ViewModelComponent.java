/*
 * Activity-retained Hilt component that hands out a builder for each activity's
 * ViewModelClassesProvider and owns one retained lifecycle. The builder stores the activity given
 * to it and passes it, with the application component and this component, to the new provider.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import dagger.hilt.internal.GeneratedComponent;

public final class ViewModelComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent
{
    public Provider factory;
    public final AppComponent2 parent;
    public final ViewModelComponent self;
    
    public ViewModelComponent(final AppComponent2 parent) {
        this.self = this;
        this.parent = parent;
        // DoubleCheck makes the first get build the lifecycle and every later get return that same
        // object.
        this.factory = DoubleCheck.provider(new ViewModelFactoryProvider());
    }

    /** Builds the activity component of the activity it is given, over this retained component. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ViewModelClassesProvider build() {
                // An activity never set through activity() reaches the provider as null.
                return new ViewModelClassesProvider(parent, self, activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the single lifecycle held by factory, so all callers share it.
        return (ActivityRetainedLifecycle) factory.get();
    }
}
