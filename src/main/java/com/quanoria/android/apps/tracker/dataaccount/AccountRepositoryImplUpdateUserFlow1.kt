package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import result.ErrorResult
import result.Result2
import app.user.data.User

internal class AccountRepositoryImplUpdateUserFlow1(
    private val user: User,
    private val repository: AccountRepositoryImpl
) : suspend () -> Result2 {
    override suspend operator fun invoke(): Result2 {
        // Any exception from the update call becomes ServerError, so the caller always receives a
        // Result2.
        return try {
            repository.networkSource.modifyAccount(user)
        } catch (e: Exception) {
            ErrorResult(CommonFailure.ServerError.instance)
        }
    }
}
