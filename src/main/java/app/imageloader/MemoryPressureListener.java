/*
 * Ties an image loader, held only through a weak reference, to system memory callbacks and
 * connectivity updates. The constructor picks a connectivity observer, records the initial online
 * state and registers for component callbacks. Memory trims are passed on to the loader's strong
 * and weak caches. When a callback finds the loader already collected, it calls shutdown, which
 * unregisters the callbacks and stops the observer once.
 */
package app.imageloader;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import compat.ServiceLocator;

import fallback.NoOpNetworkObserver;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import memory.MemoryCache;

import network.ConnectivityListener;
import network.ConnectivityManagerObserver;
import network.NetworkObserver;

import runtime.LazyValue;
import kotlin.Unit;

/** Trims the image loader's memory caches on memory pressure and keeps a network connectivity observer. */
public final class MemoryPressureListener implements ComponentCallbacks2, ConnectivityListener {
    public final NetworkObserver connectivityObserver;
    public final Context context;
    /**
     * The loader is held weakly so that this listener, registered on the context, does not keep it
     * reachable.
     */
    public final WeakReference imageLoaderRef;
    /**
     * Volatile so that a value written from a connectivity callback is visible to other threads
     * that read it.
     */
    public volatile boolean connected;
    public final AtomicBoolean shutdownFlag;

    public MemoryPressureListener(coil.b_2 imageLoader, Context context, boolean observeConnectivity) {
        NetworkObserver observer;
        this.context = context;
        WeakReference weakReference = new WeakReference(imageLoader);
        this.imageLoaderRef = weakReference;
        if (observeConnectivity) {
            imageLoader.getClass();
            ConnectivityManager connectivityManager = ServiceLocator.getSystemService(context, ConnectivityManager.class);
            // A real observer is used only when the ConnectivityManager service exists and the
            // permission lookup for ACCESS_NETWORK_STATE returns 0. Otherwise, or if its
            // constructor throws, a no-op observer takes its place.
            if (connectivityManager != null
                    && com.facebook.appevents.h_2.b(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                try {
                    observer = new ConnectivityManagerObserver(connectivityManager, this);
                } catch (Exception e) {
                    observer = new NoOpNetworkObserver();
                }
            } else {
                observer = new NoOpNetworkObserver();
            }
        } else {
            observer = new NoOpNetworkObserver();
        }
        this.connectivityObserver = observer;
        this.connected = observer.isOnline();
        this.shutdownFlag = new AtomicBoolean(false);
        // Registration comes last, after every field is set, so a callback cannot reach a listener
        // whose fields are still unset.
        this.context.registerComponentCallbacks(this);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        if ((coil.b_2) this.imageLoaderRef.get() == null) {
            shutdown();
        }
    }

    @Override
    public final void onConnectivityChange(boolean isOnline) {
        if ((coil.b_2) this.imageLoaderRef.get() == null) {
            shutdown();
        } else {
            this.connected = isOnline;
        }
    }

    @Override
    public final void onLowMemory() {
        // Level 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is treated as the
        // highest standard trim level.
        onTrimMemory(80);
    }

    @Override
    public final void onTrimMemory(int level) {
        Unit unitResult;
        MemoryCache memoryCache;
        coil.b_2 imageLoader = (coil.b_2) this.imageLoaderRef.get();
        if (imageLoader != null) {
            LazyValue lazyCache = imageLoader.c;
            if (lazyCache != null && (memoryCache = (MemoryCache) lazyCache.getValue()) != null) {
                memoryCache.strongCache.trimMemory(level);
                memoryCache.weakCache.trimMemory(level);
            }
            unitResult = Unit.INSTANCE;
        } else {
            unitResult = null;
        }
        // unitResult is null only when the loader has been collected, so a trim after collection
        // shuts the listener down instead of trimming.
        if (unitResult == null) {
            shutdown();
        }
    }

    public final void shutdown() {
        // getAndSet lets only the first caller unregister and stop the observer; later or
        // concurrent calls return at once.
        boolean andSet = this.shutdownFlag.getAndSet(true);
        if (andSet) {
            return;
        }
        this.context.unregisterComponentCallbacks(this);
        this.connectivityObserver.shutdown();
    }
}
