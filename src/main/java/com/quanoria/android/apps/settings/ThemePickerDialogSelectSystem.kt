/*
 * System option's click handler: it calls onDismiss first, then passes ThemeMode.SYSTEM to
 * onThemeSelected.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.ThemeMode

internal class ThemePickerDialogSelectSystem(
    private val onDismiss: () -> Unit,
    private val onThemeSelected: (ThemeMode) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        this.onDismiss.invoke()
        this.onThemeSelected.invoke(ThemeMode.SYSTEM)
    }
  }
