/*
 * Receives the connection to the Install Referrer service and passes its binder on in one of three
 * roles, chosen by the constructor and kept in state. The no-arg constructor sets state 1, where
 * onServiceConnected queues the binder and a single takeBinder call receives it. The
 * ReferrerClient constructors set state 0, where the binder is wrapped as an
 * InstallReferrerService and stored on the client. The MutableIntState constructor sets state 2,
 * where the binder is wrapped and handed to the runtime's scheduler. The fields consumed and queue
 * hold different types in each role, so every cast below is valid only in its own state.
 */
package installreferrer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.dispatch.Logger2;
import app.dispatch.MutableIntState;
import app.dispatch.ServiceRuntime;
import app.dispatch.TaskScheduler;
import app.referrer.InstallReferrerProxy;
import app.referrer.InstallReferrerService;
import app.referrer.InstallReferrerStub;

import checks.Preconditions;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.facebook.internal.z_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;

import logging.ReferrerLog;

import tasks.DispatchRunnable;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InstallReferrerConnection implements ServiceConnection {

    // 0: referrer client, 1: binder queue, 2: measurement service
    public int state;
    /**
     * In state 1 an AtomicBoolean that lets takeBinder succeed once; in state 0 the z_2 passed to
     * the constructor; in state 2 the String argument.
     */
    public final Object consumed;
    /**
     * In state 1 the LinkedBlockingDeque that carries the binder from onServiceConnected to
     * takeBinder; in state 0 the ReferrerClient the callbacks update; in state 2 the
     * MutableIntState whose runtime supplies the logger and scheduler.
     */
    public final Object queue;

    /**
     * Only valid on an instance built by the no-arg constructor, since other states fail the
     * AtomicBoolean cast. It blocks until onServiceConnected queues a binder, so calling it on the
     * main thread, where ServiceConnection callbacks are delivered by default, would wait forever.
     */
    public final IBinder takeBinder() throws InterruptedException {
        // The compare-and-set lets exactly one call through; a second call throws
        // IllegalStateException even while the first is still blocked on take.
        if (!((AtomicBoolean) consumed).compareAndSet(false, true)) {
            throw new IllegalStateException("Binder already consumed".toString());
        }
        final Object take = ((BlockingQueue) queue).take();
        Preconditions.checkExpressionNotNull(take, "queue.take()");
        return (IBinder) take;
    }

    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder iBinder) {
        // Any state other than 0 or 1 takes the default branch.
        int mode = state;
        Object target = this.queue;
        switch (mode) {
            case 0:
                ReferrerLog.verbose("Install Referrer service connected.");
                ReferrerClient client = (ReferrerClient) target;
                // touches the stub class before use
                int stubMarker = InstallReferrerStub.marker;
                InstallReferrerService service;
                // A null binder leaves client.service null but still sets connectionState to 2.
                if (iBinder == null) {
                    service = null;
                } else {
                    // queryLocalInterface returns the service object itself when it lives in this
                    // process; otherwise a proxy is built that forwards calls through the binder.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    service = (queryLocalInterface == null || !(queryLocalInterface instanceof InstallReferrerService)) ? new InstallReferrerProxy(iBinder) : (InstallReferrerService) queryLocalInterface;
                }
                client.service = service;
                // This value and the 0 written in onServiceDisconnected are the only
                // connectionState values these callbacks set.
                client.connectionState = 2;
                ((z_2) consumed).a(0);
                return;
            case 1:
                // LinkedBlockingDeque rejects null elements, so a null binder is not queued and
                // takeBinder keeps waiting.
                if (iBinder != null) {
                    try {
                        ((BlockingQueue) target).put(iBinder);
                    } catch (InterruptedException unused) {
                        return;
                    }
                }
                return;
            default:
                // A null binder is only logged; nothing is posted.
                if (iBinder == null) {
                    Logger2 logger = ((MutableIntState) target).runtime.logger;
                    ServiceRuntime.checkInitialized(logger);
                    logger.error.log("Install Referrer connection returned with null binder");
                    return;
                } else {
                    try {
                        // touches the stub class before use
                        int measurementMarker = h0_2.f;
                        IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                        // The same local-or-proxy choice as in state 0, using the i0_2 type for a
                        // local object and a new j0_2 around the binder otherwise.
                        i0_2 referrerService = queryLocalInterface2 instanceof i0_2 ? (i0_2) queryLocalInterface2 : new j0_2(iBinder);
                        if (referrerService == null) {
                            Logger2 logger = ((MutableIntState) target).runtime.logger;
                            ServiceRuntime.checkInitialized(logger);
                            logger.error.log("Install Referrer Service implementation was not found");
                            return;
                        }
                        Logger2 logger = ((MutableIntState) target).runtime.logger;
                        ServiceRuntime.checkInitialized(logger);
                        logger.info.log("Install Referrer Service connected");
                        TaskScheduler taskScheduler = ((MutableIntState) target).runtime.scheduler;
                        ServiceRuntime.checkInitialized(taskScheduler);
                        // Further work with referrerService runs in a DispatchRunnable posted to
                        // the runtime's scheduler, not inside this callback.
                        taskScheduler.post(new DispatchRunnable(12, this, referrerService, this));
                        return;
                    } catch (RuntimeException e) {
                        Logger2 logger = ((MutableIntState) target).runtime.logger;
                        ServiceRuntime.checkInitialized(logger);
                        logger.error.logWithValue(e, "Exception occurred while calling Install Referrer API");
                        return;
                    }
                }
        }
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        int mode = state;
        Object target = this.queue;
        switch (mode) {
            case 0:
                ReferrerLog.warn("Install Referrer service disconnected.");
                ReferrerClient client = (ReferrerClient) target;
                // Clearing service and resetting connectionState to 0 leaves the client without a
                // service until onServiceConnected runs again.
                client.service = null;
                client.connectionState = 0;
                ((InstallReferrerStateListener) this.consumed).getClass();
                return;
            case 1:
                // In the queue role a disconnect changes nothing; a binder already queued stays
                // available to takeBinder.
                return;
            default:
                Logger2 logger = ((MutableIntState) target).runtime.logger;
                ServiceRuntime.checkInitialized(logger);
                logger.info.log("Install Referrer Service disconnected");
                return;
        }
    }

    public InstallReferrerConnection() {
        // The flag starts false so the first takeBinder call can claim the binder.
        this.state = 1;
        this.consumed = new AtomicBoolean(false);
        this.queue = new LinkedBlockingDeque();
    }

    public InstallReferrerConnection(ReferrerClient client, z_2 listener) {
        this(client, listener, 0);
    }

    public InstallReferrerConnection(ReferrerClient client, z_2 listener, int flags) {
        this.state = 0;
        this.queue = client;
        this.consumed = listener;
    }

    public InstallReferrerConnection(MutableIntState mutableIntState, String str) {
        this.state = 2;
        this.queue = mutableIntState;
        this.consumed = str;
    }
}
