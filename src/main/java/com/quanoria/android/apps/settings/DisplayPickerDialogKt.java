/*
 * Creates three static objects at class initialization, each wrapping the singleton INSTANCE of
 * the ComposableSingletons class numbered like the field, so all callers see the same three
 * objects.
 */
package com.quanoria.android.apps.settings;

public abstract class DisplayPickerDialogKt {
    public static final androidx.compose.runtime.internal.a_2 lambda1 = new androidx.compose.runtime.internal.a_2(-1381617742, ComposableSingletons$DisplayPickerDialogKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda2 = new androidx.compose.runtime.internal.a_2(-1176845271, ComposableSingletons$DisplayPickerDialogKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda3 = new androidx.compose.runtime.internal.a_2(829878871, ComposableSingletons$DisplayPickerDialogKt$lambda_3$1.INSTANCE, false);
}
