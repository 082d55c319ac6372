/*
 * Holds four static final a_2 instances. Each is built once at class load from a distinct integer
 * key, the single INSTANCE of one HeightPickerDialogKt lambda class, and false, so every reader
 * shares the same four objects. The class has no methods and is only read through its fields.
 */
package com.alnebex.featurelogin;

public abstract class HeightPickerComposables {
    public static final androidx.compose.runtime.internal.a_2 heightComposable1 = new androidx.compose.runtime.internal.a_2(1205496677, ComposableSingletons$HeightPickerDialogKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 heightComposable2 = new androidx.compose.runtime.internal.a_2(240487068, ComposableSingletons$HeightPickerDialogKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 heightComposable3 = new androidx.compose.runtime.internal.a_2(568863390, ComposableSingletons$HeightPickerDialogKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 heightComposable4 = new androidx.compose.runtime.internal.a_2(1952642503, ComposableSingletons$HeightPickerDialogKt$lambda_4$1.INSTANCE, false);
}
