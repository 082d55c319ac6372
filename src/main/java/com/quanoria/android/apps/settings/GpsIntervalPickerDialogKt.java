/*
 * Holds four static objects, created once in declaration order when the class initializes, each
 * wrapping the INSTANCE of the ComposableSingletons class with the field's number.
 */
package com.quanoria.android.apps.settings;

/**
 * Abstract with only static fields, so it is not instantiated directly; the first read of any
 * field builds all four.
 */
public abstract class GpsIntervalPickerDialogKt {
    public static final androidx.compose.runtime.internal.a_2 lambda1 = new androidx.compose.runtime.internal.a_2(278516376, ComposableSingletons$GpsIntervalPickerDialogKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda2 = new androidx.compose.runtime.internal.a_2(617218063, ComposableSingletons$GpsIntervalPickerDialogKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda3 = new androidx.compose.runtime.internal.a_2(1661006032, ComposableSingletons$GpsIntervalPickerDialogKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda4 = new androidx.compose.runtime.internal.a_2(816062525, ComposableSingletons$GpsIntervalPickerDialogKt$lambda_4$1.INSTANCE, false);
}
