/*
 * Table from Unit ordinal to case number: METRIC is 1, IMPERIAL is 2, and any other constant is 0.
 * Separate try blocks stop a missing constant from breaking class loading.
 */
package settingsswitch;

import com.quanoria.android.apps.tracker.coremodel.base.Unit;

public abstract class UnitSwitchMap7 {
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$Unit;

    static {
        int[] iArr = new int[Unit.values().length];
        try {
            iArr[Unit.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Unit.IMPERIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$Unit = iArr;
    }
}
