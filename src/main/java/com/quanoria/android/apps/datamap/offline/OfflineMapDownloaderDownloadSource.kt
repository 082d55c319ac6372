/*
 * Emits the download error state into any flow collector accepting that type.
 */
package com.quanoria.android.apps.datamap.offline

import com.quanoria.android.apps.map.DownloadState.Error as TaskFailed
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<in TaskFailed>.emitSourceFailed() {
    emit(TaskFailed)
}
