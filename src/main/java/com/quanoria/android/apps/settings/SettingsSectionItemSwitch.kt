/*
 * Draws a settings row's Switch from item.isOn, unless the Compose flags allow skipping it.
 */
package com.quanoria.android.apps.settings

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.settings.ui.SettingsItemUI

internal class SettingsSectionItemSwitch(
    private val item: SettingsItemUI,
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Mask 11 keeps bit 0, the force bit, along with bits 1 and 3. For example, p2 = 2 while
        // skipping jumps to the group end, but p2 = 3 always draws.
        if (p2 and 11 == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // A null isOn shows as off, and the null change handler leaves the Switch
            // non-interactive.
            val content: @Composable () -> Unit = { Switch(item.isOn ?: false, null) }
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Composer, Int, Unit>)(p1, 1)
        }
    }
  }
