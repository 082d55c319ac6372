// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.ThemeMode

/**
 * Captures one themePickerDialog call so that it can be replayed with a new Composer.
 */
internal class ThemePickerDialogLambda3(
    private val onThemeSelected: (ThemeMode) -> Unit,
    private val onDismiss: () -> Unit,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$changed1`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Only $changed gets bit 0, the forced-call bit, before updateChangedFlags. $changed1 is
        // passed exactly as stored.
        themePickerDialog(this.onThemeSelected, this.onDismiss, this.modifier, p1,
                updateChangedFlags(this.`$changed` or 1), this.`$changed1`)
    }
  }
