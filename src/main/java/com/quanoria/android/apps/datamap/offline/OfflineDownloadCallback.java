/*
 * Receives osmdroid cache-manager download events and turns them into DownloadState values in a
 * state flow, which the downloader hands back to its callers. Progress updates divide the tiles
 * done by the total stored through setPossibleTilesInArea. The computed fraction is kept in the
 * progress field, and this object is passed to the emitter.
 */
package com.quanoria.android.apps.datamap.offline;

import app.trips.CoroutineBuilders;

import app.handlers.ContextElement;

import com.quanoria.android.apps.map.DownloadState;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.osmdroid.tileprovider.cachemanager.CacheManager.CacheManagerCallback;

/**
 * Each download callback publishes its state change by launching a coroutine on this object's own
 * scope instead of writing state directly.
 */
public final class OfflineDownloadCallback implements CacheManagerCallback {
    public final CoroutineScope scope;
    public final MutableStateFlow<DownloadState> state;
    /**
     * total is the download task's tile count; while it is 0, progress is reported as 0.0.
     */
    public int total;
    public double progress;

    public OfflineDownloadCallback(CoroutineDispatcher appContext) {
        // SupervisorJob keeps one failed emission coroutine from cancelling the scope, so later
        // callbacks can still launch their coroutines.
        this.scope = CoroutineScopeKt.CoroutineScope(appContext.plus(SupervisorKt.SupervisorJob(null)).plus(new ContextElement(5)));
        // state starts idle, and reset returns it there.
        this.state = StateFlowKt.MutableStateFlow(new DownloadState.Idle(0));
    }

    @Override
    public final void downloadStarted() {
        CoroutineBuilders.launch(this.scope, null, null, (scope, continuation) -> OfflineDownloadCallbackDownloadStartedKt.emitDownloadStarted(this, continuation), 3);
    }

    @Override
    public final void setPossibleTilesInArea(int total) {
        // Only stores the count; nothing is emitted until the next progress update uses it.
        this.total = total;
    }

    @Override
    public final void onTaskComplete() {
        CoroutineBuilders.launch(this.scope, null, null, (scope, continuation) -> OfflineDownloadCallbackOnTaskCompleteKt.emitTaskComplete(this, continuation), 3);
    }

    @Override
    public final void onTaskFailed(int errors) {
        // The error count is not passed on; the emitter receives only this object.
        CoroutineBuilders.launch(this.scope, null, null, (scope, continuation) -> OfflineDownloadCallbackOnTaskFailedKt.emitTaskFailed(this, continuation), 3);
    }

    @Override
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
        // tilesDone is cast to double first, so the division is not integer division. For example,
        // 50 of 200 gives 0.25, where integer division would give 0. While total is still 0 the
        // division is skipped.
        this.progress = totalTiles != 0 ? (double) tilesDone / totalTiles : 0.0d;
        CoroutineBuilders.launch(this.scope, null, null, (scope, continuation) -> OfflineDownloadCallbackUpdateProgressKt.emitProgress(this, continuation), 3);
    }
}
