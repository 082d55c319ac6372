/*
 * Turns credential logins, social-token logins, registration and password resets into login API
 * requests, and maps the responses to results. Unlike the account calls, these check only for a
 * network, not for an existing session, and they are plain functions rather than suspend ones.
 * Every request goes through the inherited request helper, whose mapper throws when the response
 * body is null.
 */
package com.fenvinia.tripsdatanetwork.datasource

import b5.RegularLoginRequest
import b5.toAuthSession
import b5.toRequest
import u4.Result
import v4.LoginRepository
import w4.Authenticator
import w4.NetworkInfo
import y4.AuthSession
import y4.UserProfile

class ApiLoginDataSource(
    private val apiLogin: ApiLogin,
    networkHandler: NetworkInfo,
    authenticator: Authenticator,
    private val applicationType: String
) : ApiDataSource(networkHandler, authenticator), LoginRepository {

    override fun login(
        username: String,
        password: String
    ): Result<Error, AuthSession> {

        if (!hasNetwork()) {
            return Result.Failure(Error())
        }

        return request(

            apiLogin.loginRegular(
                RegularLoginRequest(
                    username = username,
                    login = username,
                    password1 = password,
                    password2 = password
                )
            )

        ) { it?.toAuthSession() ?: throw IllegalArgumentException() }

    }

    override fun register(
        username: String,
        password: String,
        user: UserProfile
    ): Result<Error, AuthSession> {

        if (!hasNetwork()) {
            return Result.Failure(Error())
        }

        return request(

            apiLogin.registerRegular(user.toRequest(applicationType, password))

        ) { it?.toAuthSession() ?: throw IllegalArgumentException() }

    }

    override fun loginGoogle(token: String): Result<Error, AuthSession> {

        if (!hasNetwork()) {
            return Result.Failure(Error())
        }

        // Google and Facebook logins differ only in the endpoint. Each wraps the token with the
        // same toRequest conversion.
        return request(

            apiLogin.loginGoogle(token.toRequest())

        ) { it?.toAuthSession() ?: throw IllegalArgumentException() }

    }

    override fun loginFacebook(token: String): Result<Error, AuthSession> {

        if (!hasNetwork()) {
            return Result.Failure(Error())
        }

        return request(

            apiLogin.loginFacebook(token.toRequest())

        ) { it?.toAuthSession() ?: throw IllegalArgumentException() }

    }

    override fun resetPassword(email: String): Result<Error, Boolean> {

        if (!hasNetwork()) {
            return Result.Failure(Error())
        }


        // Any successful reply maps to true, and the response body is ignored.
        return request(

            apiLogin.resetPassword(email)

        ) { true }

    }

}
