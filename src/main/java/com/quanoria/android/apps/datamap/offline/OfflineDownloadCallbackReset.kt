package com.quanoria.android.apps.datamap.offline

import com.quanoria.android.apps.map.DownloadState

internal suspend fun OfflineDownloadCallback.emitReset() {
    // Publishes the idle state through the callback's state.
    state.emit(DownloadState.Idle(0))
}
