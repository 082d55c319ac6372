/*
 * Builds a table indexed by UnitType ordinal in which ELEVATION holds 1, DISTANCE holds 2 and
 * SPEED holds 3. Any other constant reads 0. Each store is guarded, so a constant missing at run
 * time leaves only its own slot 0.
 */
package settingsswitch;

import com.quanoria.android.apps.settings.model.UnitType;

public abstract class UnitTypeSwitchMap {
    public static final int[] $SwitchMap$com$freemium$android$apps$settings$model$UnitType;

    static {
        int[] iArr = new int[UnitType.values().length];
        try {
            iArr[UnitType.ELEVATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[UnitType.DISTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[UnitType.SPEED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$settings$model$UnitType = iArr;
    }
}
