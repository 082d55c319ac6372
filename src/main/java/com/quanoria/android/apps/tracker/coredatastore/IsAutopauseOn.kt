/*
 * Reads the autopause flag from the store's first emitted settings snapshot, suspending until that
 * snapshot is available.
 */
package com.quanoria.android.apps.tracker.coredatastore

import kotlinx.coroutines.flow.first

internal suspend fun PreferencesStore.isAutopauseOn(): Boolean = dataStore.data.first().isAutopauseOn
