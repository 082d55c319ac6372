// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.settings.model.SettingsItem
import app.settings.ui.SettingsSectionUI

/**
 * Captures one settingsSectionItem call so that it can be replayed with a new Composer.
 */
internal class SettingsSectionItemLambda2(
    private val section: SettingsSectionUI,
    private val onItemClick: (SettingsItem) -> Unit,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$changed1`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is set only on $changed, which marks the replay as forced. $changed1 is forwarded
        // untouched, matching the pattern used for the other replay classes.
        settingsSectionItem(this.section, this.onItemClick, this.modifier, p1,
                updateChangedFlags(this.`$changed` or 1), this.`$changed1`)
    }
  }
