/*
 * Holds three static objects, each built once at class load from a fixed integer, a singleton body
 * from ComposableSingletons$SaveTripScreenKt and false, so every use shares the same instance.
 */
package com.quanoria.android.apps.savetrip;

public abstract class SaveTripLambdas {
    public static final androidx.compose.runtime.internal.a_2 lambda1 = new androidx.compose.runtime.internal.a_2(123135722, ComposableSingletons$SaveTripScreenKt$lambda_1$1.a, false);
    public static final androidx.compose.runtime.internal.a_2 lambda2 = new androidx.compose.runtime.internal.a_2(181117995, ComposableSingletons$SaveTripScreenKt$lambda_2$1.a, false);
    public static final androidx.compose.runtime.internal.a_2 lambda3 = new androidx.compose.runtime.internal.a_2(-52610771, ComposableSingletons$SaveTripScreenKt$lambda_3$1.a, false);
}
