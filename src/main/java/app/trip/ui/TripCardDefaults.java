/*
 * Supplies the fallback trip card layout and the list of activity types the card supports. Both
 * are built once when the class initializes and are then shared as single instances. The advanced
 * grid takes a pair, two single items, and a pair, in that order.
 */
package app.trip.ui;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType;

import app.grid.AdvancedGridData;
import app.grid.SimpleGridData;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Pair;

public	abstract class TripCardDefaults {
	/**
	 * The constructor's list parameters are all raw List, so only their position ties each list to
	 * its section. In order they are: ongoing top (six items), ongoing bottom (thirteen), save,
	 * preview, details, segments summary, downhill list, uphill list, downhill details, uphill
	 * details, and month and week progress. Swapping two of them still compiles. The uphill lists
	 * show elevation gain where the downhill ones show ski vertical, and the uphill details add
	 * average pace.
	 */
	public static final TripCardData defaultTripCardData = new TripCardData(
			new SimpleGridData(DataItemType.TOTAL_TIME, DataItemType.AVG_SPEED, DataItemType.TOTAL_DISTANCE),
			new AdvancedGridData(new Pair(DataItemType.AVG_SPEED, DataItemType.MAX_SPEED), DataItemType.TOTAL_DISTANCE, DataItemType.TOTAL_TIME,
					new Pair(DataItemType.CURRENT_ALTITUDE, DataItemType.ELEVATION_GAIN)),
			CollectionsKt.listOf(new DataItemType[]{DataItemType.TOTAL_TIME, DataItemType.TOTAL_DISTANCE, DataItemType.SKI_DISTANCE,
					DataItemType.AVG_SPEED, DataItemType.MAX_SPEED, DataItemType.SKI_TIME}),
			CollectionsKt.listOf(new DataItemType[]{DataItemType.RIDES, DataItemType.LIFTS, DataItemType.SKI_VERTICAL, DataItemType.ELEVATION_GAIN,
					DataItemType.SKI_TIME, DataItemType.UPHILL_TIME, DataItemType.REST_TIME, DataItemType.SKI_DISTANCE,
					DataItemType.UPHILL_DISTANCE, DataItemType.AVG_SPEED, DataItemType.HIGHEST_ALTITUDE, DataItemType.LOWEST_ALTITUDE,
					DataItemType.BURNED_CALORIES}),
			CollectionsKt.listOf(new DataItemType[]{DataItemType.TOTAL_TIME, DataItemType.TOTAL_DISTANCE, DataItemType.SKI_DISTANCE}),
			CollectionsKt.listOf(new DataItemType[]{DataItemType.TOTAL_TIME, DataItemType.TOTAL_DISTANCE, DataItemType.SKI_DISTANCE}),
			CollectionsKt.listOf(new DataItemType[]{DataItemType.RIDES, DataItemType.LIFTS, DataItemType.SKI_VERTICAL, DataItemType.ELEVATION_GAIN,
					DataItemType.SKI_TIME, DataItemType.UPHILL_TIME, DataItemType.REST_TIME, DataItemType.SKI_DISTANCE,
					DataItemType.UPHILL_DISTANCE, DataItemType.AVG_SPEED, DataItemType.HIGHEST_ALTITUDE, DataItemType.LOWEST_ALTITUDE,
					DataItemType.BURNED_CALORIES}),
			CollectionsKt.listOf(new DataItemType[]{DataItemType.SEGMENTS_TOTAL, DataItemType.SEGMENTS_LONGEST_DURATION, DataItemType.SEGMENTS_LONGEST_DISTANCE,
					DataItemType.SEGMENTS_HIGHEST_SPEED}),
			CollectionsKt.listOf(new DataItemType[]{DataItemType.TOTAL_TIME, DataItemType.TOTAL_DISTANCE, DataItemType.SKI_VERTICAL}),
			CollectionsKt.listOf(new DataItemType[]{DataItemType.TOTAL_TIME, DataItemType.TOTAL_DISTANCE, DataItemType.ELEVATION_GAIN}),
			CollectionsKt.listOf(new DataItemType[]{DataItemType.TOTAL_DISTANCE, DataItemType.SKI_VERTICAL, DataItemType.MAX_SPEED, DataItemType.AVG_SPEED}),
			CollectionsKt.listOf(new DataItemType[]{DataItemType.TOTAL_DISTANCE, DataItemType.ELEVATION_GAIN, DataItemType.AVG_SPEED, DataItemType.AVG_PACE}),
			CollectionsKt.listOf(new DataItemType[]{DataItemType.TOTAL_TIME, DataItemType.TOTAL_DISTANCE, DataItemType.SKI_VERTICAL}),
			CollectionsKt.listOf(new DataItemType[]{DataItemType.TOTAL_TIME, DataItemType.TOTAL_DISTANCE, DataItemType.SKI_VERTICAL}));

	/**
	 * Six types in a fixed order: the four ski and board types, then walking and running.
	 */
	public static final List supportedActivityTypes = CollectionsKt.listOf(new ActivityType[]{ActivityType.SKIING, ActivityType.SKITOURING, ActivityType.SNOWBOARDING,
			ActivityType.SPLITBOARDING, ActivityType.WALKING, ActivityType.RUNNING});
}
