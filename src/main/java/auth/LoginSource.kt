package auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

/** A sign-in source's flow: [flow] with [start] run on each collector first (Flow.onStart). */
class LoginSource(start: suspend FlowCollector<Any?>.() -> Unit, flow: Flow<Any?>) : Flow<Any?> by flow.onStart(start)
