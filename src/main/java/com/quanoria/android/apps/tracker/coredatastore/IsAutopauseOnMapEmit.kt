/*
 * Forwards the value as it is to the collector's emit and suspends until emit returns.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.flow.PreferenceMapCollector

internal suspend fun PreferenceMapCollector.isAutopauseOnMapEmit(value: Any?) {
    emit(value)
}
