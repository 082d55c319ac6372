/*
 * Precomputes a lookup from Lifecycle.Event ordinals to case numbers, with ON_CREATE as 1 and
 * ON_RESUME as 2.
 */
package app.ui.state;

import androidx.lifecycle.Lifecycle;

/** Switch case indices for {@link Lifecycle.Event} values. */
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // All other events keep 0, so a lookup on them falls through to a default branch; a
        // missing constant is skipped by the catch.
        int[] cases = new int[Lifecycle.Event.values().length];
        try {
            cases[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = cases;
    }
}
