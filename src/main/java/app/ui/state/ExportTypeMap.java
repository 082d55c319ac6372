/*
 * Precomputes a lookup from ExportType ordinals to case numbers 1 to 3 once, when the class is
 * initialised.
 */
package app.ui.state;

import com.quanoria.android.apps.activitydetails.ExportType;

/** Switch case indices for {@link ExportType} values. */
public abstract class ExportTypeMap {
    public static final int[] $SwitchMap$com$freemium$android$apps$activitydetails$ExportType;

    static {
        // The array is sized from the runtime enum, so any unlisted constant keeps the value 0 and
        // matches no numbered case.
        int[] cases = new int[ExportType.values().length];
        // Catching NoSuchFieldError lets initialisation finish when a listed constant is absent at
        // run time; that slot then stays 0.
        try {
            cases[ExportType.GPX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ExportType.KML.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ExportType.KMZ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$activitydetails$ExportType = cases;
    }
}
