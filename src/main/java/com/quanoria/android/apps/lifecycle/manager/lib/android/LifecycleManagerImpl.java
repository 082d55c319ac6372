/*
 * Central app lifecycle service. The constructor reads the app name, version and the required
 * APP_ID meta-data, then registers for activity callbacks and process lifecycle events. Each
 * created FragmentActivity joins the activities registry and is passed to every handler in
 * activityCallbacks, and the last one in that registry counts as the current activity. When the
 * process starts, onStart runs a series of guards and, if none stops it, launches AppStartRun in
 * that activity's lifecycle scope. It also hands out preference-backed call limiters, heap
 * figures, snapshots of pending items and weakly held prioritized app-start listeners.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;

import duration.DurationUtils;

import kotlinx.datetime.Instant;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.prompt.ActionHandler;
import app.prompt.CallFrequencyLimiter;
import app.prompt.CountDefaults;
import app.prompt.MemoryInfo;
import app.prompt.MemoryStats;
import app.prompt.ObserverRegistry;
import app.prompt.PrioritizedAction;
import app.prompt.ResultProducer;


public final class LifecycleManagerImpl implements CountDefaults, Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * The constructor does not assign this, so get() succeeds only after something else has stored
     * a manager here.
     */
    public static LifecycleManagerImpl instance;

    /** The manager that the app-start initializer made; throws before it has run. */
    public static LifecycleManagerImpl get() {
        if (instance == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return instance;
    }
    /**
     * Handlers called, in set order, with each FragmentActivity as it is created.
     */
    public final Set activityCallbacks;
    public final ObserverRegistry activities;
    /**
     * Points to the activity of the app-start run in progress. The completion handler in onStart
     * resets it to null, which lets a later start proceed.
     */
    public WeakReference currentActivityRef;
    public final ObserverRegistry pendingItems;
    /**
     * While this registry holds any entry, onStart refuses to launch app start.
     */
    public final ObserverRegistry cancellations;
    public final Context context;
    public final String appName;
    public final long versionCode;
    public final String versionName;
    public final String appId;
    /**
     * One-shot flag: the next onStart clears it and skips app start instead of launching.
     */
    public boolean cancelNextAppStart;
    /**
     * Keys are held weakly, so a listener no longer referenced elsewhere can drop out of the map
     * along with its action.
     */
    public final WeakHashMap priorityListeners;
    public final LifecycleOwner processLifecycle;
    public final MemoryManagerImpl memoryManager;
    /**
     * Guards priorityListeners, because WeakHashMap is not synchronized.
     */
    public final Object lock;

    public LifecycleManagerImpl(Application application) throws PackageManager.NameNotFoundException {
        Context applicationContext = application.getApplicationContext();
        gi.a_2.l(applicationContext, "getApplicationContext(...)");
        context = applicationContext;
        Number labelResId = context.getApplicationInfo().labelRes;
        // labelRes is 0 when the manifest label is a literal string rather than a resource, and
        // then nonLocalizedLabel is used. For example, labelRes 0 gives hasLabel 0, then
        // labelResId null, then the fallback below.
        int hasLabel = labelResId.intValue() != 0 ? 1 : 0;
        Object nullValue = null;
        if (hasLabel == 0) {
            labelResId = null;
        }
        String appName;
        if (labelResId == null || (appName = context.getString(labelResId.intValue())) == null) {
            appName = context.getApplicationInfo().nonLocalizedLabel.toString();
        }
        this.appName = appName;
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        gi.a_2.l(packageInfo, "getPackageInfo(...)");
        // Uses the long version code on API 28 and later; older devices have only the int field,
        // which widens to long.
        versionCode = Build.VERSION.SDK_INT >= 28 ? PackageInfoCompat.getLongVersionCode(packageInfo) : packageInfo.versionCode;
        Object versionNameResult;
        // A failure while reading versionName is caught as a Result failure and becomes a null
        // versionName instead of aborting construction.
        try {
            PackageInfo packageInfo1 = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            gi.a_2.l(packageInfo1, "getPackageInfo(...)");
            versionNameResult = packageInfo1.versionName;
        } catch (Throwable e) {
            versionNameResult = ResultKt.createFailure(e);
        }
        versionName = (String) (versionNameResult instanceof Result.Failure ? null : versionNameResult);
        int flags = context.getApplicationInfo().flags;
        Context ctx = context;
        gi.a_2.n(ctx, "<this>");
        Object appIdResult;
        try {
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled.
            // A missing bundle or lookup error is caught as a failure.
            appIdResult = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), 128).metaData
                    .getString("com.quanoria.android.apps.lifecycle.manager.lib.android.APP_ID");
        } catch (Throwable e) {
            appIdResult = ResultKt.createFailure(e);
        }
        String appId = (String) (!(appIdResult instanceof Result.Failure) ? appIdResult : nullValue);
        // A missing or unreadable APP_ID fails construction with IllegalArgumentException.
        if (appId == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        this.appId = appId;
        processLifecycle = ProcessLifecycleOwner.get();
        priorityListeners = new WeakHashMap();
        lock = new Object();
        activityCallbacks = new java.util.LinkedHashSet();
        // The memory manager observes the same process lifecycle.
        memoryManager = new MemoryManagerImpl(processLifecycle);
        activities = new ObserverRegistry();
        cancellations = new ObserverRegistry();
        pendingItems = new ObserverRegistry();
        // These two registrations come after every field is set, because adding a lifecycle
        // observer can deliver onStart at once when the process is already started, and onStart
        // reads these fields.
        application.registerActivityLifecycleCallbacks(this);
        processLifecycle.getLifecycle().addObserver(this);
    }

    /**
     * Every limiter made here reads and writes the same private preference file. The key and
     * thresholds go to CallFrequencyLimiter unchanged.
     */
    public final CallFrequencyLimiter createStore(String key, DurationUtils minTime, Integer minNumberOfCalls, DurationUtils sharedMinTime, boolean firstTimeDefault) {
        Context ctx = context;
        gi.a_2.n(ctx, "<this>");
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("lifecycle-lib-android", 0);
        gi.a_2.l(sharedPreferences, "getSharedPreferences(...)");
        return new CallFrequencyLimiter(sharedPreferences, key, minTime, minNumberOfCalls, sharedMinTime, firstTimeDefault);
    }

    public final FragmentActivity getCurrentActivity() {
        // Returns the last FragmentActivity in the registry's iteration order, or null when none
        // is registered.
        return (FragmentActivity) CollectionsKt.lastOrNull(getActivities());
    }

    public final Instant getLastCleanupTime() {
        MemoryManagerImpl manager = this.memoryManager;
        // The low-memory check runs first, so the returned time may be one this call just
        // recorded. It stays null until a cleanup has happened.
        manager.checkLowMemory();
        return manager.lastCleanup;
    }

    public final MemoryStats getMemoryInfo() {
        Runtime runtime = Runtime.getRuntime();
        gi.a_2.l(runtime, "getRuntime(...)");
        long totalMemory = runtime.totalMemory();
        long freeMemory = runtime.freeMemory();
        long maxMemory = runtime.maxMemory();
        // Available heap is max minus used, where used is total minus free. With max 512 MB, total
        // 200 MB and free 50 MB, used is 150 MB and 362 MB is reported.
        return new MemoryInfo(maxMemory, maxMemory - (totalMemory - freeMemory));
    }

    public final ArrayList getActivities() {
        // Builds a fresh list on each call, so callers can change it without touching the
        // registry.
        Iterable items = (Iterable) activities.observers;
        ArrayList list = new ArrayList();
        for (Object activity : items) {
            if (activity instanceof FragmentActivity) {
                list.add(activity);
            }
        }
        return list;
    }

    public final Set getPendingItems() {
        Iterable items = (Iterable) pendingItems.observers;
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        // Returns a snapshot set, so later changes to the registry do not show in it.
        return CollectionsKt.toSet(list);
    }

    public final void addAppStartListener(ResultProducer onAppStartListener, PrioritizedAction prioritizedAction) {
        gi.a_2.n(onAppStartListener, "onAppStartListener");
        double doubleValue = Double.valueOf(prioritizedAction.getPriority()).doubleValue();
        // Priority must lie in 0..1 inclusive. 0.0 and 1.0 pass, while 1.5 or -0.1 throw
        // IllegalArgumentException before anything is stored.
        if ((doubleValue >= 0.0 && doubleValue <= 1.0 ? 1 : 0) == 0) {
            throw new IllegalArgumentException("Priority has to be between 0 and 1".toString());
        }
        synchronized (lock) {
            // Adding the same listener again replaces its earlier action.
            priorityListeners.put(onAppStartListener, prioritizedAction);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        gi.a_2.n(activity, "activity");
        FragmentActivity componentActivity;
        if (activity instanceof FragmentActivity) {
            componentActivity = (FragmentActivity) activity;
        } else {
            componentActivity = null;
        }
        // Activities that are not FragmentActivity are ignored entirely, including by
        // activityCallbacks.
        if (componentActivity == null) {
            return;
        }
        ObserverRegistry registry = this.activities;
        registry.getClass();
        // The registry starts observing the activity's lifecycle only when add reports the
        // activity as newly added, so a repeated create does not attach it again.
        if (registry.observers.add(componentActivity)) {
            componentActivity.getLifecycle().addObserver(registry);
        }
        // Handlers run on every create, even when the activity was already in the registry.
        for (ActionHandler handler : (Set<ActionHandler>) activityCallbacks) {
            handler.handle(componentActivity);
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        gi.a_2.n(owner, "owner");
        // This is a process-level start. Guards run in order, and the first that matches logs its
        // reason and returns. A pending cancel is consumed here, so exactly one start is skipped.
        if (cancelNextAppStart) {
            cancelNextAppStart = false;
            Log.d("halo_lifecycle_lib", ArraysKt.joinToString(new Object[]{"Not calling app start - next app start canceled"}, " ", "", "", -1, "...", null));
            return;
        }
        FragmentActivity componentActivity = getCurrentActivity();
        if (componentActivity == null) {
            Log.d("halo_lifecycle_lib", ArraysKt.joinToString(new Object[]{"Not calling app start - no current activity"}, " ", "", "", -1, "...", null));
            return;
        }
        Reference currentRef = currentActivityRef;
        FragmentActivity lifecycleActivity;
        Lifecycle registry;
        Lifecycle.State state;
        int running;
        // An earlier run counts as still active while its activity is reachable and at least
        // CREATED. A destroyed or collected activity lets a new run start.
        if (currentRef != null && (lifecycleActivity = (FragmentActivity) currentRef.get()) != null && (registry = lifecycleActivity.getLifecycle()) != null && (state = registry.getCurrentState()) != null
                && state.isAtLeast(Lifecycle.State.CREATED)) {
            running = 1;
        } else {
            running = 0;
        }
        FragmentActivity nullActivity = null;
        if (running != 0) {
            Object[] messageArgs = new Object[1];
            Reference oldRef = currentActivityRef;
            messageArgs[0] = "Not calling app start - old app start still running " + (oldRef != null ? (FragmentActivity) oldRef.get() : nullActivity);
            Log.d("halo_lifecycle_lib", ArraysKt.joinToString(messageArgs, " ", "", "", -1, "...", null));
            return;
        }
        ObserverRegistry cancellations = this.cancellations;
        // Any entry in cancellations blocks app start, and its contents are logged.
        if (!((Collection) cancellations.observers).isEmpty()) {
            Log.d("halo_lifecycle_lib",
                    ArraysKt.joinToString(new Object[]{"Not calling app start cause its cancelled by lifecycles - " + cancellations.observers}, " ", "", "", -1, "...", null));
            return;
        }
        // The run is launched in the current activity's lifecycle scope, so it ends with that
        // activity. Whether it completes, fails or is cancelled, the completion handler clears
        // currentActivityRef.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(componentActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AppStartRun(this, componentActivity)).invokeOnCompletion(cause -> {
                    currentActivityRef = null;
                    return Unit.INSTANCE;
                });
    }

    /**
     * The remaining activity callbacks only check their arguments and change no state.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        gi.a_2.n(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        gi.a_2.n(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        gi.a_2.n(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        gi.a_2.n(activity, "activity");
        gi.a_2.n(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        gi.a_2.n(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        gi.a_2.n(activity, "activity");
    }
}
