package com.quanoria.android.apps.datamap.offline

import ic.TaskComplete

internal suspend fun OfflineDownloadCallback.emitTaskComplete() {
    // Publishes the TaskComplete marker through the callback's state.
    state.emit(TaskComplete)
}
