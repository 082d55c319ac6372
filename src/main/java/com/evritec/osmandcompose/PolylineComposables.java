/*
 * Holds one a_2 instance, built once from an integer key, a PolylineKt lambda singleton and false.
 */
package com.evritec.osmandcompose;

public abstract class PolylineComposables {
    public static final androidx.compose.runtime.internal.a_2 polylineComposable1 = new androidx.compose.runtime.internal.a_2(-1417845017, ComposableSingletons$PolylineKt$lambda_1$1.INSTANCE, false);
}
