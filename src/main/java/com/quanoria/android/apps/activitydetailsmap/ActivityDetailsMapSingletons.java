/*
 * Keeps one static field, mapScreenLambda, built once at class load around a singleton lambda
 * instance.
 */
package com.quanoria.android.apps.activitydetailsmap;

public abstract class ActivityDetailsMapSingletons {
    public static final androidx.compose.runtime.internal.a_2 mapScreenLambda = new androidx.compose.runtime.internal.a_2(1329414889, ComposableSingletons$ActivityDetailsMapScreenKt$lambda_1$1.INSTANCE, false);
}
