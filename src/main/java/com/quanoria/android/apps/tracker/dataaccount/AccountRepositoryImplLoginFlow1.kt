package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import result.ErrorResult
import result.Result2

internal class AccountRepositoryImplLoginFlow1(
    private val repository: AccountRepositoryImpl,
    private val email: String,
    private val password: String
) : suspend () -> Result2 {
    override suspend operator fun invoke(): Result2 {
        // Any exception from the login call becomes ServerError, so the caller always receives a
        // Result2.
        return try {
            repository.networkSource.login(email, password)
        } catch (e: Exception) {
            ErrorResult(CommonFailure.ServerError.instance)
        }
    }
}
