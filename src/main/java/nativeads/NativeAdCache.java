/*
 * Holds one shared static WeakHashMap, whose entries drop once their keys are only weakly
 * reachable.
 */
package nativeads;

import java.util.WeakHashMap;

public abstract class NativeAdCache {
    public static final WeakHashMap cache = new WeakHashMap<>();
}
