/*
 * Function object that forwards each invocation straight to the premium callback.
 */
package com.quanoria.android.apps.history

internal class GoToPremiumAction(
    private val onGoToPremium: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onGoToPremium()
    }
}
