/*
 * Passes the given value unchanged to the collector's emit and suspends while emit runs.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.flow.PreferenceMapCollector

internal suspend fun PreferenceMapCollector.isAutopauseOnFlowEmit(value: Any?) {
    emit(
        value,
    )
}
