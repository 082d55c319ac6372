package com.quanoria.android.apps.tracker.coremodel.base;

/**
 * Stateless failure with one shared instance; the private constructor allows no other, so compare
 * by identity.
 */
public final class CommonFailure$FacebookCancel extends Failure.ApiFailure {
    public static final CommonFailure$FacebookCancel instance = new CommonFailure$FacebookCancel();

    private CommonFailure$FacebookCancel() {}
}
