/*
 * Coordinates account operations across login and account network sources, a profile cache and
 * preferences. Simple calls return their source's Result unchanged, and get picks between cached
 * and network profiles. Successful login-side writes store the returned record's token in
 * preferences and reduce the result to Result.Success(true). Token and userId in preferences form
 * the session state these paths share, and logout resets them after clearing the cache.
 */
package com.fenvinia.tripsbusiness.repository

import u4.Result
import v4.AccountCacheSource
import v4.AccountNetworkSource
import v4.LoginNetworkSource
import v4.Preferences
import y4.LoginRecord
import y4.UserProfile

class AccountsRepositoryImplementation(private val loginNetworkSource: LoginNetworkSource,
                                       private val accountNetworkSource: AccountNetworkSource,
                                       private val accountCacheSource: AccountCacheSource,
                                       private val preferences: Preferences
) : AccountsRepository {

    private fun saveAccount(account: LoginRecord) {
        preferences.token = account.token
    }

    private fun clearSession() {
        preferences.userId = 0
        preferences.token = null
    }

    // Prefers the fresh profile from the network and falls back to the cached one on failure.
    override suspend fun get(): Result<Error, UserProfile> {
        // The cache is read first, so a cached token is in preferences before the network request
        // is made.
        val cached = accountCacheSource.get()
        return if (cached is Result.Success) {
            val token = cached.value.token
            // A null or empty cached token leaves the stored token untouched.
            if (token.isNullOrEmpty().not()) {
                preferences.token = token
            }

            val fresh = accountNetworkSource.get()
            if (fresh is Result.Success) {
                // userId is only ever set from a successful network profile, never from the cache.
                preferences.userId = fresh.value.id
                fresh
            } else {
                // A network failure with a cached profile yields the cached Success, so the caller
                // never sees the network error.
                cached
            }

        } else {
            // With no cached profile the network result is returned as is, failure included.
            val fresh = accountNetworkSource.get()
            if (fresh is Result.Success) {
                preferences.userId = fresh.value.id
            }
            fresh
        }
    }

    override suspend fun updateAccount(user: UserProfile): Result<Error, UserProfile> =
            accountNetworkSource.update(user)

    override suspend fun fetchAccount(id: String): Result<Error, UserProfile> =
            accountNetworkSource.fetch(id)

    override suspend fun resetPassword(email: String): Result<Error, Boolean> =
            loginNetworkSource.resetPassword(email)

    override suspend fun register(email: String, password: String, profile: UserProfile): Result<Error, Boolean> {
        // On success the returned LoginRecord's token is stored, but the caller only gets true.
        return when (val result = loginNetworkSource.register(email, password, profile)) {
            is Result.Success -> {
                println("REGISTER success")
                saveAccount(result.value)
                Result.Success(true)
            }
            is Result.Failure -> result
        }
    }

    override suspend fun deleteAccount(id: String): Result<Error, Boolean> {
        return when (val result = loginNetworkSource.deleteAccount(id)) {
            is Result.Success -> {
                saveAccount(result.value)
                Result.Success(true)
            }
            is Result.Failure -> result
        }
    }

    override suspend fun changePassword(oldPassword: String, newPassword: String): Result<Error, Boolean> {
        return when (val result = loginNetworkSource.changePassword(oldPassword, newPassword)) {
            is Result.Success -> {
                saveAccount(result.value)
                Result.Success(true)
            }
            is Result.Failure -> result
        }
    }

    override suspend fun removeDevice(deviceId: String): Result<Error, Boolean> {
        return when (val result = loginNetworkSource.removeDevice(deviceId)) {
            is Result.Success -> {
                saveAccount(result.value)
                Result.Success(true)
            }
            is Result.Failure -> result
        }
    }

    override suspend fun logout(): Result<Error, Boolean> {
        // Always succeeds; userId 0 and a null token mark that no session is held.
        accountCacheSource.clear()
        clearSession()
        return Result.Success(true)
    }
}
