/*
 * Wraps a dismiss callback in a new lambda that only forwards the call.
 */
package com.quanoria.android.apps.settings

@Suppress("FunctionName")
internal fun DismissCallback(onDismiss: () -> Unit): () -> Unit = { onDismiss() }
