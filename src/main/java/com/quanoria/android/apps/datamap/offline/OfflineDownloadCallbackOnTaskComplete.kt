/*
 * Publishes the completed download state to the callback's state.
 */
package com.quanoria.android.apps.datamap.offline

import com.quanoria.android.apps.map.DownloadState.Complete as TaskComplete

internal suspend fun OfflineDownloadCallback.emitTaskComplete() {
    state.emit(TaskComplete)
}
