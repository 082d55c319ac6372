/*
 * Adapts task cancel and failure callbacks to a coroutine. Either event resumes the stored
 * continuation with null, so the suspended caller gets no value instead of an exception.
 */
package app.location;

import kotlin.Result;

import common.Preconditions;

import kotlin.coroutines.Continuation;
import resumption.SafeResumable;

import taskcallbacks.CanceledListener;
import taskcallbacks.FailureListener;

/**
 * Resumes the continuation with null when the task is canceled or fails.
 */
public final class ContinuationResumer implements CanceledListener, FailureListener {

    public final Continuation continuation;

    public ContinuationResumer(SafeResumable continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onCanceled() {
        int resultMarker = Result.b;
        this.continuation.resumeWith(null);
    }

    @Override
    public void onFailure(Exception exception) {
        // The exception is checked for null but otherwise dropped; its details never reach the
        // continuation.
        Preconditions.checkParameterNotNull(exception, "it");
        int resultMarker = Result.b;
        this.continuation.resumeWith(null);
    }
}
