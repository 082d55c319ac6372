/*
 * Holds two static objects built once at class load, each from a numeric key and a singleton
 * lambda INSTANCE, shared by all callers.
 */
package com.quanoria.android.apps.map;

// Shared composable lambdas of the Mapbox annotation.
public abstract class MapboxAnnotationLambdas {
    public static final androidx.compose.runtime.internal.a_2 annotationLambda1 = new androidx.compose.runtime.internal.a_2(-107045232, ComposableSingletons$MapboxAnnotationKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a_2 annotationLambda2 = new androidx.compose.runtime.internal.a_2(951945124, ComposableSingletons$MapboxAnnotationKt$lambda_2$1.INSTANCE, false);
}
