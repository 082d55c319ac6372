package com.quanoria.android.apps.datamap.offline;

import android.content.Context;

import androidx.recyclerview.widget.m_2;

import app.trips.CoroutineBuilders;

import kotlin.jvm.internal.Intrinsics;

import com.quanoria.android.apps.datamap.MapRepositoryImpl;

import flows.Flow;
import flows.SourceFlow;

import java.util.Iterator;
import java.util.Set;

import kotlin.Pair;

import maprepository.MapRepository;

import mapsources.TileSourceResolver;

import org.osmdroid.util.BoundingBox;

import tiledownload.MapDownloadTask;

import tiles.MapTileModule;

import tilesources.ITileSource;

import app.parcel.ConverterWrapper;

public final class OfflineMapDownloader {
    public final MapRepository mapRepository;
    public final OfflineDownloadCallback callback;
    public final Context context;
    public m_2 activeTask;

    public OfflineMapDownloader(MapRepository mapRepository, OfflineDownloadCallback callback, Context context) {
        Intrinsics.checkNotNullParameter(mapRepository, "mapRepository");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.mapRepository = mapRepository;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Returns the callback's task-state flow. With no selected source, it returns a separate flow
     * and starts no download.
     */
    public final Flow download(BoundingBox boundingBox) {
        Intrinsics.checkNotNullParameter(boundingBox, "boundingBox");
        // Assumes the repository is a MapRepositoryImpl; any other implementation fails this cast.
        // The first element of the selected pair is the source name.
        Pair pair = ((MapRepositoryImpl) this.mapRepository).selectedSource;
        String sourceName = pair != null ? (String) pair.a : null;
        if (sourceName == null) {
            return new SourceFlow(new OfflineMapDownloader$download$source$1(null));
        }
        //TileSourceResolver.forName - получает type по name
        ITileSource tileSource = TileSourceResolver.forName(sourceName);
        Context context = this.context;
        MapTileModule tileModule = new MapTileModule(context, tileSource);
        OfflineDownloadCallback offlineDownloadCallback = this.callback;
        System.out.println("============ OFFLINE_MAPS on download " + offlineDownloadCallback);
        m_2 tileManager = new m_2(tileModule.provider, tileModule.writer);
        // cancel reaches only the tasks of this manager, so starting a new download replaces the
        // manager that cancel will stop.
        this.activeTask = tileManager;
        MapDownloadTask mapDownloadTask = new MapDownloadTask(tileManager, new ConverterWrapper(tileManager, context, 24), boundingBox);
        if (offlineDownloadCallback != null) {
            mapDownloadTask.callbacks.add(offlineDownloadCallback);
        }
        // The task is started and then recorded in the manager's task set, which cancel walks.
        mapDownloadTask.execute();
        ((Set) tileManager.f).add(mapDownloadTask);
        return offlineDownloadCallback.taskState;
    }

    /**
     * Cancels every recorded task and empties the set, so a second cancel finds nothing to stop.
     * It then resets the published state in the same way as reset.
     */
    public final void cancel() {
        System.out.println("============ OFFLINE_MAPS onCancel");
        m_2 tileManager = this.activeTask;
        if (tileManager != null) {
            Object tasks = tileManager.f;
            Iterator it = ((Set) tasks).iterator();
            while (it.hasNext()) {
                ((MapDownloadTask) it.next()).cancel(true);
            }
            ((Set) tasks).clear();
        }
        OfflineDownloadCallback offlineDownloadCallback = this.callback;
        CoroutineBuilders.launch(offlineDownloadCallback.scope, null, null, new OfflineDownloadCallback$reset$1(offlineDownloadCallback, null), 3);
    }

    /**
     * Resets only the published state; running download tasks are left alone.
     */
    public final void reset() {
        OfflineDownloadCallback offlineDownloadCallback = this.callback;
        CoroutineBuilders.launch(offlineDownloadCallback.scope, null, null, new OfflineDownloadCallback$reset$1(offlineDownloadCallback, null), 3);
    }
}
