/*
 * Stores four static objects, each created once during class initialization from the INSTANCE
 * singleton of the ComposableSingletons class with the same number as the field.
 */
package com.quanoria.android.apps.settings;

/**
 * Reading any one field triggers initialization of all four, in declaration order.
 */
public abstract class ThemePickerDialogKt {
    public static final androidx.compose.runtime.internal.a_2 lambda1 = new androidx.compose.runtime.internal.a_2(-165596956, ComposableSingletons$ThemePickerDialogKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda2 = new androidx.compose.runtime.internal.a_2(-188180261, ComposableSingletons$ThemePickerDialogKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda3 = new androidx.compose.runtime.internal.a_2(358212380, ComposableSingletons$ThemePickerDialogKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda4 = new androidx.compose.runtime.internal.a_2(-1809904119, ComposableSingletons$ThemePickerDialogKt$lambda_4$1.INSTANCE, false);
}
