/*
 * Holds every argument of one SettingsContent call, together with its two change-flag words and
 * its defaults mask, so that the call can be replayed with identical inputs whenever Compose
 * restarts that scope. Nothing is recomputed: invoke forwards the captured values, substituting
 * only the Composer it receives and the adjusted flag words. The Suppress annotation lets the file
 * reach runtime members it could not otherwise see, such as updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.corelocation.model.LocationFetchType
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import app.settings.ui.SettingsUI
import app.user.data.User

/**
 * changed and changed1 are the two change-flag words for the long parameter list, and defaults
 * marks which parameters fell back to default values; all three stay fixed for this instance's
 * lifetime.
 */
internal class SettingsContent18(private val uiState: SettingsUI, private val stateHolder: User, private val onAboutClick: () -> Unit, private val onSupportClick: () -> Unit, private val onPrivacyClick: () -> Unit, private val onGarminClick: () -> Unit, private val onWearClick: () -> Unit, private val onToggle: (String, Boolean) -> Unit, private val onSosTextChanged: (String) -> Unit, private val onAutopauseChanged: (Boolean) -> Unit, private val onGpsChanged: (LocationFetchType) -> Unit, private val onMapModeChanged: (MapDownloadMode) -> Unit, private val onCuesTimeChanged: (AudioCuesTime) -> Unit, private val onCuesDistanceChanged: (AudioCuesDistance) -> Unit, private val onPhotoChanged: (String) -> Unit, private val onPauseChanged: (Boolean) -> Unit, private val onUnitChanged: (Unit) -> Unit, private val onVoiceChanged: (Boolean) -> Unit, private val onDisplayChanged: (String) -> Unit, private val packageUi: Modifier, private val changed: Int, private val changed1: Int, private val defaults: Int) : Function2<Composer, Int, Unit> {
    // Restarts the composable with the captured arguments and updated change flags
    override fun invoke(p0: Composer, p1: Int) {
        // Only the first flag word gets bit 0 set before both words pass through
        // updateChangedFlags; defaults goes back unchanged, and the incoming p1 is ignored.
        SettingsContent(uiState, stateHolder, onAboutClick, onSupportClick, onPrivacyClick, onGarminClick, onWearClick, onToggle, onSosTextChanged, onAutopauseChanged, onGpsChanged, onMapModeChanged, onCuesTimeChanged, onCuesDistanceChanged, onPhotoChanged, onPauseChanged, onUnitChanged, onVoiceChanged, onDisplayChanged, packageUi, p0, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults)
    }

}
