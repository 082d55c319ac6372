/*
 * Keeps four static objects, created once when the class loads, each pairing a numeric key with a
 * singleton lambda INSTANCE and false; callers reuse these same four objects rather than building
 * new ones.
 */
package com.quanoria.android.apps.map;

// Shared composable lambdas of the OSM map.
public abstract class OSMMapLambdas {
    public static final androidx.compose.runtime.internal.a_2 osmLambda1 = new androidx.compose.runtime.internal.a_2(572919859, ComposableSingletons$OSMMapKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a_2 osmLambda2 = new androidx.compose.runtime.internal.a_2(1985610067, ComposableSingletons$OSMMapKt$lambda_2$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a_2 osmLambda3 = new androidx.compose.runtime.internal.a_2(262579336, ComposableSingletons$OSMMapKt$lambda_3$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a_2 osmLambda4 = new androidx.compose.runtime.internal.a_2(-531715169, ComposableSingletons$OSMMapKt$lambda_4$1.INSTANCE, false);
}
