package app.registry;

import roomcore.AppHost;

import components.ComponentBinding;
import components.ComponentLoader;

public final class ModuleRegistry implements ModuleProvider {

    public final ComponentBinding binding;
    public final ComponentLoader loader;
    public final AppHost host;

    public ModuleRegistry(AppHost host) {
        // Host is assigned first, so it is already set when either component receives this
        // registry.
        this.host = host;
        this.binding = new ComponentBinding(this, host, 7);
        this.loader = new ComponentLoader(this, host, 1);
    }
}
