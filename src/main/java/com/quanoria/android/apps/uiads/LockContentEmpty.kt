/*
 * No-argument callback that does nothing, usable wherever a handler is required.
 */
package com.quanoria.android.apps.uiads

object LockContentEmpty : () -> Unit {
    override fun invoke() {
    }
}
