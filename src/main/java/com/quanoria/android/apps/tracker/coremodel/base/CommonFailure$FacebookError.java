package com.quanoria.android.apps.tracker.coremodel.base;

/**
 * One shared instance only; the private constructor stops new copies, so identity checks match.
 */
public final class CommonFailure$FacebookError extends Failure.ApiFailure {
    public static final CommonFailure$FacebookError instance = new CommonFailure$FacebookError();

    private CommonFailure$FacebookError() {}
}
