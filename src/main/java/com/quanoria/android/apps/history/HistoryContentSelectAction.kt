/*
 * Deferred write of a fixed index into a shared int state. For example, one built with 3 sets
 * target.intValue to 3 on each call.
 */
package com.quanoria.android.apps.history

import androidx.compose.runtime.MutableIntState

class HistoryContentSelectAction(
    private val index: Int,
    private val target: MutableIntState
) : () -> Unit {
    override fun invoke() {
        target.intValue = index
    }
}
