/*
 * Holds seven static objects created once during class initialization, each wrapping the INSTANCE
 * singleton of the ComposableSingletons class whose lambda number matches the field's suffix.
 */
package com.quanoria.android.apps.settings;

/**
 * The class is abstract with only static members, so it cannot be instantiated directly and acts
 * only as a holder; reading any one field initializes the class and so builds all seven.
 */
public abstract class AudioCuesTimePickerDialogKt {
    /**
     * Fields are initialized in declaration order, lambda1 first and lambda7 last, and each field
     * then refers to the same object for as long as the class stays loaded.
     */
    public static final androidx.compose.runtime.internal.a_2 lambda1 = new androidx.compose.runtime.internal.a_2(1575849968, ComposableSingletons$AudioCuesTimePickerDialogKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda2 = new androidx.compose.runtime.internal.a_2(1523329511, ComposableSingletons$AudioCuesTimePickerDialogKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda3 = new androidx.compose.runtime.internal.a_2(-827665880, ComposableSingletons$AudioCuesTimePickerDialogKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda4 = new androidx.compose.runtime.internal.a_2(1116306025, ComposableSingletons$AudioCuesTimePickerDialogKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda5 = new androidx.compose.runtime.internal.a_2(-1234689366, ComposableSingletons$AudioCuesTimePickerDialogKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda6 = new androidx.compose.runtime.internal.a_2(709282539, ComposableSingletons$AudioCuesTimePickerDialogKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda7 = new androidx.compose.runtime.internal.a_2(-1356954859, ComposableSingletons$AudioCuesTimePickerDialogKt$lambda_7$1.INSTANCE, false);
}
