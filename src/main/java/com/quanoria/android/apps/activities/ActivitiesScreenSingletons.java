/*
 * Holds one shared composable wrapper, built once at class load from a stateless lambda instance
 * and a fixed key.
 */
package com.quanoria.android.apps.activities;

public abstract class ActivitiesScreenSingletons {

    public static final androidx.compose.runtime.internal.a_2 activitiesScreenLambda1;

    static {
        activitiesScreenLambda1 = new androidx.compose.runtime.internal.a_2(1127597939, ComposableSingletons$ActivitiesScreenKt$lambda_1$1.instance, false);
    }
}
