/*
 * Holds two shared composable wrappers. Each is created once in the static initializer from its
 * own stateless lambda instance and fixed key, and is then reused by every reader.
 */
package com.quanoria.android.apps.activities;

public abstract class FiltersBottomSheetSingletons {

    public static final androidx.compose.runtime.internal.a_2 filtersBottomSheetLambda1;

    public static final androidx.compose.runtime.internal.a_2 filtersBottomSheetLambda2;

    static {
        filtersBottomSheetLambda1 = new androidx.compose.runtime.internal.a_2(-1193852462, ComposableSingletons$FiltersBottomSheetKt$lambda_1$1.instance, false);
        filtersBottomSheetLambda2 = new androidx.compose.runtime.internal.a_2(-1048935109, ComposableSingletons$FiltersBottomSheetKt$lambda_2$1.instance, false);
    }
}
