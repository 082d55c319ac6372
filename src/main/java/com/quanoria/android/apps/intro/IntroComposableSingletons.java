package com.quanoria.android.apps.intro;

public abstract class IntroComposableSingletons {
    /**
     * Created once when the class loads and shared by every use of the SOS page.
     */
    public static final androidx.compose.runtime.internal.a_2 pageSosLambda = new androidx.compose.runtime.internal.a_2(481227957,
            ComposableSingletons$PageSOSKt$lambda_1$1.INSTANCE, false);
}
