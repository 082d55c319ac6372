/*
 * Fills a static array at class load mapping ChartMode ordinals with the time variants first:
 * ELEVATION_OVER_TIME 1, ELEVATION_OVER_DISTANCE 2, SPEED_OVER_TIME 3, SPEED_OVER_DISTANCE 4.
 */
package app.chart.model;

import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode;

// Maps each chart mode to its branch index.
public abstract class ChartModeOrdinalsOverTime {
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$chart$ChartMode;

    static {
        // DISTANCE_OVER_DAYS and any other unlisted constant stay 0, since only four cells are
        // assigned.
        int[] ordinals = new int[ChartMode.values().length];
        try {
            ordinals[ChartMode.ELEVATION_OVER_TIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChartMode.ELEVATION_OVER_DISTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChartMode.SPEED_OVER_TIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChartMode.SPEED_OVER_DISTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$chart$ChartMode = ordinals;
    }
}
