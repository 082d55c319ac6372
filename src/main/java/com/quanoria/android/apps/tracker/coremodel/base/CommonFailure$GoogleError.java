package com.quanoria.android.apps.tracker.coremodel.base;

/**
 * Singleton failure: the private constructor keeps instance the only object of this type.
 */
public final class CommonFailure$GoogleError extends Failure.ApiFailure {
    public static final CommonFailure$GoogleError instance = new CommonFailure$GoogleError();

    private CommonFailure$GoogleError() {}
}
