/*
 * Builds a lookup from Lifecycle.Event ordinal to a case number: ON_RESUME gives 1 and every other
 * event gives 0.
 */
package app.state3;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    // Lifecycle.Event ordinal -> switch case index (only ON_RESUME is mapped).
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // If ON_RESUME is missing at runtime, the NoSuchFieldError is swallowed and its entry
        // stays 0.
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
