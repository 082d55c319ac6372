package result


/** The answer of a data source: the data, or the failure that the source met. */
sealed interface DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>

    data class Failure(val failure: com.quanoria.android.apps.tracker.coremodel.base.Failure) : DataResult<Nothing>
}
