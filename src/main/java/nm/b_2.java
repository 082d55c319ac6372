package nm;

import dagger.hilt.internal.GeneratedComponentManager;

/** The name the decompiled service base uses for Hilt's GeneratedComponentManager: b() is its generatedComponent(). */
public interface b_2 extends GeneratedComponentManager<Object> {
    Object b();

    @Override
    default Object generatedComponent() {
        return b();
    }
}
