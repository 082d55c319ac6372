/*
 * Holds one static composable lambda wrapper, built once when the class loads, around the camera
 * screen's singleton lambda.
 */
package com.quanoria.android.apps.camera;

public abstract class CameraScreenLambdas {
    public static final androidx.compose.runtime.internal.a_2 CameraScreenLambda = new androidx.compose.runtime.internal.a_2(-649044544,
            ComposableSingletons$CameraScreenKt$lambda_1$1.INSTANCE,
            false);
}
