/*
 * Holds one a_2 instance, created at class load, around a singleton lambda with a fixed key.
 */
package com.quanoria.android.apps.premium;

import androidx.compose.runtime.internal.a_2;

public abstract class PremiumScreenLambdas {
    public static final a_2 lambda1 = new a_2(121379554, ComposableSingletons$PremiumScreenKt$lambda_1$1.INSTANCE, false);
}
