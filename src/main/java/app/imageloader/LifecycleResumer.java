/*
 * Lets a suspended coroutine wait until a lifecycle reaches the started state. onStart resumes the
 * held continuation with Unit. The other DefaultLifecycleObserver callbacks keep their default
 * empty behavior.
 */
package app.imageloader;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import dispatch.CancellableContinuation;
import dispatch.CancellableContinuationImpl;

import kotlin.Result;

import kotlin.Unit;

// Resumes the continuation once the observed lifecycle is started.
public final class LifecycleResumer implements DefaultLifecycleObserver {
    public final CancellableContinuation continuation;

    public LifecycleResumer(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        int i = Result.b;
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
