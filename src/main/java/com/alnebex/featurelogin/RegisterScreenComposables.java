/*
 * Holds two static final a_2 instances built once at class load, each from its own integer key, a
 * RegisterScreenKt lambda singleton and false.
 */
package com.alnebex.featurelogin;

public abstract class RegisterScreenComposables {
    public static final androidx.compose.runtime.internal.a_2 registerComposable1 = new androidx.compose.runtime.internal.a_2(991399960, ComposableSingletons$RegisterScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 registerComposable2 = new androidx.compose.runtime.internal.a_2(-854681153, ComposableSingletons$RegisterScreenKt$lambda_2$1.INSTANCE, false);
}
