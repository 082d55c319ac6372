package app.handlers

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The exception handler of a long-lived scope, numbered by its owner: what a launch of the scope
 * throws is logged, and the scope's other work goes on.
 */
class ContextElement(private val scopeId: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("scope$scopeId", exception.toString(), exception)
    }
}
