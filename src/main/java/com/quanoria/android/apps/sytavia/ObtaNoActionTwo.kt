package com.quanoria.android.apps.sytavia

/**
 * Same pass-through as ObtaNoActionOne; calls action once per invocation.
 */
internal class ObtaNoActionTwo(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
