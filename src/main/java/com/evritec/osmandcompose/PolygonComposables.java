/*
 * Holds one a_2 instance, built once from an integer key, a PolygonKt lambda singleton and false.
 */
package com.evritec.osmandcompose;

public abstract class PolygonComposables {
    public static final androidx.compose.runtime.internal.a_2 polygonComposable1 = new androidx.compose.runtime.internal.a_2(-1911296155, ComposableSingletons$PolygonKt$lambda_1$1.INSTANCE, false);
}
