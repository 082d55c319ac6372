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

import googleauth.GoogleLoginSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import kotlinx.coroutines.flow.b_2;

import signin.GoogleSignInClient;

/**
 * Google login source whose sign-in client is built once, in the constructor, from the default
 * options plus googleClientId.
 */
public final class GoogleDataSourceImpl implements GoogleLoginSource {
    public final Context activity;
    public final GoogleSignInClient signInClient;

    public GoogleDataSourceImpl(Activity activity, String googleClientId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        String message = "========== google err client id ".concat(googleClientId);
        System.out.println((Object) message);
        // Copies the default sign-in options and requests an ID token for the given client id.
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.k;
        new HashSet<>();
        new HashMap<>();
        CommonUtils.checkNotNull(defaultOptions);
        // The scopes are copied into a new set, so the additions below leave the shared default
        // options unchanged.
        HashSet scopes = new HashSet<>(defaultOptions.b);
        boolean optionFlag = defaultOptions.e;
        boolean secondOptionFlag = defaultOptions.f;
        Account account = defaultOptions.c;
        String optionText = defaultOptions.h;
        HashMap optionMap = GoogleSignInOptions.n0(defaultOptions.i);
        String secondOptionText = defaultOptions.j;
        scopes.add(GoogleSignInOptions.m);
        scopes.add(GoogleSignInOptions.l);
        // An empty client id is rejected here, before any options are built.
        CommonUtils.checkNotEmpty(googleClientId);
        String existingServerClientId = defaultOptions.g;
        // If the defaults already carry a server client id, it must be this same one; a different
        // id fails.
        CommonUtils.checkArgument("two different server client ids provided",
                existingServerClientId == null || existingServerClientId.equals(googleClientId));
        if (scopes.contains(GoogleSignInOptions.H)) {
            Scope redundantScope = GoogleSignInOptions.o;
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.n);
        }
        // googleClientId takes the server client id's place; the account, flags, texts and map
        // come from the defaults.
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, optionFlag,
                secondOptionFlag, googleClientId, optionText, optionMap, secondOptionText);
        signInClient = new GoogleSignInClient(activity, options);
    }

    public final LoginSource loginFlow() {
        b_2 flow = FlowBuilders.flow(new GoogleDataSourceImpl$loginFlow$1(this, null));
        GoogleDataSourceImpl$loginFlow$2 logout = new GoogleDataSourceImpl$loginFlow$2(null);
        return new LoginSource(logout, flow);
    }
}
