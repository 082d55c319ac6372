package com.quanoria.android.apps.tracker.coredatastore

internal suspend fun TrackerPreferencesDataSource.isAutopauseOn(): Boolean = TODO()
