/*
 * Starts an osmdroid bulk tile download for a bounding box into the SQLite tile cache and hands
 * back the shared callback's state flow, which reports progress. The most recent CacheManager is
 * kept in activeTask: download cancels it before replacing it, and cancel stops it. Both cancel
 * and reset publish the reset through the callback's own scope, so every state change goes through
 * that one object.
 */
package com.quanoria.android.apps.datamap.offline;

import android.content.Context;

import app.map.tiles.MapboxTileSource;
import app.time.DownloadRepository;
import app.trips.CoroutineBuilders;

import checks.Preconditions;

import com.quanoria.android.apps.datamap.MapRepositoryImpl;

import com.quanoria.android.apps.map.DownloadState;

import kotlin.Pair;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.osmdroid.tileprovider.cachemanager.CacheManager;
import org.osmdroid.tileprovider.modules.SqlTileWriter;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.util.BoundingBox;

public final class OfflineMapDownloader {
    public final DownloadRepository mapRepository;
    public final OfflineDownloadCallback callback;
    public final Context context;
    public CacheManager activeTask;

    public OfflineMapDownloader(DownloadRepository mapRepository, OfflineDownloadCallback callback, Context context) {
        Preconditions.checkNotNullParameter(mapRepository, "mapRepository");
        Preconditions.checkNotNullParameter(callback, "callback");
        this.mapRepository = mapRepository;
        this.callback = callback;
        this.context = context;
    }

    /**
     * When no cached source exists, this returns a one-shot failure flow. Otherwise it returns the
     * callback's shared state flow, which later downloads keep updating.
     */
    public final Flow<DownloadState> download(BoundingBox boundingBox) {
        Preconditions.checkNotNullParameter(boundingBox, "boundingBox");
        // Assumes the repository is a MapRepositoryImpl; any other implementation fails this cast.
        // The first element of the selected pair is the source's URL template.
        Pair pair = ((MapRepositoryImpl) this.mapRepository).getCachedSource();
        String sourceName = pair != null ? (String) pair.getFirst() : null;
        if (sourceName == null) {
            return FlowKt.flow((collector, continuation) -> OfflineMapDownloaderDownloadSourceKt.emitSourceFailed(collector, continuation));
        }
        // The tiles come from the source's URL template, at every zoom level it serves.
        ITileSource tileSource = new MapboxTileSource(256, sourceName, new String[]{sourceName});
        Context context = this.context;
        OfflineDownloadCallback offlineDownloadCallback = this.callback;
        System.out.println("============ OFFLINE_MAPS on download " + offlineDownloadCallback);
        // SqlTileWriter stores fetched tiles in osmdroid's SQLite tile cache, and the manager
        // spans the source's minimum to maximum zoom.
        CacheManager tileManager = new CacheManager(tileSource, new SqlTileWriter(), tileSource.getMinimumZoomLevel(), tileSource.getMaximumZoomLevel());
        // cancel reaches only the tasks of this manager, so starting a new download replaces the
        // manager that cancel will stop; the previous manager's tasks are cancelled first.
        if (this.activeTask != null) {
            this.activeTask.cancelAllJobs();
        }
        this.activeTask = tileManager;
        // The task uses the manager's downloading action and covers the bounding box at every zoom
        // level between the source's minimum and maximum.
        CacheManager.CacheManagerTask mapDownloadTask = new CacheManager.CacheManagerTask(tileManager, tileManager.getDownloadingAction(context), boundingBox, tileSource.getMinimumZoomLevel(), tileSource.getMaximumZoomLevel());
        // Attaching the callback routes the task's start, progress, completion and failure events
        // into the state flow that is returned.
        if (offlineDownloadCallback != null) {
            mapDownloadTask.addCallback(offlineDownloadCallback);
        }
        // execute starts the task in the background and returns at once, so the flow is handed
        // back while tiles are still downloading.
        tileManager.execute(mapDownloadTask);
        return offlineDownloadCallback.state;
    }

    /**
     * Stops every job of the most recent manager, if there is one, then has the callback publish a
     * reset; activeTask still refers to the stopped manager afterwards.
     */
    public final void cancel() {
        System.out.println("============ OFFLINE_MAPS onCancel");
        CacheManager tileManager = this.activeTask;
        if (tileManager != null) {
            tileManager.cancelAllJobs();
        }
        OfflineDownloadCallback offlineDownloadCallback = this.callback;
        CoroutineBuilders.launch(offlineDownloadCallback.scope, null, null, (scope, continuation) -> OfflineDownloadCallbackResetKt.emitReset(offlineDownloadCallback, continuation), 3);
    }

    /**
     * Resets the shared state without touching any running download, so a task that is still
     * running can emit again after the reset.
     */
    public final void reset() {
        OfflineDownloadCallback offlineDownloadCallback = this.callback;
        CoroutineBuilders.launch(offlineDownloadCallback.scope, null, null, (scope, continuation) -> OfflineDownloadCallbackResetKt.emitReset(offlineDownloadCallback, continuation), 3);
    }
}
