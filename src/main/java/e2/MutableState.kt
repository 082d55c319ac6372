package e2

/** Compose's MutableState under the name the first commit's files import. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
