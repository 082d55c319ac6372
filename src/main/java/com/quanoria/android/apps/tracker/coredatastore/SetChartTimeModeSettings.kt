/*
 * Stores the chart time mode as its ChartTimeMode ordinal in rebuilt settings, so constant order
 * in that enum defines the saved values.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode

internal suspend fun setChartTimeModeSettings(
    mode: ChartTimeMode,
    settings: UserSettings,
): UserSettings = settings.toBuilder().setChartTimeMode(mode.ordinal).build()
