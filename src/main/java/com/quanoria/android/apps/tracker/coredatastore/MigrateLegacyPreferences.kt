package com.quanoria.android.apps.tracker.coredatastore

import com.quanoria.android.apps.tracker.legacypreferences.extension.PreferenceKey

/**
 * Copies the access token and the current user id that earlier versions kept in the shared
 * preferences into the settings; a key that was never written leaves its setting as it is.
 */
internal suspend fun PreferencesStore.migrateLegacyPreferences() {
    val token = legacyPreferences.getString(PreferenceKey.ACCESS_TOKEN.value, null)
    val userId = legacyPreferences.all[PreferenceKey.CURRENT_USER_ID.value] as? Number
    dataStore.updateData { settings ->
        var migrated = settings
        if (token != null) migrated = setAccessTokenSettings(token, migrated)
        if (userId != null) migrated = setCurrentUserIdEdit(migrated, userId.toLong())
        migrated
    }
}
