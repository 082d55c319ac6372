/*
 * Fills a lazy list with nine GPS detail rows, each drawn by GpsDetailsItem from one pair in
 * detailItems, with the pair's first value as title and its second as subtitle. Rows come in a
 * fixed order: latitude, longitude, bearing, accuracy and speed, followed by the average, GPS,
 * network and barometer elevations.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.lazy.LazyListScope
import ui.model.GpsDetailsUI

private class GpsDetailsContentLazyBuilder(
    private val detailItems: GpsDetailsUI
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The count must match the when branches 0 to 8; a new row needs both a new branch and a
        // higher count, since a higher count alone renders an empty item because the when has no
        // else.
        scope.items(
            count = 9
        ) { index ->
            when (index) {
                0 -> {
                    GpsDetailsItem(
                        title = detailItems.latitude.first,
                        subtitle = detailItems.latitude.second
                    )
                }

                1 -> {
                    GpsDetailsItem(
                        title = detailItems.longitude.first,
                        subtitle = detailItems.longitude.second
                    )
                }

                2 -> {
                    GpsDetailsItem(
                        title = detailItems.bearing.first,
                        subtitle = detailItems.bearing.second
                    )
                }

                3 -> {
                    GpsDetailsItem(
                        title = detailItems.accuracy.first,
                        subtitle = detailItems.accuracy.second
                    )
                }

                4 -> {
                    GpsDetailsItem(
                        title = detailItems.speed.first,
                        subtitle = detailItems.speed.second
                    )
                }

                // Index 5 starts the elevation rows; the average comes before the three per-source
                // readings.
                5 -> {
                    GpsDetailsItem(
                        title = detailItems.averageElevation.first,
                        subtitle = detailItems.averageElevation.second
                    )
                }

                6 -> {
                    GpsDetailsItem(
                        title = detailItems.gpsElevation.first,
                        subtitle = detailItems.gpsElevation.second
                    )
                }

                7 -> {
                    GpsDetailsItem(
                        title = detailItems.networkElevation.first,
                        subtitle = detailItems.networkElevation.second
                    )
                }

                8 -> {
                    GpsDetailsItem(
                        title = detailItems.barometerElevation.first,
                        subtitle = detailItems.barometerElevation.second
                    )
                }
            }
        }
    }
}
