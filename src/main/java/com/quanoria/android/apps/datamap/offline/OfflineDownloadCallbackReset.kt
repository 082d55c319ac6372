package com.quanoria.android.apps.datamap.offline

import ic.Reset

internal suspend fun OfflineDownloadCallback.emitReset() {
    // Publishes the Reset marker through the callback's state.
    state.emit(Reset)
}
