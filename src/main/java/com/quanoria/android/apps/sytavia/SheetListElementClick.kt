/*
 * Forwards each invocation to the wrapped action, with no extra logic.
 */
package com.quanoria.android.apps.sytavia

internal class SheetListElementClick(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
