package com.quanoria.android.apps.uiads;

/**
 * These are button labels reused on every composition: lambda1 for the premium button and lambda2
 * for the watch button.
 */
public abstract class LockContainerLambdas {
    public static final androidx.compose.runtime.internal.a_2 lockContainerLambda1 =
            new androidx.compose.runtime.internal.a_2(1144036003,
                    ComposableSingletons$LockContainerKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a_2 lockContainerLambda2 =
            new androidx.compose.runtime.internal.a_2(374381018,
                    ComposableSingletons$LockContainerKt$lambda_2$1.INSTANCE, false);
}
