/*
 * Shared stateless helper that reads the insets of the current window metrics from the window
 * service and wraps them in the compat wrapper type.
 */
package app.insets;

import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;

import checks.Preconditions;
import compat.InsetsWrapper;

public final class WindowInsetsHelper {
    public static final WindowInsetsHelper instance = new WindowInsetsHelper();

    public final InsetsWrapper getWindowInsets(Context context) {
        Preconditions.checkParameter(context, "context");
        // getCurrentWindowMetrics exists only from Android API level 30, so callers need to run on
        // that level or later.
        WindowInsets windowInsets = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getWindowInsets();
        Preconditions.checkExpression(windowInsets, "context.getSystemService…indowMetrics.windowInsets");
        return InsetsWrapper.wrap(null, windowInsets);
    }
}
