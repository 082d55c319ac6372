package datasource

import app.user.data.User
import app.user.data.WriteDeleteRequest
import result.Result

/**
 * The account server: sign-in (regular, Google, Facebook), registration, the account and its
 * photo, the password reset, the Garmin link and the request to delete the account's data.
 */
interface AccountDataSource {
    suspend fun facebookLogin(token: String): Result<*>
    suspend fun generateGarminCallbackUrl(): Result<*>
    suspend fun get(): Result<*>
    suspend fun googleLogin(token: String): Result<*>
    suspend fun isGarminUserConnected(): Result<*>
    suspend fun login(username: String, password: String): Result<*>
    suspend fun modify(account: User): Result<*>
    suspend fun register(password: String, user: User): Result<*>
    suspend fun removeAccountData(writeDeleteRequest: WriteDeleteRequest): Result<*>
    suspend fun removeGarminUser(): Result<*>
    suspend fun resetPassword(username: String): Result<*>
    suspend fun uploadPhoto(photo: String): Result<*>
}
