package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import result.ErrorResult
import result.Result

internal class AccountRepositoryImplLoginFlow1(
    private val repository: AccountRepositoryImpl,
    private val email: String,
    private val password: String
) : suspend () -> Result<*> {
    override suspend operator fun invoke(): Result<*> {
        // Any exception from the login call becomes ServerError, so the caller always receives a
        // Result.
        return try {
            repository.networkSource.login(email, password)
        } catch (e: Exception) {
            ErrorResult(CommonFailure.ServerError.instance)
        }
    }
}
