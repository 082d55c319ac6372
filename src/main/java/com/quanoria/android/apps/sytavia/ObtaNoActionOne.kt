/*
 * Wraps a no-argument lambda and calls it once per invocation.
 */
package com.quanoria.android.apps.sytavia

internal class ObtaNoActionOne(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
