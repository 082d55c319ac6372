/*
 * Adapts a Callable into a one-shot RunnableScheduledFuture. The constructor wraps a kind-0
 * RemoteIntentResolver into a ResolvableFuture through CoroutineBuilders.toFuture, and that
 * resolver stores the completer it receives in the completer field. run() takes that completer,
 * calls the callable and hands it the result or the exception. cancel, get, isDone and isCancelled
 * read the wrapped future, while delay and ordering come from triggerTime measured against the
 * wall clock.
 */
package app.async;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import app.futures.ResolvableFuture;
import app.trips.CoroutineBuilders;

public final class HandlerScheduledFuture implements RunnableScheduledFuture {
    public final Callable callable;
    public final ResolvableFuture future;
    /**
     * Empty until the resolver stores a completer and emptied again by run(), so a run before the
     * store, or a second run, does nothing.
     */
    public final AtomicReference completer = new AtomicReference(null);
    /**
     * Absolute time in milliseconds on the System.currentTimeMillis scale, not a relative delay.
     */
    public final long triggerTime;

    public HandlerScheduledFuture(Handler handler, long j, Callable callable) {
        this.triggerTime = j;
        this.callable = callable;
        // this is handed to the resolver before the future field is assigned, so the resolver
        // reaches the completer field through the object under construction.
        this.future = CoroutineBuilders.toFuture(new RemoteIntentResolver(this, handler, callable));
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long delay = getDelay(timeUnit);
        long delay2 = delayed.getDelay(timeUnit);
        // Orders by remaining delay: with 200 ms left here and 500 ms on the other, this yields
        // -1, so the earlier trigger sorts first.
        int iCompare = delay < delay2 ? -1 : delay == delay2 ? 0 : 1;
        if (iCompare != 0) {
            return iCompare;
        }
        int i = 0;
        return i;
    }

    @Override // java.util.concurrent.RunnableFuture, java.util.concurrent.Future
    public final Object get() {
        return this.future.get();
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        // Example: a triggerTime 1500 ms ahead gives 1500 in MILLISECONDS and 1 in SECONDS, since
        // convert truncates; once the trigger has passed the value is negative.
        return timeUnit.convert(this.triggerTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override // java.util.concurrent.ScheduledFuture
    public final boolean isPeriodic() {
        return false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // getAndSet(null) makes execution one-shot: only the first run after the store gets the
        // completer, even if two threads call run at the same time.
        androidx.concurrent.futures.b_2 futureCompleter = (androidx.concurrent.futures.b_2) this.completer.getAndSet(null);
        if (futureCompleter != null) {
            try {
                futureCompleter.a(this.callable.call());
            } catch (Exception e) {
                // Any Exception from call goes to the completer's b instead of escaping run();
                // Errors are not caught.
                futureCompleter.b(e);
            }
        }
    }

    @Override // java.util.concurrent.Future
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.delegate.get(j, timeUnit);
    }
}
