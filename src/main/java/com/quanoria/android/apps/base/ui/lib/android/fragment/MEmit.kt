/*
 * Forwards value to emit, suspending exactly as emit does.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment

import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun <T> MutableSharedFlow<T>.mEmit(value: T) {
    emit(value)
}
