/*
 * Callback object with an empty invoke body; calling it changes nothing.
 */
package com.quanoria.android.apps.savetrip

internal object BottomDataContent2 : () -> Unit {
    override fun invoke(): Unit {
    }
}
