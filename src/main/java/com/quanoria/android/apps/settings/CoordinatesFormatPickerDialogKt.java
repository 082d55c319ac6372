/*
 * Keeps six static objects built once when the class is first initialized, each wrapping the
 * INSTANCE singleton of the like-numbered ComposableSingletons class for this dialog.
 */
package com.quanoria.android.apps.settings;

/**
 * Being abstract with only static fields, the class cannot be instantiated directly; touching any
 * field runs its static initializer, which constructs all six objects at once.
 */
public abstract class CoordinatesFormatPickerDialogKt {
    /**
     * Initialization runs in declaration order, and each field's suffix matches the number in its
     * singleton class name.
     */
    public static final androidx.compose.runtime.internal.a_2 lambda1 = new androidx.compose.runtime.internal.a_2(2135527570, ComposableSingletons$CoordinatesFormatPickerDialogKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda2 = new androidx.compose.runtime.internal.a_2(-1299823735, ComposableSingletons$CoordinatesFormatPickerDialogKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda3 = new androidx.compose.runtime.internal.a_2(-157476150, ComposableSingletons$CoordinatesFormatPickerDialogKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda4 = new androidx.compose.runtime.internal.a_2(984871435, ComposableSingletons$CoordinatesFormatPickerDialogKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda5 = new androidx.compose.runtime.internal.a_2(2127219020, ComposableSingletons$CoordinatesFormatPickerDialogKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda6 = new androidx.compose.runtime.internal.a_2(62623415, ComposableSingletons$CoordinatesFormatPickerDialogKt$lambda_6$1.INSTANCE, false);
}
