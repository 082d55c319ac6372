/*
 * Table for switches on MapboxAnnotationPlacement, indexed by ordinal. BOTTOM_START maps to 1,
 * TOP_END maps to 2, and every other placement keeps the default 0.
 */
package app.download;

import com.quanoria.android.apps.map.MapboxAnnotationPlacement;

public abstract class MapboxPlacementSwitchMap {
    public static final int[] $SwitchMap$com$freemium$android$apps$map$MapboxAnnotationPlacement;

    // Maps placement ordinals to switch branch numbers; constants missing at runtime are skipped.
    static {
        // Sized from values() at class load, so every current ordinal is a valid index.
        int[] iArr = new int[MapboxAnnotationPlacement.values().length];
        try {
            iArr[MapboxAnnotationPlacement.BOTTOM_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MapboxAnnotationPlacement.TOP_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$map$MapboxAnnotationPlacement = iArr;
    }
}
