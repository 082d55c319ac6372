/*
 * Rebuilds the settings with the coordinates format saved as its ordinal, so adding a
 * CoordinatesDisplayFormat constant earlier in the enum shifts each later constant's stored number
 * up by one.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat

internal suspend fun setCoordinatesDisplayFormatSettings(
    format: CoordinatesDisplayFormat,
    settings: UserSettings,
): UserSettings =
    settings.toBuilder().setCoordinatesDisplayFormat(format.ordinal).build()
