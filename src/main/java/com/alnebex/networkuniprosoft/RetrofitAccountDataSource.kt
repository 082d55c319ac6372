/*
 * Implements the account data source on top of AccountApi: every override first checks
 * connectivity, then builds a network model from its domain arguments, calls one API method and
 * converts the response into a Result with toResult and a mapper chosen for that call. The class
 * keeps no mutable state; the fixed appType string is sent with the registration, password-reset
 * and Garmin calls so the backend can tell which app is asking. Offline calls, and photo uploads
 * whose file cannot be read, return an ErrorResult without touching the API.
 */
package com.alnebex.networkuniprosoft

import android.content.Context
import android.net.ConnectivityManager
import app.user.data.User
import app.user.data.WriteDeleteRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import com.alnebex.networkuniprosoft.model.NetworkLoginData
import com.alnebex.networkuniprosoft.model.NetworkRegularRegistrationData
import com.alnebex.networkuniprosoft.model.NetworkTokenData
import com.alnebex.networkuniprosoft.model.NetworkUser
import com.alnebex.networkuniprosoft.model.NetworkWriteDeleteRequest
import util.DataItemLabels
import java.io.File
import repository.BaseRepository
import result.ErrorResult
import result.Result
import result.SuccessResult

/**
 * Each method first checks connectivity. When offline it returns Failure.NetworkConnection.instance and
 * never calls AccountApi.
 */
class RetrofitAccountDataSource(
    private val accountApi: AccountApi,
    private val context: Context
) : BaseRepository(), datasource.AccountDataSource {

    /**
     * Constant app identifier passed by register, resetPassword and every Garmin call.
     */
    private val appType = "skitracker"

    override suspend fun facebookLogin(token: String): Result<*> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        // The provider token is wrapped unchanged; the mapper decides what a successful login
        // yields.
        val network = NetworkTokenData(token)
        return accountApi.loginFacebook(network).toResult(FacebookLoginResponseMapper)
    }

    override suspend fun generateGarminCallbackUrl(): Result<*> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        return accountApi.garminCallbackUrl(appType).toResult(GarminCallbackUrlMapper)
    }

    override suspend fun get(): Result<*> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        return accountApi.getAccount().toResult(UserMapper)
    }

    override suspend fun googleLogin(token: String): Result<*> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        val network = NetworkTokenData(token)
        return accountApi.loginGoogle(network).toResult(GoogleLoginResponseMapper)
    }

    /**
     * True only when the ConnectivityManager reports an active network that is connected, so a
     * missing active network counts as offline.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The safe call plus the elvis operator make a null activeNetworkInfo yield false instead
        // of throwing.
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }

    override suspend fun isGarminUserConnected(): Result<*> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        return accountApi.getGarminUser(appType).toResult(GarminUserConnectedMapper)
    }

    override suspend fun login(username: String, password: String): Result<*> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        // The username fills both of the first two fields and the password both of the last two,
        // so callers supply each only once.
        val network = NetworkLoginData(username, username, password, password)
        return accountApi.loginRegular(network).toResult(LoginResponseMapper)
    }

    override suspend fun modify(account: User): Result<*> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        // Optional fields stay null when absent: gender sends its value, and birthday is formatted
        // by DataItemLabels.formatDate with the true flag only when set.
        val network = NetworkUser(
            account.id,
            account.name,
            account.surname,
            account.email,
            account.gender?.value,
            account.birthday?.let { DataItemLabels.formatDate(it, true) },
            account.photoUrl,
            account.height,
            account.weight
        )

        return accountApi.updateAccount(network).toResult(ModifyUserMapper)
    }

    override suspend fun register(password: String, user: User): Result<*> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        // The e-mail address doubles as the user name
        val network = NetworkRegularRegistrationData(
            appType,
            user.name ?: "",
            user.surname,
            user.email ?: "",
            user.email ?: "",
            password,
            password
        )
        return accountApi.registerRegular(network).toResult(RegisterResponseMapper)
    }

    override suspend fun removeAccountData(writeDeleteRequest: WriteDeleteRequest): Result<*> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        // Only the token and app are copied from the domain request.
        val network = NetworkWriteDeleteRequest(
            writeDeleteRequest.token,
            writeDeleteRequest.app
        )
        // A fixed full address is passed with the request instead of relying on the API's usual
        // path for this call.
        return accountApi.deleteRequest(
            "https://deleterequest.example/api/delete-request/",
            network
        )
            .toResult(ReadDeleteRequestMapper)
    }

    override suspend fun removeGarminUser(): Result<*> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        return accountApi.deleteGarminUser(appType).toResult(RemoveGarminUserMapper)
    }

    override suspend fun resetPassword(username: String): Result<*> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        return accountApi.resetPassword(username, appType).toResult(ResetPasswordMapper)
    }

    override suspend fun uploadPhoto(photo: String): Result<*> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }
        // Builds the upload part in a separate Result first, so any file problem is reported
        // without a network call.
        val multipartBodyResult = try {
            val file = File(photo)
            // A path that does not exist gives UnknownFailure, the same result as an exception
            // while reading or wrapping the file.
            if (file.exists()) {
                val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaType())
                val body: MultipartBody.Part =
                    MultipartBody.Part.createFormData("image", file.name, requestFile)
                SuccessResult(body)
            } else {
                ErrorResult(Failure.UnknownFailure.instance)
            }
        } catch (e: Exception) {
            ErrorResult(Failure.UnknownFailure.instance)
        }

        return when (multipartBodyResult) {
            is SuccessResult -> {
                // The cast is sound because only the success branch above stores a
                // MultipartBody.Part.
                accountApi.uploadProfilePicture(multipartBodyResult.data as MultipartBody.Part)
                    .toResult(UploadPhotoUserMapper)
            }
            is ErrorResult -> {
                // The earlier failure is returned as is, so callers see UnknownFailure for an
                // unreadable photo.
                multipartBodyResult
            }
        }
    }

}
