/*
 * Wraps the registration network call as a suspend source. It passes the password and the user
 * profile to register and returns whatever Result comes back, for callers that take a suspend ()
 * -> Result<*>.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import result.ErrorResult
import result.Result
import app.user.data.User

internal class AccountRepositoryImplRegistrationFlow1(
    private val repository: AccountRepositoryImpl,
    private val email: String,
    private val password: String,
    private val user: User
) : suspend () -> Result<*> {
    override suspend operator fun invoke(): Result<*> {
        // Any exception from registration becomes ServerError, so the caller always receives a
        // Result.
        return try {
            repository.networkSource.register(password, user)
        } catch (e: Exception) {
            ErrorResult(CommonFailure.ServerError.instance)
        }
    }
}
