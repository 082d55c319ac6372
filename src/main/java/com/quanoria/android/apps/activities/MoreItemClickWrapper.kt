/*
 * Forwards each call straight to the wrapped onClick callback.
 */
package com.quanoria.android.apps.activities

internal class MoreItemClickWrapper(
    private val onClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onClick()
    }
}
