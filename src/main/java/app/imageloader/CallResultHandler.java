/*
 * Bridges an asynchronous HTTP call to a coroutine continuation. onResponse resumes it with the
 * response, and onFailure resumes it with the exception wrapped as a failure. Invoking the object
 * as a function cancels the call.
 */
package app.imageloader;

import dispatch.CancellableContinuation;
import dispatch.CancellableContinuationImpl;

import kotlin.jvm.functions.Function1;

import http.Call;
import http.Callback;
import http.HttpClient;

import httpcall.RealCall;

import java.io.IOException;

import kotlin.Unit;

// Callback that completes [continuation] with the call's result; invoking it cancels the call.
public final class CallResultHandler implements Callback, Function1 {
    public final Call call;
    public final CancellableContinuation continuation;

    public CallResultHandler(RealCall call, CancellableContinuationImpl continuation) {
        this.call = call;
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(RealCall failedCall, IOException exception) {
        // Failures of a cancelled call do not resume the continuation, because cancellation comes
        // from invoke.
        if (failedCall.canceled) {
            return;
        }
        this.continuation.resumeWith(kotlin.b_2.a(exception));
    }

    @Override
    public final void onResponse(HttpClient response) {
        this.continuation.resumeWith(response);
    }

    @Override
    public final Object invoke(Object cause) {
        try {
            ((RealCall) this.call).cancel();
            return Unit.INSTANCE;
        } catch (Throwable ignored) {
            return Unit.INSTANCE;
        }
    }
}
