package com.quanoria.android.apps.datamap.offline

import ic.TaskFailed

internal suspend fun OfflineDownloadCallback.emitTaskFailed() {
    // Publishes the TaskFailed marker through the callback's state.
    state.emit(TaskFailed)
}
