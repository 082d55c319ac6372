/*
 * Applies preference defaults by activityType: a one-time legacy migration with knots for boats,
 * then a trip display type set on every call.
 */
package com.quanoria.android.apps.tracker.coredatastore

import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit

/**
 * Defaults that are activity specific.
 */
suspend fun PreferencesStore.initDefaults() {
    // Setting the flag after migration makes later calls skip this whole block.
    if (!isFirstTimeSettingSet()) {
        this.migrateLegacyPreferences()

        this.setWasFirstTimeSetting()

        if (activityType == "boat") {
            this.setDefaultSpeedUnit(SpeedUnit.KNOT)
        }
    }

    // Bike keeps whatever display type is already stored.
    if (activityType != "bike" &&
        activityType != "boat"
    ) {
        this.setTripUIDisplayType(TripUIDisplayType.MAP)
    } else if (activityType == "boat") {
        this.setTripUIDisplayType(TripUIDisplayType.BOAT)
    }
}
