/*
 * After a successful update state, chooses which user to cache as currentUser and emit on
 * currentUserState. When the user has a local image path, the photo is uploaded and the user
 * returned by the upload is used. A failed or throwing upload falls back to the user in the update
 * result. Without an image path, the update result is used directly, and non-success states change
 * nothing.
 */
package com.quanoria.android.apps.tracker.dataaccount

import result.SuccessResult
import result.SuccessState
import result.UiState
import app.user.data.User

internal class AccountRepositoryImplUpdateUserFlow2(
    private val user: User,
    private val repository: AccountRepositoryImpl
) : suspend (UiState) -> Unit {
    override suspend operator fun invoke(result: UiState) {
        if (result is SuccessState) {
            val localImageFilePath = user.localImageFilePath
            if (localImageFilePath != null) {
                try {
                    val uploadResult = repository.networkSource.uploadPhoto(localImageFilePath)
                    if (uploadResult is SuccessResult) {
                        val uploadedUser = uploadResult.data as User
                        repository.currentUser = uploadedUser
                        repository.currentUserState.emit(uploadedUser)
                    } else {
                        // Upload failed: keep the user returned by the update.
                        val updatedUser = result.data as User
                        repository.currentUser = updatedUser
                        repository.currentUserState.emit(updatedUser)
                    }
                } catch (e: Exception) {
                    // An exception is treated like a non-success upload, so the cache is still
                    // updated with the update result.
                    val updatedUser = result.data as User
                    repository.currentUser = updatedUser
                    repository.currentUserState.emit(updatedUser)
                }
            } else {
                val updatedUser = result.data as User
                repository.currentUser = updatedUser
                repository.currentUserState.emit(updatedUser)
            }
        }
    }
}
