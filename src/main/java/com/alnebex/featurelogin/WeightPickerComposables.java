/*
 * Holds two static final a_2 instances built once at class load, each from its own integer key, a
 * WeightPickerDialogKt lambda singleton and false.
 */
package com.alnebex.featurelogin;

public abstract class WeightPickerComposables {
    public static final androidx.compose.runtime.internal.a_2 weightComposable1 = new androidx.compose.runtime.internal.a_2(1415404378, ComposableSingletons$WeightPickerDialogKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 weightComposable2 = new androidx.compose.runtime.internal.a_2(1564877571, ComposableSingletons$WeightPickerDialogKt$lambda_2$1.INSTANCE, false);
}
