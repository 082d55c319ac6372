package com.quanoria.android.apps.tracker.coremodel.base;

/**
 * Singleton failure; the private constructor keeps instance the only object for identity checks.
 */
public final class CommonFailure$ServerError extends Failure.ApiFailure {
    public static final CommonFailure$ServerError instance = new CommonFailure$ServerError();

    private CommonFailure$ServerError() {}
}
