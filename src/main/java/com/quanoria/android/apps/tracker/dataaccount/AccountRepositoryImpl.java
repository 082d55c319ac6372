package com.quanoria.android.apps.tracker.dataaccount;

import app.flow2.AccountRepository;
import account.LoginResultFlow;

import accountnetwork.AccountDataSource;

import com.quanoria.android.apps.tracker.datafacebook.FacebookDataSource;
import com.quanoria.android.apps.tracker.datagoogle.GoogleDataSource;

import facebooklogin.FacebookLoginSource;
import googlelogin.GoogleLoginSource;

import app.flow.Preferences2;

import yn.h_2;
import yn.i_2;
import yn.j_2;

public final class AccountRepositoryImpl implements AccountRepository {
    public final FacebookLoginSource facebookSource;
    public final GoogleLoginSource googleSource;
    public final AccountDataSource networkSource;
    public final Preferences2 preferences;

    /**
     * Takes the concrete Facebook and Google sources but stores them as login-source interfaces;
     * both login methods cast back, so these fields must keep holding the concrete types.
     */
    public AccountRepositoryImpl(FacebookDataSource facebookDataSource, GoogleDataSource googleDataSource, AccountDataSource networkSource, Preferences2 preferences) {
        this.facebookSource = facebookDataSource;
        this.googleSource = googleDataSource;
        this.networkSource = networkSource;
        this.preferences = preferences;
    }

    @Override
    public final i_2 loginWithFacebookFlow() {
        // This cast relies on the constructor storing a FacebookDataSource; any other
        // FacebookLoginSource here would throw ClassCastException.
        h_2 loginFlow = ((FacebookDataSource) this.facebookSource).loginFlow();
        // 0 selects the Facebook branch of the shared result mapping
        LoginResultFlow results = new LoginResultFlow(loginFlow, this, 0);
        j_2 started = i9.j_2.f0(new AccountActivityScopedRepositoryImpl$loginWithFacebookFlow$2(this, null), results);
        AccountActivityScopedRepositoryImpl$loginWithFacebookFlow$3 onError = new AccountActivityScopedRepositoryImpl$loginWithFacebookFlow$3(null);
        // The error handler travels with the started flow in the returned i_2, not applied here.
        return new i_2(started, onError);
    }

    @Override
    public final i_2 loginWithGoogleFlow() {
        h_2 loginFlow = ((GoogleDataSource) this.googleSource).loginFlow();
        // 1 selects the Google branch of the shared result mapping
        LoginResultFlow results = new LoginResultFlow(loginFlow, this, 1);
        j_2 started = i9.j_2.f0(new AccountActivityScopedRepositoryImpl$loginWithGoogleFlow$2(this, null), results);
        AccountActivityScopedRepositoryImpl$loginWithGoogleFlow$3 onError = new AccountActivityScopedRepositoryImpl$loginWithGoogleFlow$3(null);
        return new i_2(started, onError);
    }
}
