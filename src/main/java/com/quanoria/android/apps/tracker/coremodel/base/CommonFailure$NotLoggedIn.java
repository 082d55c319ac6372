package com.quanoria.android.apps.tracker.coremodel.base;

/**
 * One shared instance; the private constructor rules out others, so identity equality holds.
 */
public final class CommonFailure$NotLoggedIn extends Failure.ApiFailure {
    public static final CommonFailure$NotLoggedIn instance = new CommonFailure$NotLoggedIn();

    private CommonFailure$NotLoggedIn() {}
}
