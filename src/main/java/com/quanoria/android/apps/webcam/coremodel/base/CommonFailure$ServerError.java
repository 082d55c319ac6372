/*
 * A single shared ServerError failure. The private constructor leaves INSTANCE as the only
 * ApiFailure of this kind.
 */
package com.quanoria.android.apps.webcam.coremodel.base;

public final class CommonFailure$ServerError extends Failure.ApiFailure {

    public static final CommonFailure$ServerError INSTANCE = new CommonFailure$ServerError();

    private CommonFailure$ServerError() {
    }

}
