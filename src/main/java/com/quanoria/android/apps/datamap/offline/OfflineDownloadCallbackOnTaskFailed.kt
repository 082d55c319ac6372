/*
 * Publishes the download error state to the callback's state.
 */
package com.quanoria.android.apps.datamap.offline

import com.quanoria.android.apps.map.DownloadState.Error as TaskFailed

internal suspend fun OfflineDownloadCallback.emitTaskFailed() {
    state.emit(TaskFailed)
}
