/*
 * Acts as a provider whose get builds a new transport component from four injected sources, with
 * kind choosing which one. Kind 0 reads a context, an event repository, schedule settings and a
 * clock, and builds a JobSchedulerAdapter. Any other kind reads an executor, an event repository,
 * a work queue and a critical section, and builds an UploadCoordinator. The sources are read on
 * every call, and each get constructs a new object.
 */
package app.transport;

import android.content.Context;

import app.clock.Clock2;

import app.transport.config.JobSchedulerAdapter;
import app.transport.config.ScheduleSettings;
import app.transport.config.UploadCoordinator;
import app.transport.config.WorkQueue;

import factory.ComponentFactory;

import inject.Source;

import java.util.concurrent.Executor;

import storage.EventRepository;

import sync.CriticalSection;

/**
 * Builds one of two components, chosen by kind, from the given providers.
 */
public final class ComponentProvider implements ComponentFactory {
    /**
     * Selects the branch in get: only 0 selects the scheduler adapter, and every other value, such
     * as 1 or -5, falls through to the upload coordinator.
     */
    public final int kind;

    public final Source firstProvider;
    public final Source secondProvider;
    public final Source thirdProvider;
    public final Source fourthProvider;

    public ComponentProvider(
            Source firstProvider,
            Source secondProvider,
            ComponentFactory thirdProvider,
            Source fourthProvider,
            int kind
    ) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Source firstProvider = this.firstProvider;
        Source secondProvider = this.secondProvider;
        Source thirdProvider = this.thirdProvider;
        Source fourthProvider = this.fourthProvider;

        switch (kind) {
            case 0: {
                // Each source is cast to the type this branch expects, so sources wired for the
                // other kind throw ClassCastException here.
                Context context = (Context) firstProvider.get();
                EventRepository store = (EventRepository) secondProvider.get();
                ScheduleSettings settings = (ScheduleSettings) thirdProvider.get();
                Clock2 clock = (Clock2) fourthProvider.get();
                return new JobSchedulerAdapter(context, store, settings);
            }

            default: {
                Executor executor = (Executor) firstProvider.get();
                EventRepository store = (EventRepository) secondProvider.get();
                WorkQueue queue = (WorkQueue) thirdProvider.get();
                CriticalSection section = (CriticalSection) fourthProvider.get();
                return new UploadCoordinator(executor, store, queue, section);
            }
        }
    }
}
