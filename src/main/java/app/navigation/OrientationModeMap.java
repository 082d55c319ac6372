/*
 * Maps each OrientationMode ordinal to a fixed case number: Portrait 1, Landscape 2,
 * SmallScreenPortrait 3, SmallScreenLandscape 4, Unlocked 5. A switch on these numbers therefore
 * does not depend on the enum's declaration order, and the slots of any other constants stay 0.
 */
package app.navigation;

import com.quanoria.android.apps.base.ui.lib.android.fragment.OrientationMode;

// Ordinal lookup table used when switching on orientation modes.
public abstract class OrientationModeMap {
    public static final int[] $SwitchMap$com$freemium$android$apps$base$ui$lib$android$fragment$OrientationMode;

    static {
        int[] is = new int[OrientationMode.values().length];
        // Each entry has its own try, so a constant absent at runtime raises NoSuchFieldError only
        // for its own slot. That slot stays 0 while the others are still filled.
        try {
            is[OrientationMode.Portrait.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[OrientationMode.Landscape.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[OrientationMode.SmallScreenPortrait.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[OrientationMode.SmallScreenLandscape.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[OrientationMode.Unlocked.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$freemium$android$apps$base$ui$lib$android$fragment$OrientationMode = is;
    }
}
