package app.insets;

import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;
import compat.InsetsWrapper;

public final class WindowInsetsHelper {
    public static final WindowInsetsHelper instance = new WindowInsetsHelper();

    /**
     * getCurrentWindowMetrics exists only from API level 30, so callers must run on API 30 or
     * newer. The context must be non-null.
     */
    public final InsetsWrapper getWindowInsets(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WindowInsets windowInsets = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getWindowInsets();
        Intrinsics.checkNotNullExpressionValue(windowInsets, "context.getSystemService…indowMetrics.windowInsets");
        return InsetsWrapper.wrap(null, windowInsets);
    }
}
