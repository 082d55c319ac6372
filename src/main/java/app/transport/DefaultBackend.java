/*
 * Holds the executor, backend lookup, work queue, event repository and critical section used by
 * this EventScheduler implementation, each assigned once in the constructor and exposed as a final
 * field.
 */
package app.transport;

import app.transport.config.WorkQueue;

import backend.BackendLookup;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import runtime.TransportCore;

import storage.EventRepository;

import sync.CriticalSection;

public final class DefaultBackend implements EventScheduler {

    /**
     * The logger is named after TransportCore rather than this class, so its output appears under
     * that name and is shared by all instances.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportCore.class.getName());

    public final BackendLookup client;
    public final WorkQueue scheduler;
    public final EventRepository store;
    public final CriticalSection eventStore;
    public final Executor executor;

    public DefaultBackend(
            Executor executor,
            BackendLookup client,
            WorkQueue scheduler,
            EventRepository store,
            CriticalSection eventStore
    ) {
        this.executor = executor;
        this.client = client;
        this.scheduler = scheduler;
        this.store = store;
        this.eventStore = eventStore;
    }
}
