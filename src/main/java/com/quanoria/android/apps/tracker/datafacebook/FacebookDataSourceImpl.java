/*
 * Provides a LoginSource whose flow and second function both delegate to Kotlin helpers. Each
 * helper receives this instance, so it can reach the stored context and callbackManager. The flow
 * body runs loginFlow1 in a producer scope, and the second function runs loginFlow2 with a flow
 * collector.
 */
package com.quanoria.android.apps.tracker.datafacebook;

import android.app.Activity;
import android.content.Context;

import auth.LoginSource;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.CallbackManager;

import app.util.FlowBuilders;

import facebooklogin.FacebookLoginSource;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FacebookDataSourceImpl implements FacebookLoginSource {
    /**
     * The constructor does not set this field, so it stays null until something assigns it.
     */
    public CallbackManager callbackManager;
    public final Context activity;

    public FacebookDataSourceImpl(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final LoginSource loginFlow() {
        Flow flow = FlowBuilders.flow((scope, continuation) -> FacebookDataSourceImplLoginFlow1Kt.loginFlow1((ProducerScope) scope, this, continuation));
        kotlin.jvm.functions.Function2 logout = (collector, continuation) -> FacebookDataSourceImplLoginFlow2Kt.loginFlow2((FlowCollector) collector, this, (kotlin.coroutines.Continuation) continuation);
        return new LoginSource(logout, flow);
    }
}
