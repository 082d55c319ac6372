/*
 * Builds, once at class initialisation, a lookup from SpeedUnit ordinals to case numbers 1 to 5,
 * in the order KNOT, M_S, FT_S, KM_H, MPH, for switch statements over that enum.
 */
package ui.model;

import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit;

public abstract class SpeedUnitSwitchMap {
    // Maps each SpeedUnit ordinal to its case index in switch statements.
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$SpeedUnit;

    static {
        // Slots for any SpeedUnit constant not listed stay 0, which no case label matches.
        int[] map = new int[SpeedUnit.values().length];
        try {
            // Each entry is guarded separately against NoSuchFieldError, so a constant absent at
            // run time leaves only its own slot at 0.
            map[SpeedUnit.KNOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpeedUnit.M_S.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpeedUnit.FT_S.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpeedUnit.KM_H.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpeedUnit.MPH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$SpeedUnit = map;
    }
}
