/*
 * Fills a static array once at class load, with ELEVATION mapped to 1, SPEED to 2 and DISTANCE to
 * 3 by ChartEntryType ordinal.
 */
package app.chart.model;

import com.quanoria.android.apps.uichart.model.ChartEntryType;

// Maps each chart entry type to its branch index.
public abstract class ChartEntryTypeOrdinalsD {
    public static final int[] $SwitchMap$com$freemium$android$apps$uichart$model$ChartEntryType;

    static {
        // Sized to the full constant count, so unlisted constants read 0. A NoSuchFieldError on
        // one constant leaves the other cells filled.
        int[] ordinals = new int[ChartEntryType.values().length];
        try {
            ordinals[ChartEntryType.ELEVATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChartEntryType.SPEED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChartEntryType.DISTANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$uichart$model$ChartEntryType = ordinals;
    }
}
