/*
 * Hands the value unchanged to the collector's emit and suspends until that call returns.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.flow.PreferenceMapCollector

internal suspend fun PreferenceMapCollector.mapDownloadModeFlowEmit(value: Any?) {
    emit(value)
}
