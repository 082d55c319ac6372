/*
 * Holds three a_2 instances, each created at class load and wrapping a different singleton lambda
 * under its own fixed integer key.
 */
package com.quanoria.android.apps.sytavia;

import androidx.compose.runtime.internal.a_2;

public abstract class SytaViaScreenLambdas {
    public static final a_2 lambda1 = new a_2(1658238337, ComposableSingletons$SytaViaScreenKt$lambda_1$1.INSTANCE, false);
    public static final a_2 lambda2 = new a_2(-1144366428, ComposableSingletons$SytaViaScreenKt$lambda_2$1.INSTANCE, false);
    public static final a_2 lambda3 = new a_2(2110309029, ComposableSingletons$SytaViaScreenKt$lambda_3$1.INSTANCE, false);
}
