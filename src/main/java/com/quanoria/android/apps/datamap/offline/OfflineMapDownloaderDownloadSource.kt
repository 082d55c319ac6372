package com.quanoria.android.apps.datamap.offline

import ic.TaskFailed
import yn.FlowCollector

/**
 * Accepts any collector of TaskFailed or one of its supertypes.
 */
internal suspend fun FlowCollector<in TaskFailed>.emitSourceFailed() {
    emit(TaskFailed)
}
