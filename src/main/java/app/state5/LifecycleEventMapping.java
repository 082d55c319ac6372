/*
 * Only ON_RESUME's slot is set, to 1, and every other event keeps 0, so a switch using this table
 * has a case only for ON_RESUME.
 */
package app.state5;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table used by switches over Lifecycle.Event.
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // If ON_RESUME is missing at run time, the NoSuchFieldError is swallowed and the table
        // stays all zeros.
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
