package com.quanoria.android.apps.intro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class IntroComposableSingletons {
    /**
     * Created once when the class loads and shared by every use of the SOS page: the rescue
     * number field's label.
     */
    public static final ComposableLambda pageSosLambda = ComposableLambdaKt.composableLambdaInstance(481227957, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                PageSOSPhoneLabel.INSTANCE.invoke(composer, changed);
                return Unit.INSTANCE;
            });
}
