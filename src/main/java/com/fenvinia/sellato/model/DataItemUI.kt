/*
 * Models one labelled value row, made of a title, spannable value text and an optional unit, and
 * builds such rows from trip summaries or from downhill and uphill segment lists. Every factory
 * takes the title from DataItemTitles. The trip factories get the value from DataAdapter, while
 * createSegmentItem computes its figure itself and formats it through Display. Parcelling goes
 * through CREATOR into the private constructor, which mirrors writeToParcel.
 */
package com.fenvinia.sellato.model

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString

import app.dravivia.labtrackercore.core.entities.trip.GeoDataAnalyzeTripPointDict
import app.dravivia.labtrackercore.core.entities.trip.LABGeoData

import com.fenvinia.tripsbusiness.model.Unit

import formatting.Display
import formatting.TextProvider
import dataitem.DataAdapter
import dataitem.DataItemTitles
import parceling.SpannableParcels
import trips.TripSummary

/**
 * The unit defaults to empty, and the single-trip and segment factories leave it that way.
 */
data class DataItemUI(val title: String, val data: SpannableString, val unit: String = "") : Parcelable {

    // The unit is parcelled after the data; a null unit is restored as empty.
    private constructor(parcel: Parcel) : this(
        title = parcel.readString() ?: "",
        data = SpannableParcels.read(parcel) ?: SpannableString(""),
        unit = parcel.readString() ?: ""
    )

    override fun describeContents(): Int = 0

    /**
     * The write order must match the private constructor's reads: title first, then the spannable
     * data, then the unit.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The value goes through SpannableParcels rather than writeString, which takes only a
        // String and would keep just the plain text.
        SpannableParcels.write(out, data, flags)
        out.writeString(unit)
    }

    companion object {
        /**
         * Builds a row for one trip; a null geoData is passed to DataAdapter unchanged, and no
         * unit is split off.
         */
        fun createFromActivity(
            type: DataItemType,
            textProvider: TextProvider,
            display: Display,
            speedUnit: Unit,
            elevationUnit: Unit,
            distanceUnit: Unit,
            activity: TripSummary,
            geoData: LABGeoData?
        ): DataItemUI {
            return DataItemUI(
                title = DataItemTitles.titleOf(type, textProvider),
                data = DataAdapter.activityData(
                    activity,
                    type,
                    textProvider,
                    display,
                    speedUnit,
                    elevationUnit,
                    distanceUnit,
                    geoData
                )
            )
        }

        /**
         * Builds a row summarising several trips; getEnd decides whether the value's last word
         * becomes the unit.
         */
        fun createFromActivities(
            type: DataItemType,
            textProvider: TextProvider,
            display: Display,
            speedUnit: Unit,
            elevationUnit: Unit,
            distanceUnit: Unit,
            activities: List<TripSummary>,
            getEnd: Boolean,
            geoData: List<LABGeoData>?
        ): DataItemUI {
            val data = DataAdapter.activitiesData(
                activities,
                type,
                textProvider,
                display,
                speedUnit,
                elevationUnit,
                distanceUnit,
                geoData
            )
            // Counts the space-separated words in the value: "42" gives 1 and "12.5 km" gives 2.
            // With one word nothing is split, whatever getEnd is.
            var unitSymbols: Int
            try {
                unitSymbols = data.toString().split(" ").size
            } catch (e: Exception) {
                unitSymbols = 1
            }
            // With getEnd, the last space-separated word is moved from the value into the unit
            return DataItemUI(
                title = DataItemTitles.titleOf(type, textProvider),
                data = if (unitSymbols == 1) data else if (getEnd) try {
                    SpannableString(data.removeSuffix(data.toString().split(" ").last())
                        .toString())
                } catch (e: Exception) {
                    data
                } else data,
                unit = if (unitSymbols == 1) "" else if (getEnd) try {
                    "(${data.toString().split(" ").last()})"
                } catch (e: Exception) {
                    ""
                } else ""
            )
        }

