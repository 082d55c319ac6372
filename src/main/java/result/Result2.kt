package result

import com.quanoria.android.apps.tracker.coremodel.base.Failure

/** The outcome of a repository call: the data, or the failure that stopped it. */
sealed interface Result2<out T> {
    data class Success<out T>(val data: T) : Result2<T>

    data class Error(val failure: Failure) : Result2<Nothing>
}
