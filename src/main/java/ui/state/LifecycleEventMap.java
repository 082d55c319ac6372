package ui.state;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    // Maps each Lifecycle.Event ordinal to its case index in switch statements.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // A constant missing at runtime is tolerated; every unmapped ordinal keeps case index
        // zero.
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
