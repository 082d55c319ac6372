/*
 * Wraps onDismiss as a no-argument function that forwards straight to it.
 */
package com.quanoria.android.apps.settings

internal class ThemePickerDialogDismiss(private val onDismiss: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        this.onDismiss.invoke()
    }
  }
