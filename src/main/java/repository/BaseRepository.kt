package repository

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import result.ErrorResult
import result.Result
import result.SuccessResult
import retrofit2.Response

/**
 * The answers of the server as results: a success carries its mapped body (null when the body is
 * empty), an error answer the failure that its status means.
 */
open class BaseRepository {
    fun <T, R> Response<T>.toResult(mapper: (T) -> R): Result<*> =
        if (isSuccessful) {
            SuccessResult(body()?.let(mapper))
        } else {
            ErrorResult(
                when (code()) {
                    401, 403 -> CommonFailure.NotLoggedIn.instance
                    404 -> CommonFailure.NotFound.instance
                    else -> CommonFailure.ServerError.instance
                }
            )
        }

    fun <T, R> handleResponse(response: Response<T>, mapper: (T) -> R): Result<*> = response.toResult(mapper)

    /** As [toResult], with the mapper also given an empty body (as null). */
    @Suppress("UNCHECKED_CAST")
    fun <T, R> mapResult(response: Response<T>, mapper: (T?) -> R): Result<R> =
        (if (response.isSuccessful) SuccessResult(mapper(response.body())) else response.toResult { it }) as Result<R>
}
