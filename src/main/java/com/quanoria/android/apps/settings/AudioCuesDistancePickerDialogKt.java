/*
 * Builds two static objects once when the class initializes, each wrapping the INSTANCE singleton
 * of the matching ComposableSingletons class, so all readers of lambda1 and lambda2 share them.
 */
package com.quanoria.android.apps.settings;

public abstract class AudioCuesDistancePickerDialogKt {
    public static final androidx.compose.runtime.internal.a_2 lambda1 = new androidx.compose.runtime.internal.a_2(-1107995048, ComposableSingletons$AudioCuesDistancePickerDialogKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda2 = new androidx.compose.runtime.internal.a_2(104163155, ComposableSingletons$AudioCuesDistancePickerDialogKt$lambda_2$1.INSTANCE, false);
}
