/*
 * Callback object with an empty invoke body; calling it does nothing.
 */
package com.quanoria.android.apps.savetrip

internal object SaveTripRoute7 : () -> Unit {
    override fun invoke(): Unit {
    }
}
