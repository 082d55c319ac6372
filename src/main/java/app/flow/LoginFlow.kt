package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** Flow.catch for the Java callers (catch is a keyword there). */
class LoginFlow<T>(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit) : Flow<T> by flow.catch(action)
