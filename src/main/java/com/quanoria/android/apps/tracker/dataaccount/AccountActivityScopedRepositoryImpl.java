/*
 * Runs Facebook and Google sign-in as flows of UI states. Each method takes the provider's login
 * flow and passes it through a SelectingFlow with a branch number and this repository. It saves
 * every state with that provider's save action and hands errors to that provider's handler. The
 * network source and preferences are public fields for the helpers that receive this repository.
 */
package com.quanoria.android.apps.tracker.dataaccount;

import app.flow2.AccountRepository;
import app.flow2.SelectingFlow;

import datasource.AccountDataSource;

import com.quanoria.android.apps.tracker.datafacebook.FacebookDataSourceImpl;
import com.quanoria.android.apps.tracker.datagoogle.GoogleDataSourceImpl;

import facebooklogin.FacebookLoginSource;
import googlelogin.GoogleLoginSource;

import app.flow.Preferences2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import app.util.FlowBuilders;

import result.UiState;

public final class AccountActivityScopedRepositoryImpl implements AccountRepository {
    public final FacebookLoginSource facebookSource;
    public final GoogleLoginSource googleSource;
    public final AccountDataSource networkSource;
    public final Preferences2 preferences;

    public AccountActivityScopedRepositoryImpl(FacebookDataSourceImpl facebookDataSource, GoogleDataSourceImpl googleDataSource, AccountDataSource networkSource, Preferences2 preferences) {
        this.facebookSource = facebookDataSource;
        this.googleSource = googleDataSource;
        this.networkSource = networkSource;
        this.preferences = preferences;
    }

    @Override
    public final Flow loginWithFacebookFlow() {
        // The cast back to the concrete class holds because the constructor only accepts a
        // FacebookDataSourceImpl for this field.
        Flow loginFlow = ((FacebookDataSourceImpl) this.facebookSource).loginFlow();
        // 0 selects the Facebook branch of the shared result mapping
        SelectingFlow results = new SelectingFlow(loginFlow, this, 0);
        // onEach runs the save action for each state before passing the state on, so a collector
        // sees a state only after its save step has returned.
        Flow started = FlowKt.onEach(results, (state, continuation) -> new FacebookLoginSaveAction(this).save((UiState) state, continuation));
        Function3 onError = (collector, cause, continuation) -> new FacebookLoginErrorHandler().handle((FlowCollector) collector, (Throwable) cause, (kotlin.coroutines.Continuation) continuation);
        // Errors from the chain are handed, with the collector, to the Facebook handler through
        // catchErrors.
        return FlowBuilders.catchErrors(started, onError);
    }

    @Override
    public final Flow loginWithGoogleFlow() {
        Flow loginFlow = ((GoogleDataSourceImpl) this.googleSource).loginFlow();
        // 1 selects the Google branch of the shared result mapping
        SelectingFlow results = new SelectingFlow(loginFlow, this, 1);
        // This follows the Facebook flow's order: each state is saved by the Google action before
        // it passes on.
        Flow started = FlowKt.onEach(results, (state, continuation) -> new GoogleLoginSaveAction(this).save((UiState) state, continuation));
        Function3 onError = (collector, cause, continuation) -> new GoogleLoginErrorHandler().handle((FlowCollector) collector, (Throwable) cause, (kotlin.coroutines.Continuation) continuation);
        return FlowBuilders.catchErrors(started, onError);
    }
}
