package com.quanoria.android.apps.datamap.offline

import com.quanoria.android.apps.map.DownloadState.InProgress as Progress

// Publishes the callback's current progress value.
internal suspend fun OfflineDownloadCallback.emitProgress() {
    // Progress holds a Float, so the counter is converted first.
    state.emit(Progress(progress.toFloat()))
}
