/*
 * Stores the additional speed unit as its ordinal in rebuilt settings, so the second SpeedUnit
 * constant is saved as 1.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit

internal suspend fun setAdditionalSpeedUnitSettings(
    unit: SpeedUnit,
    settings: UserSettings,
): UserSettings = settings.toBuilder().setAdditionalSpeedUnit(unit.ordinal).build()
