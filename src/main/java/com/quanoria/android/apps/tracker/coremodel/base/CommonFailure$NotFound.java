package com.quanoria.android.apps.tracker.coremodel.base;

/**
 * Singleton failure; with a private constructor, instance is the only value to match.
 */
public final class CommonFailure$NotFound extends Failure.ApiFailure {
    public static final CommonFailure$NotFound instance = new CommonFailure$NotFound();

    private CommonFailure$NotFound() {}
}
