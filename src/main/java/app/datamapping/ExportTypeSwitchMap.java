/*
 * Maps each ExportType ordinal to a fixed case number (GPX 1, KML 2, KMZ 3), and any other
 * constant stays 0. A switch over ExportType therefore stays stable if the enum's order changes.
 * Each NoSuchFieldError catch lets the table build even when a constant is absent at run time.
 */
package app.datamapping;

import com.quanoria.android.apps.activities.ExportType;

public abstract class ExportTypeSwitchMap {
    public static final int[] $SwitchMap$com$freemium$android$apps$activities$ExportType;

    static {
        final int[] array = new int[ExportType.values().length];
        try {
            array[ExportType.GPX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            array[ExportType.KML.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            array[ExportType.KMZ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$activities$ExportType = array;
    }
}
