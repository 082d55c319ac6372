/*
 * Maps Lifecycle.Event ordinals to switch case numbers: ON_RESUME is 1 and every other event is 0,
 * so a switch treats only resume specially.
 */
package app.datamapping;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        final int[] array = new int[Lifecycle.Event.values().length];
        try {
            array[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = array;
    }
}
