/*
 * Exposes a default color constant and reads the content color currently provided to the
 * composition.
 */
package app.core;

import app.graphics.ColorValues;
import app.runtime.Composer;
import app.theme.ColorHolder;

public abstract class ThemeColors {
    public static final int stability = 0;
    public static final long defaultColor = ColorValues.DEFAULT;

    public static long currentContentColor(Composer composer) {
        // The cast means the Composer passed in must be a ComposerImpl, or a ClassCastException is
        // thrown.
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.V(451457712);
        long j = ((ColorHolder) composerImpl.l(androidx.compose.material3.f_2.a)).color;
        composerImpl.r(false);
        return j;
    }
}
