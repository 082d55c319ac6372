package com.quanoria.android.apps.datamap.offline

import com.quanoria.android.apps.map.DownloadState.InProgress as Progress

// Publishes zero progress once a download has started.
internal suspend fun OfflineDownloadCallback.emitDownloadStarted() {
    state.emit(Progress(0f))
}
