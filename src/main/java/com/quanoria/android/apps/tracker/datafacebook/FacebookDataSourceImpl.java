package com.quanoria.android.apps.tracker.datafacebook;

import android.app.Activity;
import android.content.Context;

import auth.LoginSource;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.k_2;

import app.util.FlowBuilders;

import facebookauth.FacebookLoginSource;

import kotlinx.coroutines.flow.b_2;

/**
 * Facebook login source bound to the given Activity, which is kept as a Context.
 */
public final class FacebookDataSourceImpl implements FacebookLoginSource {
    public k_2 loginManager;
    public final Context activity;

    public FacebookDataSourceImpl(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * Each call returns a new LoginSource that pairs a fresh login flow with a logout action, and
     * both hold this instance.
     */
    public final LoginSource loginFlow() {
        b_2 flow = FlowBuilders.flow(new FacebookDataSourceImpl$loginFlow$1(this, null));
        FacebookDataSourceImpl$loginFlow$2 logout = new FacebookDataSourceImpl$loginFlow$2(this, null);
        return new LoginSource(logout, flow);
    }
}
