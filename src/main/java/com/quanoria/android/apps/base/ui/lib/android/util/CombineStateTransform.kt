/*
 * Wraps a two-argument function so it can be called as a suspending operator.
 */
package com.quanoria.android.apps.base.ui.lib.android.util

internal class CombineStateTransform(
    private val transform: (t1: Any?, t2: Any?) -> Any?,
) {
    suspend operator fun invoke(arg1: Any?, arg2: Any?): Any? {
        return transform(arg1, arg2)
    }
}
