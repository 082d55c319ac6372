/*
 * Builds a table indexed by TripUIDisplayType ordinal in which BOAT holds 1, MAP holds 2, and any
 * other constant stays 0.
 */
package app.sytavia.presentation;

import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType;

public abstract class TripDisplayTypeMap {
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$TripUIDisplayType;

    static {
        int[] iArr = new int[TripUIDisplayType.values().length];
        // Each store sits in its own try, so a constant that is absent at run time leaves its slot
        // 0 and class loading still succeeds.
        try {
            iArr[TripUIDisplayType.BOAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TripUIDisplayType.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$TripUIDisplayType = iArr;
    }
}
