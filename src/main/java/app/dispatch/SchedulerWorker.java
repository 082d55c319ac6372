/*
 * Worker thread that drains a TaskScheduler's task queue. It first takes one of the scheduler's
 * permits and then runs queued tasks one at a time. It exits once the queue has stayed empty
 * through a wait of up to 30 seconds. shutdown returns the permit, wakes threads waiting on the
 * scheduler's lock and clears whichever scheduler slot points at this thread.
 */
package app.dispatch;

import android.os.Process;

import app.util.CommonUtils;

import java.util.concurrent.BlockingQueue;

import formatting.Formatter;

public final class SchedulerWorker extends Thread {
    public final Object waitLock = new Object();
    public final BlockingQueue<ScheduledTask> taskQueue;

    /**
     * Read and written only under scheduler.lock. run can call shutdown twice (before return and
     * again in finally); the second call sees true and does nothing, so the permit is released
     * once.
     */
    public boolean released = false;

    public final TaskScheduler scheduler;

    public SchedulerWorker(TaskScheduler scheduler, String name, BlockingQueue<ScheduledTask> taskQueue) {
        super();
        this.scheduler = scheduler;
        CommonUtils.checkNotNull(taskQueue);
        this.taskQueue = taskQueue;
        this.setName(name);
    }

    public final void onInterrupted(InterruptedException exception) {
        this.scheduler.getLogger().warn.logWithValue(exception, Formatter.concat(this.getName(), " was interrupted"));
    }

    public final void shutdown() {
        TaskScheduler scheduler = this.scheduler;
        synchronized(scheduler.lock) {
            if (!this.released) {
                this.scheduler.permits.release();
                this.scheduler.lock.notifyAll();
                TaskScheduler current = this.scheduler;
                if (this == current.worker) {
                    current.worker = null;
                } else if (this == current.networkWorker) {
                    current.networkWorker = null;
                } else {
                    current.getLogger().error.log("Current scheduler thread is neither worker nor network");
                }

                this.released = true;
            }

        }
    }

    @Override
    public final void run() {
        boolean acquired = false;

        // Acquire the scheduling lock
        while (!acquired) {
            try {
                // An interrupt does not abandon the acquire: it is logged and the loop retries, so
                // tasks never run without a permit.
                scheduler.permits.acquire();
                acquired = true;
            }catch (InterruptedException e) {
                onInterrupted(e);
            }
        }

        try {
            // Loop to execute tasks until the queue is empty
            int defaultPriority = Process.getThreadPriority(Process.myTid());

            while (true) {
                ScheduledTask taskToExecute = (ScheduledTask) taskQueue.poll();
                if (taskToExecute != null) {
                    // High-priority tasks run at the priority the thread had on entry; others run
                    // at 10, where a larger value means lower priority on Android. The priority is
                    // set again for each task.
                    Process.setThreadPriority(taskToExecute.highPriority ? defaultPriority : 10);
                    taskToExecute.run();
                } else {
                    synchronized (waitLock) {
                        // Re-checked under waitLock so the thread waits only while the queue is
                        // still empty; the wait ends after 30000 ms, on a notify of waitLock, or
                        // on a logged interrupt.
                        if (taskQueue.peek() == null) {
                            this.scheduler.getClass();

                            try {
                                waitLock.wait(30000L);
                            } catch (InterruptedException e) {
                                onInterrupted(e);
                            }
                        }
                    }
                    TaskScheduler scheduler = this.scheduler;
                    synchronized(scheduler.lock) {
                        // This final check holds the same lock as shutdown; if a task arrived
                        // during the wait, the loop continues instead of exiting.
                        if (taskQueue.peek() == null) {
                            shutdown();
                            return;
                        }
                    }
                }
            }
        } finally {
            shutdown();
        }
    }
}
