/*
 * Builds a table indexed by Lifecycle.Event ordinal in which ON_RESUME maps to 1 and every other
 * event stays 0, so a switch can tell only resume apart.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table used when switching on lifecycle events.
public abstract class ResumeEventSwitch {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] is = new int[Lifecycle.Event.values().length];
        // If ON_RESUME is missing at runtime, NoSuchFieldError is caught and the table stays all
        // zeros instead of failing class initialisation.
        try {
            is[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
    }
}
