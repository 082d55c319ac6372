/*
 * Holds one a_2 instance, built once from a key, a MarkerKt lambda singleton and false.
 */
package com.evritec.osmandcompose;

public abstract class MarkerComposables {
    public static final androidx.compose.runtime.internal.a_2 markerComposable1 = new androidx.compose.runtime.internal.a_2(15983994, ComposableSingletons$MarkerKt$lambda_1$1.INSTANCE, false);
}
