/*
 * Binds one SettingsItemUI to onItemClick: invoking it reports that item's type to the callback.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.settings.model.SettingsItem
import app.settings.ui.SettingsItemUI

internal class SettingsSectionItemClick(
    private val onItemClick: (SettingsItem) -> Unit,
    private val item: SettingsItemUI,
) : Function0<Unit> {
    override fun invoke() {
        this.onItemClick.invoke(this.item.type)
    }
  }
