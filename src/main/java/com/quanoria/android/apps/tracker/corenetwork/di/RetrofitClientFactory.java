/*
 * Implements a0_2 by building an o0_2 from a given f_2 and the stored Authenticator.
 */
package com.quanoria.android.apps.tracker.corenetwork.di;

import ap.a0_2;
import ap.o0_2;

import auth.Authenticator;

import fp.f_2;

import kotlin.coroutines.EmptyCoroutineContext;

import app.trips.o_2;

public final class RetrofitClientFactory implements a0_2 {
    /**
     * Set once by the constructor and passed unchanged to each setup object that a creates.
     */
    public final Authenticator config;

    public RetrofitClientFactory(Authenticator authenticator) {
        this.config = authenticator;
    }

    // Runs the client setup coroutine synchronously and returns its result.
    @Override
    public final o0_2 a(f_2 coroutineScopeContext) {
        NetworkModule$createRetrofitClient$1$1 networkModule$createRetrofitClient$1$1 = new NetworkModule$createRetrofitClient$1$1(coroutineScopeContext, this.config, null);
        // The result is cast to o0_2, so any other return type throws ClassCastException here.
        return (o0_2) o_2.J(EmptyCoroutineContext.INSTANCE, networkModule$createRetrofitClient$1$1);
    }
}
