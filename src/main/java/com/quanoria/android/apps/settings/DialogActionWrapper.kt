/*
 * Wraps a no-argument callback as a function object; invoking it runs that callback.
 */
package com.quanoria.android.apps.settings

private class DialogActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