        /**
         * For each metric, takes the best downhill figure and the best uphill figure and shows the
         * larger of the two.
         */
        fun createSegmentItem(
                type: DataItemType,
                textProvider: TextProvider,
                display: Display,
                speedUnit: Unit,
                distanceUnit: Unit,
                segmentsDownhillData: List<GeoDataAnalyzeTripPointDict>,
                segmentsUphillData: List<GeoDataAnalyzeTripPointDict>
        ): DataItemUI {
            return DataItemUI(
                    title = DataItemTitles.titleOf(type, textProvider),
                    data = try {
                        // Types other than the five segment types fall to the else branch and show
                        // "-".
                        when(type) {
                            // For example, 4 downhill and 3 uphill segments give "7", shown with
                            // no formatting.
                            DataItemType.segmentsTotal -> SpannableString("${segmentsDownhillData.size + segmentsUphillData.size}")
                            DataItemType.segmentsLongestDistance -> {
                                // Distance is the end point's totalDistance minus the start
                                // point's. An empty list yields 0, and downhill 1.2 and 3.0 with
                                // uphill 2.5 gives 3.0.
                                val longestDistanceDownhill = segmentsDownhillData.maxOfOrNull { it.endPoint!!.totalDistance - it.startPoint.totalDistance } ?: 0.0f
                                val longestDistanceUphill = segmentsUphillData.maxOfOrNull { it.endPoint!!.totalDistance - it.startPoint.totalDistance } ?: 0.0f
                                display.formatDistance(maxOf(longestDistanceDownhill, longestDistanceUphill), distanceUnit)
                            }
                            DataItemType.segmentsHighestSpeed -> {
                                // The value is the largest maxSpeed of any trip point in any
                                // segment; a segment without points counts as 0.
                                val segmentsDownhillMaxSpeed =
                                        segmentsDownhillData.maxOfOrNull { geoDataAnalyzeTripPointDict ->
                                            geoDataAnalyzeTripPointDict.tripPoints.maxOfOrNull { it.maxSpeed } ?: 0f
                                        } ?: 0f
                                val segmentsUphillMaxSpeed =
                                        segmentsUphillData.maxOfOrNull { geoDataAnalyzeTripPointDict ->
                                            geoDataAnalyzeTripPointDict.tripPoints.maxOfOrNull { it.maxSpeed } ?: 0f
                                        } ?: 0f
                                display.formatSpeed(maxOf(segmentsDownhillMaxSpeed, segmentsUphillMaxSpeed), speedUnit)
                            }
                            DataItemType.segmentsLongestDuration -> {
                                // Duration is end time minus start time as a Long, with an empty
                                // list counting as 0L.
                                val longestTimeDownhill =
                                        segmentsDownhillData.maxOfOrNull { it.endPoint!!.time - it.startPoint.time } ?: 0L
                                val longestTimeUphill =
                                        segmentsUphillData.maxOfOrNull { it.endPoint!!.time - it.startPoint.time } ?: 0L
                                display.formatDuration(maxOf(longestTimeDownhill, longestTimeUphill), false)
                            }
                            DataItemType.segmentsBiggestElevationGain -> {
                                // The gain keeps its sign, so a segment that ends lower gives a
                                // negative value; empty lists give 0.
                                val biggestElevationGainDownhill =
                                        segmentsDownhillData.maxOfOrNull { it.endPoint!!.elevation - it.startPoint.elevation }
                                                ?: 0.0f
                                val biggestElevationGainUphill =
                                        segmentsUphillData.maxOfOrNull { it.endPoint!!.elevation - it.startPoint.elevation }
                                                ?: 0.0f
                                display.formatElevation(
                                        maxOf(biggestElevationGainDownhill, biggestElevationGainUphill),
                                        distanceUnit
                                )
                            }
                            else -> SpannableString(
                                    "-"
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception, including a null endPoint hitting !!, turns the value
                        // into "-" instead of failing the row.
                        SpannableString(
                                "-"
                        )
                    }
            )
        }

        /**
         * Exposed as a static field for Android's lookup; it delegates to the private parcel
         * constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DataItemUI> = object : Parcelable.Creator<DataItemUI> {
            override fun createFromParcel(parcel: Parcel): DataItemUI {
                return DataItemUI(parcel)
            }

            override fun newArray(size: Int): Array<out DataItemUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
