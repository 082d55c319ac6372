/*
 * Executor that hands each runnable straight to a fixed pool of two threads from
 * NamedThreadFactory; the volatile instance slot is declared but not filled here.
 */
package app.async;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.threads.NamedThreadFactory;

public final class SharedExecutor implements Executor {
    public static volatile SharedExecutor instance = null;
    public final ExecutorService pool = Executors.newFixedThreadPool(2, new NamedThreadFactory(this));

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.pool.execute(runnable);
    }
}
