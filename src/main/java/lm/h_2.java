package lm;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/** The name the decompiled service base uses for Hilt's ServiceComponentManager, which is final: b() is its generatedComponent(). */
public final class h_2 {
    private final ServiceComponentManager manager;

    public h_2(Service service) {
        this.manager = new ServiceComponentManager(service);
    }

    public Object b() {
        return manager.generatedComponent();
    }
}
