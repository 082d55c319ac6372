package com.quanoria.android.apps.datamap.offline;

import app.trips.CoroutineBuilders;

import dispatch.StateFlowFactory;

import coroutinecontext.ContextElement;

import dispatchers.AppContext;

import downloadstate.InitialState;

import kotlinx.coroutines.flow.p_2;

import providers.DispatcherProvider;

import scopebuilders.CoroutineScopeFactory;

import scopes.TripScope;

import tiledownload.DownloadCallback;

/**
 * Each download callback publishes its state change by launching a coroutine on this object's own
 * scope instead of writing taskState directly.
 */
public final class OfflineDownloadCallback implements DownloadCallback {
    public final TripScope scope;
    public final p_2 taskState;
    /**
     * total is written from outside this class; while it is 0, progress is reported as 0.0.
     */
    public int total;
    public double progress;

    public OfflineDownloadCallback(AppContext appContext) {
        this.scope = CoroutineScopeFactory.create(kotlin.coroutines.a_2.a(appContext, DispatcherProvider.create()).plus(new ContextElement(5)));
        // taskState starts in InitialState, and reset returns it there.
        this.taskState = StateFlowFactory.create(InitialState.INSTANCE);
    }

    @Override // tiledownload.DownloadCallback
    public final void onDownloadStarted() {
        CoroutineBuilders.launch(this.scope, null, null, new OfflineDownloadCallback$downloadStarted$1(this, null), 3);
    }

    @Override // tiledownload.DownloadCallback
    public final void onTaskComplete() {
        CoroutineBuilders.launch(this.scope, null, null, new OfflineDownloadCallback$onTaskComplete$1(this, null), 3);
    }

    @Override // tiledownload.DownloadCallback
    public final void onTaskFailed() {
        CoroutineBuilders.launch(this.scope, null, null, new OfflineDownloadCallback$onTaskFailed$1(this, null), 3);
    }

    @Override // tiledownload.DownloadCallback
    public final void updateProgress(int tilesDone, int currentZoom, int minZoom, int maxZoom) {
        StringBuilder sb = new StringBuilder("============ OFFLINE_MAPS updateProgress ");
        sb.append(tilesDone);
        sb.append(" ");
        sb.append(this.total);
        sb.append(" ");
        sb.append(currentZoom);
        sb.append(" ");
        sb.append(minZoom);
        sb.append(" ");
        sb.append(maxZoom);
        System.out.println(sb.toString());
        int totalTiles = this.total;
        // For example, 50 tiles done out of 200 gives 0.25. A zero total gives 0.0 rather than
        // Infinity or NaN.
        this.progress = totalTiles != 0 ? (double) tilesDone / totalTiles : 0.0d;
        CoroutineBuilders.launch(this.scope, null, null, new OfflineDownloadCallback$updateProgress$1(this, null), 3);
    }
}
