/*
 * Adapts a callback invocation into resuming a suspended coroutine. The caller chooses the variant
 * when constructing, and the variant fixes what type invoke expects. Variants 0 and 1 take a
 * Boolean and resume unconditionally. Any other variant takes a Result and resumes only while the
 * continuation is still active.
 */
package app.ads.callback;

import kotlin.Result;


import dispatch.CancellableContinuation;
import dispatch.CancellableContinuationImpl;

import functions.Callback;
import kotlin.Unit;

/** Resumes a continuation with the value passed to {@link #invoke}; the variant picks the handling. */
public final class BooleanResumeCallback implements Callback {
    public final int variant;
    public final CancellableContinuation continuation;

    public BooleanResumeCallback(CancellableContinuationImpl cancellableContinuation, int variant) {
        this.variant = variant;
        this.continuation = cancellableContinuation;
    }

    /**
     * Both branches resume with the boxed value, so the variant does not change the outcome of
     * this method.
     */
    public final void resume(boolean value) {
        int variant = this.variant;
        CancellableContinuation cancellableContinuation = this.continuation;
        switch (variant) {
            case 0:
                cancellableContinuation.resumeWith(Boolean.valueOf(value));
                return;
            default:
                cancellableContinuation.resumeWith(Boolean.valueOf(value));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitResult = Unit.INSTANCE;
        int variant = this.variant;
        CancellableContinuation cancellableContinuation = this.continuation;
        switch (variant) {
            case 0:
                // The argument must be a non-null Boolean; a null value throws a
                // NullPointerException when unboxed, and another type throws a ClassCastException.
                cancellableContinuation.resumeWith(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return unitResult;
            case 1:
                cancellableContinuation.resumeWith(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return unitResult;
            default:
                // In this branch the argument must be a Result. Its value is wrapped again before
                // resuming, and the isActive check skips the resume once the continuation has
                // already completed or been cancelled.
                Object value = ((Result) obj).value;
                if (cancellableContinuation.isActive()) {
                    cancellableContinuation.resumeWith(new Result(value));
                    return unitResult;
                }
                return unitResult;
        }
    }
}
