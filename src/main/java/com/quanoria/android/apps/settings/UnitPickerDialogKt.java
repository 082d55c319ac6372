/*
 * Holds three static objects built once when the class initializes, each wrapping the INSTANCE of
 * the like-numbered ComposableSingletons class and shared by all readers of that field.
 */
package com.quanoria.android.apps.settings;

public abstract class UnitPickerDialogKt {
    public static final androidx.compose.runtime.internal.a_2 lambda1 = new androidx.compose.runtime.internal.a_2(1829996429, ComposableSingletons$UnitPickerDialogKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda2 = new androidx.compose.runtime.internal.a_2(-411991562, ComposableSingletons$UnitPickerDialogKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda3 = new androidx.compose.runtime.internal.a_2(1666914696, ComposableSingletons$UnitPickerDialogKt$lambda_3$1.INSTANCE, false);
}
