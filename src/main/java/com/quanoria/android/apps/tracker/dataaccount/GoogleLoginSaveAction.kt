/*
 * Saves the token from a successful Google login state; any other state is ignored.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import result.SuccessState
import result.UiState

class GoogleLoginSaveAction(private val repository: AccountActivityScopedRepositoryImpl) {

    suspend fun save(state: UiState) {
        // The casts throw unless preferences is a PreferencesStore and data is a String.
        if (state is SuccessState) {
            (repository.preferences as PreferencesStore).saveToken(state.data as String)
        }
    }
}
