/*
 * Runs after a successful registration state and does nothing for other states. It saves the token
 * from the state's data and uploads the profile photo when the user has a local image path. It
 * then fetches the account and syncs trips the same way the login path does, and finally emits the
 * Garmin connection flag. Each network step has its own try, so a failure in one does not skip the
 * next.
 */
package com.quanoria.android.apps.tracker.dataaccount

import result.SuccessResult
import result.SuccessState
import result.UiState
import app.user.data.User

internal class AccountRepositoryImplRegistrationFlow2(
    private val user: User,
    private val repository: AccountRepositoryImpl
) : suspend (UiState) -> Unit {
    override suspend operator fun invoke(result: UiState) {
        if (result is SuccessState) {
            repository.preferences.saveToken(result.data as String)
            val photoPath = user.localImageFilePath
            if (photoPath != null) {
                try {
                    // A successful upload replaces the cached user with the user it returns; a
                    // non-success result leaves the cache unchanged.
                    val uploadResult = repository.networkSource.uploadPhoto(photoPath)
                    if (uploadResult is SuccessResult) {
                        val uploadedUser = uploadResult.data as User
                        repository.currentUser = uploadedUser
                        repository.currentUserState.emit(uploadedUser)
                    }
                } catch (e: Exception) {
                    // A failed photo upload does not stop the registration.
                }
            }
            try {
                val accountResult = repository.networkSource.get()
                if (accountResult is SuccessResult) {
                    // The sync time is reset on every successful fetch, before the id comparison.
                    repository.tripsRepository.lastSyncTime = 0L
                    val localId = repository.preferences.userId()
                    val account = accountResult.data as User
                    if (localId == null || localId != account.id) {
                        repository.preferences.setUserId(account.id)
                    }
                    repository.tripsRepository.synchronize()
                }
            } catch (e: Exception) {
                // A failed account refresh does not undo the registration.
            }
            repository.garminConnectedState.emit(repository.isGarminUserConnected())
        }
    }
}
