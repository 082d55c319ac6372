/*
 * Fills a static array once, at class load, mapping ChartMode ordinals to 1 through 5 in the order
 * elevation over distance, elevation over time, speed over distance, speed over time, distance
 * over days.
 */
package app.chart.model;

import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode;

// Maps each chart mode to its branch index.
public abstract class ChartModeOrdinals {
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$chart$ChartMode;

    static {
        // Any ChartMode constant not listed keeps 0, and a NoSuchFieldError for a missing constant
        // skips only that one cell.
        int[] ordinals = new int[ChartMode.values().length];
        try {
            ordinals[ChartMode.ELEVATION_OVER_DISTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChartMode.ELEVATION_OVER_TIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChartMode.SPEED_OVER_DISTANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChartMode.SPEED_OVER_TIME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChartMode.DISTANCE_OVER_DAYS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$chart$ChartMode = ordinals;
    }
}
