package hh;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * The name under which the app's generated component holds Hilt's application context module:
 * {@code a} and {@code context}, the names its callers read, are the context that the module
 * provides.
 */
public final class b_2 {
    public final Context a;
    public final Context context;

    public b_2(ApplicationContextModule module) {
        a = ApplicationContextModule_ProvideContextFactory.provideContext(module);
        context = a;
    }
}
