/*
 * Provides three static objects built once at class initialization, each around the INSTANCE
 * singleton of the matching numbered ComposableSingletons class, so every reader of a field gets
 * one shared object.
 */
package com.quanoria.android.apps.settings;

public abstract class MapDownloadModePickerDialogKt {
    public static final androidx.compose.runtime.internal.a_2 lambda1 = new androidx.compose.runtime.internal.a_2(-1160185176, ComposableSingletons$MapDownloadModePickerDialogKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda2 = new androidx.compose.runtime.internal.a_2(-1839480545, ComposableSingletons$MapDownloadModePickerDialogKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda3 = new androidx.compose.runtime.internal.a_2(1449251661, ComposableSingletons$MapDownloadModePickerDialogKt$lambda_3$1.INSTANCE, false);
}
