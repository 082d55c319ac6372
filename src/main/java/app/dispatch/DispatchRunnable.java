/*
 * Packs many unrelated jobs into one Runnable, so a single class can be posted to any executor or
 * handler. The int kind picks the job, and owner and argument are cast to whatever types that
 * branch expects. The jobs cover measurement settings and session requests on an EventManager,
 * calls through a ServiceConnector, startup of the measurement core, task continuations and
 * listener delivery, wear listener callbacks, and handling of trigger URI registration results
 * with retry and backoff. A kind paired with the wrong object types fails with ClassCastException
 * at run time, not when the object is built.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.quanoria.android.apps.wearconnectivity.WearConnectivity;
import com.quanoria.android.apps.wearconnectivity.WearListenerService;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zznk;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.wearable.internal.zzbj;
import com.google.android.gms.wearable.internal.zzgp;
import com.google.android.gms.wearable.internal.zzhf;

import app.async.CompleteListener;
import app.async.FailureListener;
import app.async.ResultFunction;
import app.async.SuccessFunction;
import app.async.SuccessListener;
import app.async.Task;
import app.async.TaskContinuation;
import app.async.TaskExecutors;
import app.async.TaskHolder;
import app.async.TaskImpl;
import app.checks.Preconditions;
import app.executors.CallbackExecutor;
import app.settings.SettingsSync;
import app.tasks.TaskWrapper;
import app.text.ToStringHelper;
import app.time.DefaultClock;
import app.util.CommonUtils;
import app.wear.DataWrapper;
import app.wear.WearHandler;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run and toString. Values 0 to 28 have their own cases, and any other
     * value takes the default branch, which removes an alert view.
     */
    public final int kind;

    /**
     * Its type depends on kind. For example it is the task being continued for kinds 8 to 13 and
     * the Future being awaited for kind 23.
     */
    public final Object argument;

    /**
     * Usually the object the job acts on, cast per kind. For kind 6 it is the Runnable to queue
     * instead.
     */
    public final Object owner;

    /**
     * Takes its parameters in the order kind, owner, argument, which differs from the other two
     * constructors, so check the order before adding a call site.
     */
    public DispatchRunnable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.argument = argument;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Installs or clears the event interceptor. A null argument always clears it,
                    // and re-setting the same instance is allowed. A different non-null
                    // interceptor passes checkState only when none is set yet.
                    EventManager manager = ((AppMeasurementDynamiteService) this.owner).f.eventManager;
                    ServiceRuntime.ensureInitialized(manager);
                    TaskWrapper interceptor = (TaskWrapper) this.argument;
                    manager.checkThread();
                    manager.checkInitialized();
                    if (interceptor != null) {
                        TaskWrapper current = manager.interceptor;
                        if (interceptor != current) {
                            CommonUtils.checkState("EventInterceptor already set.", current == null);
                        }
                    }
                    manager.interceptor = interceptor;
                    return;
                }
            case 1:
                {
                    EventManager manager = (EventManager) this.owner;
                    androidx.camera.core.impl.c0_2 host = manager.getHost();
                    Long sessionId;
                    // The session id is withheld (null) when analytics storage consent is not
                    // granted, when storage reports itself expired at the current time, or when
                    // the stored id is 0.
                    if (!host.w().getAnalyticsConsent().isGranted()) {
                        host.a().warnSink.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        MeasurementStorage storage = host.w();
                        ((DefaultClock) host.n()).getClass();
                        // For example, a stored id of 0 counts as no session, so the receiver gets
                        // null rather than 0.
                        if (!storage.isExpired(System.currentTimeMillis()) && host.w().sessionIdStore.get() != 0L) {
                            sessionId = host.w().sessionIdStore.get();
                        } else {
                            sessionId = null;
                        }
                    }
                    Object receiver = this.argument;
                    // A known id goes through the runtime's session sender. Otherwise null is
                    // delivered straight to the receiver, and a RemoteException from that call is
                    // only logged.
                    if (sessionId != null) {
                        PackageValidator sender = ((ServiceRuntime) manager.runtime).sessionSender;
                        ServiceRuntime.ensureValidatorInitialized(sender);
                        sender.sendSessionId((com.google.android.gms.internal.measurement.z0_2) receiver, sessionId);
                    } else {
                        try {
                            ((com.google.android.gms.internal.measurement.z0_2) receiver).g(null);
                        } catch (RemoteException e) {
                            Logger2 logger = ((ServiceRuntime) manager.runtime).logger;
                            ServiceRuntime.ensureLoggerInitialized(logger);
                            logger.errorSink.logValue(e, "getSessionId failed with exception");
                        }
                    }
                    return;
                }
            case 2:
                ((EventManager) this.owner).setEnabled((Boolean) this.argument, true);
                return;
            case 3:
                {
                    EventManager manager = (EventManager) this.owner;
                    MeasurementStorage storage = manager.getStorage();
                    Modifier consent = (Modifier) this.argument;
                    storage.checkThread();
                    Modifier current = storage.getConsent();
                    boolean updated;
                    // The new DMA settings are written only when the proposed source outranks the
                    // stored one. A lower or equal source leaves the preferences untouched and is
                    // just logged at debug level.
                    if (ConsentPolicy.isHigherPrecedence(consent.source, current.source)) {
                        SharedPreferences.Editor editor = storage.getPreferences().edit();
                        editor.putString("dma_consent_settings", consent.settings);
                        editor.apply();
                        updated = true;
                    } else {
                        updated = false;
                    }
                    if (updated) {
                        manager.getLogger().infoSink.logValue(consent, "Setting DMA consent(FE)");
                        boolean ready = manager.getConnector().isReady();
                        ServiceConnector connector = manager.getConnector();
                        // A ready connector gets a ConnectorRunnable of kind 1 queued for when it
                        // is connected. Otherwise the connector is refreshed with false.
                        if (ready) {
                            connector.checkThread();
                            connector.checkInitialized();
                            connector.runWhenConnected(new ConnectorRunnable(connector, 1));
                        } else {
                            connector.refresh(false);
                        }
                    } else {
                        manager.getLogger().debugSink.logValue(consent.source, "Lower precedence consent source ignored, proposed source");
                    }
                    return;
                }
            case 4:
                {
                    ServiceConnector connector = (ServiceConnector) this.owner;
                    MeasurementServiceBinder service = connector.service;
                    // Without a bound service the screen is dropped with an error log. Nothing is
                    // queued for later.
                    if (service == null) {
                        connector.getLogger().errorSink.log("Failed to send current screen to service");
                    } else {
                        try {
                            ScreenInfo screen = (ScreenInfo) this.argument;
                            long id;
                            String packageName;
                            String name;
                            String className;
                            // A null screen sends id 0 with null name and class. The package name
                            // comes from the context in both branches.
                            if (screen == null) {
                                packageName = connector.getContext().getPackageName();
                                id = 0L;
                                name = null;
                                className = null;
                            } else {
                                id = screen.id;
                                name = screen.name;
                                className = screen.className;
                                packageName = connector.getContext().getPackageName();
                            }
                            service.setCurrentScreen(id, name, className, packageName);
                            // This runs only after setCurrentScreen returns normally. On
                            // RemoteException the catch skips it, so the pending screen stays set.
                            connector.clearPendingScreen();
                        } catch (RemoteException e) {
                            connector.getLogger().errorSink.logValue(e, "Failed to send current screen to the service");
                        }
                    }
                    return;
                }
            case 5:
                {
                    ServiceConnector connector = ((ConnectionHolder) this.owner).connector;
                    // Same disconnect handling as kind 0 of DisconnectRunnable, except that the
                    // component name comes from argument.
                    ComponentName name = (ComponentName) this.argument;
                    connector.checkThread();
                    if (connector.service != null) {
                        connector.service = null;
                        connector.getLogger().infoSink.logValue(name, "Disconnected from device MeasurementService");
                        connector.checkThread();
                        connector.release();
                    }
                    return;
                }
            case 6:
                {
                    // Here argument is the core and owner is the Runnable. This is the reverse of
                    // most kinds and matches the two-argument constructor.
                    com.google.android.gms.measurement.internal.b_2 core = (com.google.android.gms.measurement.internal.b_2) this.argument;
                    core.b0();
                    Runnable runnable = (Runnable) this.owner;
                    core.c().checkThread();
                    // The list is created on first use, so earlier runs may find it null. The
                    // runnable is appended between the b0 and d0 calls.
                    if (core.H == null) {
                        core.H = new ArrayList<>();
                    }
                    core.H.add(runnable);
                    core.d0();
                    return;
                }
            case 7:
                {
                    com.google.android.gms.measurement.internal.b_2 core = (com.google.android.gms.measurement.internal.b_2) this.owner;
                    core.c().checkThread();
                    // Each upload component is built and started before its field is assigned, and
                    // Connector is created last. Moving a component ahead of one it reads could
                    // expose an unset field.
                    core.k = new MutableIntState(core);
                    Composer composer = new Composer(core);
                    composer.start();
                    core.c = composer;
                    ConfigHolder configHolder = core.P();
                    AppConfig appConfig = core.a;
                    CommonUtils.checkNotNull(appConfig);
                    configHolder.config = appConfig;
                    UploadScheduler uploadScheduler = new UploadScheduler(core);
                    uploadScheduler.start();
                    core.i = uploadScheduler;
                    EventStore eventStore = new EventStore(core);
                    eventStore.start();
                    core.f = eventStore;
                    ConnectionManager connectionManager = new ConnectionManager(core);
                    connectionManager.start();
                    core.h = connectionManager;
                    AppUploader uploader = new AppUploader(core);
                    uploader.start();
                    core.e = uploader;
                    core.d = new Connector(core);
                    // A mismatch between M and Q is only logged. Startup continues and m is still
                    // set to true.
                    if (core.M != core.Q) {
                        Logger2 logger = core.a();
                        logger.errorSink.logValues(core.M, core.Q, "Not all upload components initialized");
                    }
                    // The flag is set before the queued work is flushed and the store is
                    // initialized.
                    core.m = true;
                    core.c().checkThread();
                    Composer queued = core.c;
                    com.google.android.gms.measurement.internal.b_2.x(queued);
                    queued.flushQueue();
                    Composer store = core.c;
                    com.google.android.gms.measurement.internal.b_2.x(store);
                    store.checkThread();
                    store.initialize();
                    // Stale trigger URIs are deleted only when triggers are enabled and the
                    // configured age is non-zero, so an age of 0 turns cleanup off.
                    if (store.isTriggerEnabled()) {
                        ConfigKey staleTriggerAge = Flags.staleTriggerAge;
                        if (((Long) staleTriggerAge.get(null)).longValue() != 0L) {
                            SQLiteDatabase database = store.getDatabase();
                            ((DefaultClock) store.getClock()).getClass();
                            // Rows whose timestamp differs from now by more than the age in either
                            // direction are removed. With an age of 1000 ms, rows stamped 5000 ms
                            // ago or 5000 ms ahead both go.
                            int deleted = database.delete("trigger_uris",
                                    "abs(timestamp_millis - ?) > cast(? as integer)",
                                    new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(staleTriggerAge.get(null))});
                            if (deleted > 0) {
                                store.getLogger().infoSink.logValue(deleted, "Deleted stale trigger uris. rowsDeleted");
                            }
                        }
                    }
                    // A zero last-upload time is replaced with the current time, so the first
                    // upload wait is measured from startup. A non-zero value is kept.
                    if (core.i.lastUploadTime.get() == 0L) {
                        LongPreference lastUploadTime = core.i.lastUploadTime;
                        ((DefaultClock) core.n()).getClass();
                        lastUploadTime.set(System.currentTimeMillis());
                    }
                    core.D();
                    return;
                }
            case 8:
                {
                    TaskHolder holder = (TaskHolder) this.owner;
                    // continueWith semantics: a canceled source cancels the target without calling
                    // the function. Otherwise the function's return value, including null, becomes
                    // the target's result.
                    if (((TaskImpl) (Task) this.argument).canceled) {
                        ((TaskImpl) holder.target).setCanceled();
                    } else {
                        Object result;
                        try {
                            result = ((ResultFunction) holder.source).apply((Task) this.argument);
                        } catch (RuntimeExecutionException e) {
                            // A RuntimeExecutionException is unwrapped so the target fails with
                            // the original Exception. A non-Exception cause leaves the wrapper
                            // itself as the failure.
                            if (e.getCause() instanceof Exception) {
                                ((TaskImpl) holder.target).setException((Exception) e.getCause());
                                return;
                            }
                            ((TaskImpl) holder.target).setException(e);
                            return;
                        } catch (Exception e) {
                            ((TaskImpl) holder.target).setException(e);
                            return;
                        }
                        ((TaskImpl) holder.target).setResult(result);
                    }
                    return;
                }
            case 9:
                {
                    Object owner = this.owner;
                    Task task;
                    try {
                        // continueWithTask semantics: the function returns a Task, and the
                        // continuation registers itself as listener so that task's success,
                        // failure or cancellation settles the result.
                        task = (Task) ((ResultFunction) ((TaskContinuation) owner).continuation).apply((Task) this.argument);
                    } catch (RuntimeExecutionException e) {
                        TaskContinuation continuation = (TaskContinuation) owner;
                        if (e.getCause() instanceof Exception) {
                            continuation.result.setException((Exception) e.getCause());
                            return;
                        }
                        continuation.result.setException(e);
                        return;
                    } catch (Exception e) {
                        ((TaskContinuation) owner).result.setException(e);
                        return;
                    }
                    TaskContinuation continuation = (TaskContinuation) owner;
                    // A null task fails the continuation with NullPointerException instead of
                    // leaving its result unsettled forever.
                    if (task == null) {
                        continuation.onFailure(new NullPointerException("Continuation returned null"));
                    } else {
                        CallbackExecutor executor = TaskExecutors.executor;
                        task.addOnSuccessListener(executor, continuation);
                        task.addOnFailureListener(executor, continuation);
                        task.addOnCanceledListener(executor, continuation);
                    }
                    return;
                }
            case 10:
                // Holding source's lock while reading target allows a concurrent removal that
                // nulls the target to stop delivery. A null target means the listener is gone and
                // nothing is called.
                synchronized (((TaskHolder) this.owner).source) {
                    Object listener = ((TaskHolder) this.owner).target;
                    if (listener != null) {
                        ((CompleteListener) listener).onComplete((Task) this.argument);
                    }
                    return;
                }
            case 11:
                synchronized (((TaskHolder) this.owner).source) {
                    Object listener = ((TaskHolder) this.owner).target;
                    if (listener != null) {
                        FailureListener failureListener = (FailureListener) listener;
                        Exception exception = ((Task) this.argument).getException();
                        // Kind 11 is dispatched for a failed task, so a missing exception is
                        // treated as a broken precondition and throws.
                        CommonUtils.checkNotNull(exception);
                        failureListener.onFailure(exception);
                    }
                    return;
                }
            case 12:
                synchronized (((TaskHolder) this.owner).source) {
                    Object listener = ((TaskHolder) this.owner).target;
                    if (listener != null) {
                        ((SuccessListener) listener).onSuccess(((Task) this.argument).getResult());
                    }
                    return;
                }
            case 13:
                {
                    Object owner = this.owner;
                    TaskImpl next;
                    TaskContinuation continuation;
                    Exception exception;
                    try {
                        // onSuccessTask semantics: the function receives the source's result.
                        // getResult rethrows the source's failure, which reaches the catch blocks
                        // below.
                        next = ((SuccessFunction) ((TaskContinuation) owner).continuation).then(((Task) this.argument).getResult());
                    } catch (RuntimeExecutionException e) {
                        exception = e;
                        continuation = (TaskContinuation) owner;
                        if (e.getCause() instanceof Exception) {
                            exception = (Exception) e.getCause();
                        }
                        continuation.onFailure(exception);
                        return;
                    } catch (CancellationException e) {
                        ((TaskContinuation) owner).onCanceled();
                        return;
                    } catch (Exception e) {
                        ((TaskContinuation) owner).onFailure(e);
                        return;
                    }
                    continuation = (TaskContinuation) owner;
                    // A non-null task forwards its outcome through the same three listeners as
                    // kind 9. A null one fails with NullPointerException.
                    if (next != null) {
                        CallbackExecutor executor = TaskExecutors.executor;
                        next.addOnSuccessListener(executor, continuation);
                        next.addOnFailureListener(executor, continuation);
                        next.addOnCanceledListener(executor, continuation);
                        return;
                    }
                    continuation.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
            case 14:
                {
                    // Runs the Callable in owner and settles the task in argument. Checked and
                    // runtime exceptions become the failure, and other Throwables such as Errors
                    // are wrapped in RuntimeException so the task still completes.
                    Object result = this.argument;
                    try {
                        ((TaskImpl) result).setResult(((Callable) this.owner).call());
                    } catch (Exception e) {
                        ((TaskImpl) result).setException(e);
                    } catch (Throwable e) {
                        ((TaskImpl) result).setException(new RuntimeException(e));
                    }
                    return;
                }
            case 15:
                ((WearHandler) this.owner).service.getClass();
                return;
            case 16:
                ((WearHandler) this.owner).service.getClass();
                return;
            case 17:
                ((WearHandler) this.owner).service.getClass();
                return;
            case 18:
                ((WearHandler) this.owner).service.getClass();
                return;
            case 19:
                {
                    zzbj events = (zzbj) this.argument;
                    WearHandler handler = (WearHandler) this.owner;
                    // Passes both the service and the service's listener to events.m0, in that
                    // order.
                    events.m0(handler.service);
                    events.m0(handler.service.listener);
                    return;
                }
            case 20:
                {
                    WearHandler handler = (WearHandler) this.argument;
                    // Here owner is the event wrapper and argument is the handler. The DataHolder
                    // is closed whether or not the service access throws.
                    DataHolder holder = ((zzhf) this.owner).b;
                    int statusCode = holder.e;
                    new Status(statusCode, null, null, null);
                    try {
                        handler.service.getClass();
                    } catch (Throwable failure) {
                        // close the holder, attaching a failure while closing as suppressed
                        try {
                            holder.close();
                        } catch (Throwable closeFailure) {
                            try {
                                Object[] suppressed = {closeFailure};
                                Class[] parameterTypes = {Throwable.class};
                                // The close failure is attached to the original failure through
                                // reflection. Any failure of that reflective call is ignored, so
                                // the original failure is rethrown either way.
                                Throwable.class.getDeclaredMethod("addSuppressed", parameterTypes).invoke(failure, suppressed);
                            } catch (Exception ignored) {}
                        }
                        throw failure;
                    }
                    holder.close();
                    return;
                }
            case 21:
                {
                    DataHolder holder = (DataHolder) this.argument;
                    DataWrapper events = new DataWrapper(holder);
                    // The finally block releases the wrapped data even if dispatch throws.
                    try {
                        ((WearHandler) this.owner).service.getClass();
                        WearListenerService.dispatchDataChanged(events);
                    } finally {
                        events.release();
                    }
                    return;
                }
            case 22:
                {
                    WearListenerService service = ((WearHandler) this.owner).service;
                    zzgp event = (zzgp) this.argument;
                    service.getClass();
                    // A null event fails here, before any logging.
                    Preconditions.requireNonNull(event, "event");
                    System.out.println("--------- WEAR_CONNECTIVITY SERVICE onMessageReceived");
                    try {
                        WearConnectivity connectivity = WearConnectivity.instance;
                        // A missing connectivity instance and any Exception from handleEvent are
                        // swallowed, so a message received too early is dropped without an error.
                        if (connectivity == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        connectivity.handleEvent(event);
                    } catch (Exception ignored) {}
                    return;
                }
            case 23:
                {
                    Throwable cause = null;
                    boolean succeeded;
                    try {
                        // Blocks until the registration Future finishes. An ExecutionException is
                        // unwrapped to its cause, and RuntimeExceptions and Errors are kept as the
                        // cause directly.
                        Preconditions.awaitResult((Future) this.argument);
                        succeeded = true;
                    } catch (ExecutionException e) {
                        cause = e.getCause();
                        succeeded = false;
                    } catch (RuntimeException e) {
                        cause = e;
                        succeeded = false;
                    } catch (Error e) {
                        cause = e;
                        succeeded = false;
                    }
                    TaskWrapper wrapper = (TaskWrapper) this.owner;
                    // On success with the retry flag on, the wrapper resumes, the backoff delay
                    // resets to 1 and pending work is flushed. With the flag off, registering is
                    // cleared and the manager flushes.
                    if (succeeded) {
                        ((EventManager) wrapper.extra).checkThread();
                        if (((EventManager) wrapper.extra).getConfig().isFlagEnabled(null, Flags.triggerRetryEnabled)) {
                            wrapper.resume();
                            EventManager manager = (EventManager) wrapper.extra;
                            manager.registering = false;
                            manager.retryDelay = 1;
                            manager.getLogger().verboseSink.logValue(((zznk) wrapper.payload).a, "Successfully registered trigger URI");
                            ((EventManager) wrapper.extra).flush();
                        } else {
                            EventManager manager = (EventManager) wrapper.extra;
                            manager.registering = false;
                            manager.flush();
                            ((EventManager) wrapper.extra).getLogger().verboseSink.logValue(((zznk) wrapper.payload).a, "registerTriggerAsync ran. uri");
                        }
                        return;
                    }
                    ((EventManager) wrapper.extra).checkThread();
                    EventManager manager = (EventManager) wrapper.extra;
                    manager.registering = false;
                    // With retry disabled a failure is final: the manager flushes, the error is
                    // logged and nothing is requeued.
                    if (!manager.getConfig().isFlagEnabled(null, Flags.triggerRetryEnabled)) {
                        ((EventManager) wrapper.extra).flush();
                        ((EventManager) wrapper.extra).getLogger().errorSink.logValue(cause, "registerTriggerAsync failed with throwable");
                        return;
                    }
                    // 1: retriable, 2: retry with backoff, 3: drop the URI
                    int errorType;
                    // Classification runs only when the backoff flag is on. Otherwise every
                    // failure is type 2. A null message also gives type 2.
                    if (((EventManager) wrapper.extra).getConfig().isFlagEnabled(null, Flags.triggerRetryBackoff)) {
                        EventManager classifier = (EventManager) wrapper.extra;
                        String message = cause.getMessage();
                        classifier.backgroundRestricted = false;
                        if (message != null) {
                            // Retriable type 1 covers IllegalStateException, a message mentioning
                            // garbage collection, or a ServiceUnavailableException.
                            // backgroundRestricted is set only when the message contains
                            // Background, and is cleared first on each classification.
                            if (cause instanceof IllegalStateException || message.contains("garbage collected")
                                    || cause.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                                if (message.contains("Background")) {
                                    classifier.backgroundRestricted = true;
                                }
                                errorType = 1;
                            } else if (cause instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                                errorType = 3;
                            } else {
                                errorType = 2;
                            }
                        } else {
                            errorType = 2;
                        }
                    } else {
                        errorType = 2;
                    }
                    // Index 0 (type 1) requeues at once with delay 1, index 1 (type 2) requeues
                    // and backs off, and index 2 (type 3) drops the URI. The guard returns for any
                    // other index.
                    int index = errorType - 1;
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                return;
                            }
                            Logger2 logger = ((EventManager) wrapper.extra).getLogger();
                            LoggedValue appId = Logger2.wrap(((EventManager) wrapper.extra).getAppInfo().getPackageName());
                            logger.errorSink.logValues(appId, cause, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                            // A dropped URI still resumes the wrapper and flushes, so the items
                            // behind it keep moving, and the backoff delay resets to 1.
                            wrapper.resume();
                            EventManager dropping = (EventManager) wrapper.extra;
                            dropping.retryDelay = 1;
                            dropping.flush();
                            return;
                        }
                        ((EventManager) wrapper.extra).getTriggerUris().add((zznk) wrapper.payload);
                        EventManager retrying = (EventManager) wrapper.extra;
                        // Each backoff failure schedules retryDelay seconds and then doubles it,
                        // giving waits of 1, 2, 4, 8, 16 and 32 seconds. After the 32 s wait the
                        // delay is 64, so the next failure resets it to 1 and schedules nothing.
                        // The URI stays queued for a later attempt.
                        if (retrying.retryDelay > 32) {
                            retrying.retryDelay = 1;
                            Logger2 logger = retrying.getLogger();
                            LoggedValue appId = Logger2.wrap(((EventManager) wrapper.extra).getAppInfo().getPackageName());
                            LoggedValue throwable = Logger2.wrap(cause.toString());
                            logger.traceSink.logValues(appId, throwable, "registerTriggerAsync failed. May try later. App ID, throwable");
                            return;
                        }
                        Logger2 logger = retrying.getLogger();
                        LoggedValue appId = Logger2.wrap(((EventManager) wrapper.extra).getAppInfo().getPackageName());
                        LoggedValue delay = Logger2.wrap(String.valueOf(((EventManager) wrapper.extra).retryDelay));
                        LoggedValue throwable = Logger2.wrap(cause.toString());
                        logger.traceSink.logFormat("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, throwable);
                        EventManager scheduling = (EventManager) wrapper.extra;
                        int retryDelay = scheduling.retryDelay;
                        // The timer is created once on first backoff and reused after that.
                        // schedule takes milliseconds, hence the factor of 1000.
                        if (scheduling.retryTimer == null) {
                            ServiceRuntime runtime = (ServiceRuntime) scheduling.runtime;
                            scheduling.retryTimer = new RetryTimer(scheduling, runtime, 0);
                        }
                        scheduling.retryTimer.schedule(retryDelay * 1000);
                        ((EventManager) wrapper.extra).retryDelay <<= 1;
                        return;
                    }
                    // A retriable failure resets the delay to 1 and requeues the URI without
                    // scheduling a timer.
                    Logger2 logger = ((EventManager) wrapper.extra).getLogger();
                    LoggedValue appId = Logger2.wrap(((EventManager) wrapper.extra).getAppInfo().getPackageName());
                    LoggedValue throwable = Logger2.wrap(cause.toString());
                    logger.traceSink.logValues(appId, throwable,
                            "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
                    EventManager retriable = (EventManager) wrapper.extra;
                    retriable.retryDelay = 1;
                    retriable.getTriggerUris().add((zznk) wrapper.payload);
                    return;
                }
            case 24:
                // Delegates to SettingsSync with owner as the sync object and argument as the
                // settings.
                SettingsSync.persistAndChangeSettings((SettingsSync) this.owner, (com.google.firebase.crashlytics.internal.settings.a_2) this.argument);
                return;
            case 25:
                com.google.android.material.datepicker.d_2.v(this.argument);
                throw null;
            case 26:
                // Kinds 26 and 28 report a handler message that no case expects, quoting its what
                // code.
                throw new AssertionError("Unknown handler message received: " + ((Message) this.argument).what);
            case 27:
                // Wraps the Exception in argument as unchecked and rethrows it on the running
                // thread.
                throw new RuntimeException((Exception) this.argument);
            case 28:
                throw new AssertionError("Unhandled stats message." + ((Message) this.argument).what);
            default:
                {
                    // Removes the alert view from its parent when it is attached to a ViewGroup. A
                    // null or detached view is skipped, and then owner is handed to d_2.v.
                    View alertView = (com.tapadoo.alerter.a_2) this.argument;
                    if (alertView != null) {
                        ViewParent parent = alertView.getParent();
                        ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                        if (group != null) {
                            group.removeView(alertView);
                        }
                    }
                    com.google.android.material.datepicker.d_2.v(this.owner);
                    return;
                }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 23:
                {
                    ToStringHelper helper = new ToStringHelper(DispatchRunnable.class.getSimpleName());
                    TaskWrapper wrapper = (TaskWrapper) this.owner;
                    // The new entry is linked after the current tail and becomes the tail, so the
                    // wrapper is printed as the helper's last value.
                    com.google.android.gms.internal.wearable.a_2 holder = new com.google.android.gms.internal.wearable.a_2();
                    helper.tail.c = holder;
                    helper.tail = holder;
                    holder.d = wrapper;
                    return helper.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Fixes kind to 6, storing the core as argument and the Runnable as owner, which is the layout
     * kind 6 casts from.
     */
    public DispatchRunnable(com.google.android.gms.measurement.internal.b_2 core, Runnable runnable) {
        this.kind = 6;
        this.argument = core;
        this.owner = runnable;
    }

    /**
     * Same fields as the first constructor, but the parameter order here is argument, owner, kind.
     */
    public DispatchRunnable(Object argument, Object owner, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.owner = owner;
    }
}
