/*
 * Forwards a click to the wrapped onClick callback without changes.
 */
package com.quanoria.android.apps.savetrip

internal class MiddleDataContent1121(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke(): Unit {
        onClick()
    }
}
