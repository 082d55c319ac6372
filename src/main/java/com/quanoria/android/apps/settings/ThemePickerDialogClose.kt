/*
 * Handler for the picker's closing button: it only calls onDismiss.
 */
package com.quanoria.android.apps.settings

internal class ThemePickerDialogClose(private val onDismiss: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        this.onDismiss.invoke()
    }
  }
