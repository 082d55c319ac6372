/*
 * Lazily creates one shared PackageHelper under a lock on the provider, preferring the application
 * context; later calls return that helper and ignore their context.
 */
package app.packages;

import android.content.Context;

public final class PackageHelperProvider {
    public static final PackageHelperProvider instance = new PackageHelperProvider();

    public PackageHelper helper = null;

    public static PackageHelper getInstance(final Context context) {
        synchronized (instance) {
            if (instance.helper == null) {
                instance.helper = new PackageHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }

            return instance.helper;
        }
    }
}
