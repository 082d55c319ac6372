package com.quanoria.android.apps.tracker.coremodel.base;

/**
 * Only instance exists because the constructor is private; compare against it by identity.
 */
public final class CommonFailure$NotAuthenticated extends Failure.ApiFailure {
    public static final CommonFailure$NotAuthenticated instance = new CommonFailure$NotAuthenticated();

    private CommonFailure$NotAuthenticated() {}
}
