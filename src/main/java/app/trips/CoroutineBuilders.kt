package app.trips

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext as runWithContext

/**
 * Merged helper of the original build, kept under its name for its Java callers: each member
 * forwards to Room or kotlinx.coroutines.
 */
object CoroutineBuilders {
    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)

    /** launch with Kotlin's default arguments: bit 1 of [defaults] for [context], bit 2 for [start]. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(if (defaults and 1 != 0) EmptyCoroutineContext else context!!, if (defaults and 2 != 0) CoroutineStart.DEFAULT else start!!, block)

    /** withContext, with the block first as the Java callers pass it. */
    @JvmStatic
    suspend fun <T> withContext(block: suspend CoroutineScope.() -> T, context: CoroutineContext): T = runWithContext(context, block)
}
