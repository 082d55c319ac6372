/*
 * Adapts a plain lambda to a Function0 whose invoke just calls it.
 */
package com.quanoria.android.apps.map

class MapScreenMap7Wrapper(private val callback: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
