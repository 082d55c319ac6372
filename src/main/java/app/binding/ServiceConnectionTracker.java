/*
 * Tracks service bindings so that each unbind goes through the connection that was recorded when
 * it was bound. A single shared tracker is created lazily with double-checked locking. doBind
 * refuses packages whose application info has the stopped flag set. It records each non-exempt
 * connection in a concurrent map, binds with either the executor variant or plain bindService, and
 * removes the record if the bind returns false or throws. unbindService unbinds a recorded
 * connection and always drops its record; exempt or unrecorded connections are unbound directly,
 * and unbind errors are ignored.
 */
package app.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.widget.h1_2;

import app.services.ExemptServiceConnection;

import app.packages.PackageHelperProvider;

import app.util.CommonUtils;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionTracker {
    /**
     * Volatile, so a thread that skips the lock in getInstance still sees a fully constructed
     * tracker.
     */
    public static volatile ServiceConnectionTracker instance = null;
    public static final Object instanceLock = new Object();
    /**
     * Maps each non-exempt connection to itself. doBind adds entries, and unbindService or a
     * failed bind removes them.
     */
    public final ConcurrentHashMap bindings = new ConcurrentHashMap();

    public static ServiceConnectionTracker getInstance() {
        // The outer check avoids locking once the tracker exists. The inner check stops two
        // threads that both saw null from creating two trackers.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ServiceConnectionTracker();
                }
            }
        }
        ServiceConnectionTracker serviceConnectionTracker = instance;
        CommonUtils.checkNotNull(serviceConnectionTracker);
        return serviceConnectionTracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        // The context's class name is used only as a label in the duplicate-binding warning.
        return doBind(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof ExemptServiceConnection)) {
            ConcurrentHashMap concurrentHashMap = this.bindings;
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.get(serviceConnection);
                    try {
                        // Errors such as the connection not being registered are swallowed, so
                        // unbinding twice does not throw.
                        context.unbindService(serviceConnection2);
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                    }
                } finally {
                    // Runs in finally so the record is dropped even if unbinding throws something
                    // not caught above.
                    concurrentHashMap.remove(serviceConnection);
                }
                return;
            }
        }
        try {
            // Exempt connections, and connections with no record, are unbound as given.
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    /**
     * Returns false when the target package is stopped or the bind call reports failure.
     * Exceptions from the bind call propagate after the record is undone; str only feeds the
     * warning text.
     */
    public final boolean doBind(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // If the package is not found, the check is skipped and the bind is still attempted.
            try {
                // 0x200000 marks an application in the stopped state.
                if ((PackageHelperProvider.getInstance(context).getApplicationInfo(0, packageName).flags & 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        // Exempt connections never enter the map, so unbindService also bypasses it for them.
        boolean exempt = serviceConnection instanceof ExemptServiceConnection;
        boolean z;
        if (!exempt) {
            ConcurrentHashMap concurrentHashMap = this.bindings;
            // The same object bound twice yields one entry, so a single unbind clears it. A
            // different but equal object logs a warning and keeps the earlier value.
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor form is used only on API 29 and up with a non-null executor;
                // otherwise the flags in i go to plain bindService.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    z = h1_2.t(i, context, intent, serviceConnection, executor);
                } else {
                    z = context.bindService(intent, serviceConnection, i);
                }
            } catch (Throwable th) {
                // Undo the record so unbindService finds nothing stale, then rethrow the original
                // error.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
            // A false result means no connection was made, so the record is dropped before
            // returning false.
            if (!z) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                return false;
            }
        } else {
            if (executor == null) {
                executor = null;
            }
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                z = h1_2.t(i, context, intent, serviceConnection, executor);
            } else {
                z = context.bindService(intent, serviceConnection, i);
            }
        }
        return z;
    }
}
