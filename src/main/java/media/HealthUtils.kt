package media

import app.trip.TripPoint
import com.quanoria.android.apps.tracker.coremodel.ActivityType

/**
 * Calories from the metabolic equivalent (MET) of the activity: MET x weight in kg x hours. A
 * segment's time is the trip time between its two points.
 */
class HealthUtils {

    /** The calories of the segment ending at [point]; none for the first point. */
    fun calculateCalories(activityType: ActivityType, weight: Float, previous: TripPoint?, point: TripPoint): Float {
        previous ?: return 0f
        val hours = (point.totalTime - previous.totalTime) / 3_600_000f
        return met(activityType) * weight * hours
    }

    private fun met(activityType: ActivityType): Float = when (activityType) {
        ActivityType.WALKING -> 3.5f
        ActivityType.RUNNING -> 9.8f
        ActivityType.HIKING -> 6.0f
        ActivityType.CYCLING, ActivityType.ROAD_BIKE, ActivityType.GRAVEL_BIKE -> 7.5f
        ActivityType.MTB, ActivityType.DOWNHILL -> 8.5f
        ActivityType.E_BIKE -> 4.0f
        ActivityType.SKIING, ActivityType.SNOWBOARDING -> 5.3f
        ActivityType.SKITOURING, ActivityType.SPLITBOARDING -> 9.0f
    }
}
