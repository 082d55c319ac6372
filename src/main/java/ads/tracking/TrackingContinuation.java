/*
 * Bridges a callback that reports an optional error into the stored continuation's resumeWith. The
 * outcome depends only on whether the error is null, and classId does not change the result.
 */
package ads.tracking;

import bn.c_2;

import bn.h_2;

import s8.f_2;

import xm.q_2;

import com.quanoria.android.apps.ads.lib.android.tracking.TrackingExtensionsKt;

public final class TrackingContinuation implements ej.a_2 {
    /**
     * Chooses a branch in a, but every value, including 0 and 1, leads to the same resume call.
     */
    public final int classId;
    /**
     * Set from an h_2 argument and stored as c_2. Each call to a resumes it once.
     */
    public final c_2 continuation;

    public TrackingContinuation(int classId, h_2 continuation) {
        this.classId = classId;
        this.continuation = continuation;
    }

    // Resumes the continuation with a failure when an error is given, otherwise with Unit.
    public final void a(f_2 error) {
        Object unit = q_2.a;
        switch (this.classId) {
            case 0:
                this.continuation.resumeWith(error != null ? kotlin.b_2.a(TrackingExtensionsKt.toError(error)) : unit);
                return;
            case 1:
                this.continuation.resumeWith(error != null ? kotlin.b_2.a(TrackingExtensionsKt.toError(error)) : unit);
                return;
            default:
                this.continuation.resumeWith(error != null ? kotlin.b_2.a(TrackingExtensionsKt.toError(error)) : unit);
                return;
        }
    }
}
