/*
 * Fetches and updates the signed-in user's profile through the login API, and uploads a profile
 * photo. Each call fails early with an Error when there is no network or no authentication.
 * Otherwise it hands the API call to the inherited request helper, with a mapper that builds a
 * UserProfile from the response.
 */
package com.fenvinia.tripsdatanetwork.datasource

import b5.toRequest
import b5.toUserProfile
import u4.Result
import v4.AccountsRepository
import w4.Authenticator
import w4.NetworkInfo
import y4.UserProfile

class ApiAccountsDataSource(
    private val apiLogin: ApiLogin,
    networkHandler: NetworkInfo,
    private val authenticator: Authenticator
) : ApiDataSource(networkHandler, authenticator), AccountsRepository {

    override suspend fun getAccount(): Result<Error, UserProfile> {

        if (!hasNetwork()) {
            return Result.Failure(Error())
        }

        if (!isAuthenticated()) {
            return Result.Failure(Error())
        }

        // The mapper adds the authenticator's current token, or an empty string when none is held.
        // A null response body throws instead.
        return request(

            apiLogin.getAccount()

        ) { it?.toUserProfile(authenticator.getToken() ?: "") ?: throw IllegalArgumentException() }

    }

    override suspend fun updateAccount(profile: UserProfile): Result<Error, UserProfile> {

        if (!hasNetwork()) {
            return Result.Failure(Error())
        }

        if (!isAuthenticated()) {
            return Result.Failure(Error())
        }

        return request(

            apiLogin.updateAccount(profile.toRequest())

        ) { it?.toUserProfile(authenticator.getToken() ?: "") ?: throw IllegalArgumentException() }

    }

    override suspend fun uploadPhoto(path: String): Result<Error, UserProfile> {

        if (!hasNetwork()) {
            return Result.Failure(Error())
        }

        if (!isAuthenticated()) {
            return Result.Failure(Error())
        }

        // If building the photo part fails, that failure is returned and no upload is attempted.
        return when (val photo = buildPhotoPart(path)) {
            is Result.Failure -> photo
            is Result.Success -> request(

                apiLogin.uploadProfilePicture(photo.value)

            ) { it?.toUserProfile(authenticator.getToken() ?: "") ?: throw IllegalArgumentException() }
        }

    }

}
