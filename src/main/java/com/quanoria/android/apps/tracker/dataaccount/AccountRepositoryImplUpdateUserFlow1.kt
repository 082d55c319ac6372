package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import result.ErrorResult
import result.Result
import app.user.data.User

internal class AccountRepositoryImplUpdateUserFlow1(
    private val user: User,
    private val repository: AccountRepositoryImpl
) : suspend () -> Result<*> {
    override suspend operator fun invoke(): Result<*> {
        // Any exception from the update call becomes ServerError, so the caller always receives a
        // Result.
        return try {
            repository.networkSource.modify(user)
        } catch (e: Exception) {
            ErrorResult(CommonFailure.ServerError.instance)
        }
    }
}
