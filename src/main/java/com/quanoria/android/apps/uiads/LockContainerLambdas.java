/*
 * Two static composable lambdas that AdsKt.LockContent uses as button labels: the first for the
 * premium button, the second for the watch button. Each is created once under a fixed key. Each
 * forwards its row scope, composer and change flags to a label object's invoke, casting the boxed
 * flags to Integer.
 */
package com.quanoria.android.apps.uiads;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class LockContainerLambdas {
    public static final Function3 lockContainerLambda1 =
            ComposableLambdaKt.composableLambdaInstance(1144036003, false,
                    (Function3) (rowScope, composer, changed) -> {
                        LockButtonBuyLabel.INSTANCE.invoke((RowScope) rowScope, (Composer) composer, (Integer) changed);
                        return Unit.INSTANCE;
                    });

    public static final Function3 lockContainerLambda2 =
            ComposableLambdaKt.composableLambdaInstance(374381018, false,
                    (Function3) (rowScope, composer, changed) -> {
                        LockButtonWatchAdLabel.INSTANCE.invoke((RowScope) rowScope, (Composer) composer, (Integer) changed);
                        return Unit.INSTANCE;
                    });
}
