/*
 * Holds five shared static instances, each built once at class initialization from a fixed integer
 * key, a singleton lambda object and a false flag, so every read of a field returns the same
 * object.
 */
package com.quanoria.android.apps.history;

public abstract class ImportDialogComposables {
    public static final androidx.compose.runtime.internal.a_2 lambda_1 = new androidx.compose.runtime.internal.a_2(2036749946, ComposableSingletons$ImportDialogKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda_2 = new androidx.compose.runtime.internal.a_2(1269624940, ComposableSingletons$ImportDialogKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda_3 = new androidx.compose.runtime.internal.a_2(-2118921602, ComposableSingletons$ImportDialogKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda_4 = new androidx.compose.runtime.internal.a_2(-820251803, ComposableSingletons$ImportDialogKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 lambda_5 = new androidx.compose.runtime.internal.a_2(-1851024932, ComposableSingletons$ImportDialogKt$lambda_5$1.INSTANCE, false);
}
