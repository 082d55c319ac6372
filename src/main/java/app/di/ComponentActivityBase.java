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

public abstract class ComponentActivityBase extends FragmentActivity
        implements nm.b_2 {
    public volatile lm.b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ComponentActivityBase() {
        super();
        // Registered in the constructor, so the listener is in place before any context becomes
        // available to this activity.
        this.l(new ContextAvailableListener(this, 1));
    }


    @Override
    public final Object b() {
        // Double-checked locking. The volatile field makes a published manager visible to other
        // threads, and the second check under the lock ensures only one manager is created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new lm.b_2((Activity) this);
                }
            }
        }
        return componentManager.b();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Kept as the fallback factory. requireNonNull fails at this point, rather than later, if
        // the superclass returns null.
        final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponentImpl entryPoint = (ActivityComponentImpl) (km.a_2) FlowBuilders.entryPoint(km.a_2.class,
                this);
        ImmutableSet viewModelKeys = entryPoint.viewModelKeys();
        ViewModelComponentImplBuilder componentBuilder =
                new ViewModelComponentImplBuilder(entryPoint.appComponent, entryPoint.viewModelComponent);
        // TaggedPair only bundles the key set and the builder; both are read straight back below.
        TaggedPair factoryParts = new TaggedPair(21, viewModelKeys, componentBuilder);
        return new km.f_2((Set) factoryParts.first, Objects.requireNonNull(defaultFactory),
                (jm.a_2) factoryParts.second);
    }
}
