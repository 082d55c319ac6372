package com.quanoria.android.apps.tracker.coredatastore

internal suspend fun TrackerPreferencesDataSource.migrateLegacyPreferences(): Unit = TODO()
