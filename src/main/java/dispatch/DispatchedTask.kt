/*
 * Base for a runnable task that resumes a continuation with a state held by the subclass.
 * Subclasses supply getDelegate, takeState and cancelCompletedResult, and may override
 * takeException and getSuccessfulResult. The run method changes the context through c_2.c, takes
 * the state, picks a failure or success result, resumes the continuation and then restores the
 * context. Any throwable from that work is passed to handleFatalException instead of escaping run.
 */
package dispatch

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutinesInternalError

abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : bo.i_2(0L, bo.k_2.g) {
    public abstract fun getDelegate(): Continuation<T>

    public abstract fun takeState(): Any?

    public abstract fun cancelCompletedResult(takenState: Any?, cause: CancellationException?)

    @Suppress("UNCHECKED_CAST")
    public open fun <R> getSuccessfulResult(state: Any?): R =
        state as R

    /**
     * Returns the field a when the state is a vn.q_2, otherwise null, which run treats as success.
     */
    public open fun takeException(state: Any?): Throwable? =
        (state as? vn.q_2)?.a

    final override fun run() {
        val taskContext = b
        var fatalException: Throwable? = null
        try {
            val delegate = getDelegate() as ao.f_2<T>
            val continuation = delegate.e
            val countOrElement = delegate.g
            val context = continuation.context
            // restored in the finally block below
            val oldValue = kotlinx.coroutines.internal.c_2.c(context, countOrElement)
            // The call to a_2.j is made only when c_2.c returns something other than c_2.a.
            val undispatchedCompletion: vn.t1_2? = if (oldValue !== kotlinx.coroutines.internal.c_2.a) {
                kotlinx.coroutines.a_2.j(continuation, context, oldValue)
            } else {
                null
            }
            try {
                val state = takeState()

                val exception = takeException(state)

                // only the cancellable resume modes look at the job
                val job: vn.w0_2? = if (exception == null && (resumeMode == 1 || resumeMode == 2)) {
                    continuation.context[j9.h_2.f]
                } else {
                    null
                }

                // A job whose b() is false wins over success: the completed state is cancelled and
                // its i() value becomes the failure.
                val result: Result<T> = if (job != null && !job.b()) {
                    val cause = job.i()
                    cancelCompletedResult(state, cause)
                    Result.failure(cause)
                } else if (exception != null) {
                    Result.failure(exception)
                } else {
                    Result.success(getSuccessfulResult(state))
                }

                continuation.resumeWith(result)
            } finally {
                // The context is restored when there is no undispatchedCompletion or its n0()
                // returns true.
                if (undispatchedCompletion == null || undispatchedCompletion.n0()) {
                    kotlinx.coroutines.internal.c_2.a(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            // Recorded here and not rethrown, so the task ends normally and the failure is
            // reported in the finally block.
            fatalException = e
        } finally {
            // a missing task context is reported together with any failure of the task
            val afterTask = runCatching { taskContext.javaClass }
            handleFatalException(fatalException, afterTask.exceptionOrNull())
        }
    }

    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // With both inputs null, nothing is reported.
        if (exception == null && finallyException == null) return
        // With both present, the finally exception is suppressed into the main one, which stays
        // the reported cause.
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException!!
        val reason = "Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        // Reported through kn.g_2.y with the delegate's context, wrapped in a
        // CoroutinesInternalError.
        kn.g_2.y(getDelegate().context, CoroutinesInternalError(reason, cause))
    }
}
