/*
 * Defines three static objects, lambda1 to lambda3, each built once at class initialization around
 * the INSTANCE of the ComposableSingletons class with the same lambda number, so every use shares
 * one object per field.
 */
package com.quanoria.android.apps.settings;

public abstract class ChartTimeModePickerDialogKt {
    public static final androidx.compose.runtime.internal.a_2 lambda1 = new androidx.compose.runtime.internal.a_2(410635034, ComposableSingletons$ChartTimeModePickerDialogKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda2 = new androidx.compose.runtime.internal.a_2(358114577, ComposableSingletons$ChartTimeModePickerDialogKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda3 = new androidx.compose.runtime.internal.a_2(1772797503, ComposableSingletons$ChartTimeModePickerDialogKt$lambda_3$1.INSTANCE, false);
}
