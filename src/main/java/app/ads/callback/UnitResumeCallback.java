/*
 * Adapts a no-argument action into resuming a suspended coroutine with Unit. invoke and resume
 * give the same result for every variant. The variant chosen at construction only decides whether
 * the active-state check is applied.
 */
package app.ads.callback;


import dispatch.CancellableContinuation;
import dispatch.CancellableContinuationImpl;

import functions.Action;
import kotlin.Unit;

/** Resumes a continuation with Unit; variants other than 0 resume only while it is active. */
public final class UnitResumeCallback implements Action {
    public final int variant;
    public final CancellableContinuation continuation;

    public UnitResumeCallback(CancellableContinuationImpl cancellableContinuation, int variant) {
        this.variant = variant;
        this.continuation = cancellableContinuation;
    }

    /**
     * Variant 0 resumes without checking state, so it assumes the continuation has not yet
     * completed or been cancelled.
     */
    public final void resume() {
        Unit unitResult = Unit.INSTANCE;
        int variant = this.variant;
        CancellableContinuation cancellableContinuation = this.continuation;
        switch (variant) {
            case 0:
                cancellableContinuation.resumeWith(unitResult);
                return;
            default:
                if (cancellableContinuation.isActive()) {
                    cancellableContinuation.resumeWith(unitResult);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unitResult = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                resume();
                return unitResult;
            default:
                resume();
                return unitResult;
        }
    }
}
