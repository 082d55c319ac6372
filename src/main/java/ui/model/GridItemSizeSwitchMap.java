/*
 * Builds, once at class initialisation, a table from GridItemSize ordinals to the case numbers 1
 * to 4 used by switch statements over that enum.
 */
package ui.model;

import com.quanoria.android.apps.sytavia.model.GridItemSize;

public abstract class GridItemSizeSwitchMap {
    // Maps each GridItemSize ordinal to its case index in switch statements.
    public static final int[] $SwitchMap$com$freemium$android$apps$sytavia$model$GridItemSize;

    static {
        // Sized from values(), so any constant not listed below keeps slot value 0, which matches
        // no case label.
        int[] map = new int[GridItemSize.values().length];
        try {
            // Each entry has its own guard, so a constant missing at run time raises a
            // NoSuchFieldError that is swallowed. Only that slot stays at 0.
            map[GridItemSize.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GridItemSize.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GridItemSize.LARGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[GridItemSize.HUGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$sytavia$model$GridItemSize = map;
    }
}
