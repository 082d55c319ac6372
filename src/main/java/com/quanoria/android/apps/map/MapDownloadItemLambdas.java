/*
 * Exposes three static objects, each created once at class load from a numeric key, a singleton
 * lambda INSTANCE and false, so every caller shares the same instances.
 */
package com.quanoria.android.apps.map;

// Shared composable lambdas of the map download item.
public abstract class MapDownloadItemLambdas {
    public static final androidx.compose.runtime.internal.a_2 downloadItemLambda1 = new androidx.compose.runtime.internal.a_2(-511441018, ComposableSingletons$MapDownloadItemKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a_2 downloadItemLambda2 = new androidx.compose.runtime.internal.a_2(207651741, ComposableSingletons$MapDownloadItemKt$lambda_2$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a_2 downloadItemLambda3 = new androidx.compose.runtime.internal.a_2(1338834733, ComposableSingletons$MapDownloadItemKt$lambda_3$1.INSTANCE, false);
}
