/*
 * Builds a lookup from Lifecycle.Event ordinals to case numbers, in which ON_RESUME gets 1 and
 * every other event keeps 0.
 */
package state;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
