/*
 * Shared static holder for a feature-name set, which starts empty, and a loaded flag; no method
 * here changes either.
 */
package app.config;

import java.util.HashSet;

public final class FeatureSetStore {
    public static final FeatureSetStore INSTANCE;
    public static HashSet<String> features;
    public static boolean loaded;
    
    static {
        INSTANCE = new FeatureSetStore();
        FeatureSetStore.features = new HashSet<String>();
    }
}
