/*
 * Wraps a GoogleSignInClient that the constructor builds once, and exposes it through loginFlow.
 * loginFlow returns a LoginSource that pairs a flow with a second function. The flow hands the
 * stored context and client to GoogleDataSourceLoginFlowKt.loginFlowBlock. The second function
 * passes only the collector and continuation to loadingBlock, so it does not depend on this
 * instance's state.
 */
package com.quanoria.android.apps.tracker.datagoogle;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;

import auth.LoginSource;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import app.util.CommonUtils;
import app.util.FlowBuilders;

import googlelogin.GoogleLoginSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public final class GoogleDataSourceImpl implements GoogleLoginSource {
    public final Context activity;
    public final GoogleSignInClient signInClient;

    public GoogleDataSourceImpl(Activity activity, String googleClientId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // String.concat throws NullPointerException for a null argument, so a null googleClientId
        // fails here before any sign-in options are built.
        String message = "========== google err client id ".concat(googleClientId);
        System.out.println((Object) message);
        // The default sign-in options, with the e-mail and an ID token for the given client id;
        // an empty client id is rejected.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestIdToken(googleClientId).build();
        // The client is created once per instance, and every flow that loginFlow returns shares
        // it.
        signInClient = GoogleSignIn.getClient(activity, options);
    }

    public final LoginSource loginFlow() {
        Flow flow = FlowBuilders.flow((scope, continuation) -> GoogleDataSourceLoginFlowKt.loginFlowBlock((ProducerScope) scope, this.activity, this.signInClient, continuation));
        kotlin.jvm.functions.Function2 logout = (collector, continuation) -> GoogleDataSourceLoginFlowKt.loadingBlock((FlowCollector) collector, (kotlin.coroutines.Continuation) continuation);
        return new LoginSource(logout, flow);
    }
}
