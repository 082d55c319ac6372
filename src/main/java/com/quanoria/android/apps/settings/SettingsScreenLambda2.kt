// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.settings.ui.SettingsSectionUI
import app.settings.ui.SettingsUI
import app.user.data.User

/**
 * Holds every argument of one settingsScreen call, so the call can be run again later with a fresh
 * Composer. All arguments are passed by position, so the field order used in invoke must match
 * settingsScreen's parameter order exactly.
 */
internal class SettingsScreenLambda2(
    private val settings: SettingsUI,
    private val user: User?,
    private val onBack: () -> Unit,
    private val onOpenProfile: () -> Unit,
    private val onOpenAccount: () -> Unit,
    private val onOpenUnits: () -> Unit,
    private val onOpenTheme: () -> Unit,
    private val onSectionItem: (SettingsSectionUI, Boolean) -> Unit,
    private val onAudioCues: (audioCues: Boolean) -> Unit,
    private val onChartTimeMode: (model: Boolean) -> Unit,
    private val onCoordinatesFormat: (model: Boolean) -> Unit,
    private val onDisplay: (model: Boolean) -> Unit,
    private val onGpsInterval: (model: Boolean) -> Unit,
    private val onMapDownloadMode: (model: Boolean) -> Unit,
    private val onTheme: (model: Boolean) -> Unit,
    private val onUnit: (model: Boolean) -> Unit,
    private val onSos: (active: Boolean) -> Unit,
    private val onSosText: (updated: Boolean) -> Unit,
    private val onWear: (enabled: Boolean) -> Unit,
    private val onAudioCuesDistance: () -> Unit,
    private val onAudioCuesTime: () -> Unit,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$changed1`: Int,
    private val `$changed2`: Int,
    private val `$changed3`: Int,
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Only the first flag word gets bit 0 set, which the Compose runtime reads as a forced
        // call, so the rerun is not skipped as unchanged. $changed1 and $changed2 go through
        // updateChangedFlags without that bit, and $changed3 is handed over exactly as stored.
        settingsScreen(this.settings, this.user, this.onBack, this.onOpenProfile, this.onOpenAccount,
                this.onOpenUnits, this.onOpenTheme, this.onSectionItem, this.onAudioCues,
                this.onChartTimeMode, this.onCoordinatesFormat, this.onDisplay, this.onGpsInterval,
                this.onMapDownloadMode, this.onTheme, this.onUnit, this.onSos, this.onSosText,
                this.onWear, this.onAudioCuesDistance, this.onAudioCuesTime, this.modifier, p1,
                updateChangedFlags(this.`$changed` or 1), updateChangedFlags(this.`$changed1`),
                updateChangedFlags(this.`$changed2`), this.`$changed3`)
    }
  }
