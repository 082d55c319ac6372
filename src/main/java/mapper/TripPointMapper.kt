package mapper

import app.trip.TripPoint
import com.zalrovia.legacylabtrip.LABTripPoint
import java.util.Date
import java.util.UUID

/** The trip points that a watch sends, as the phone's trip points of the trip [tripId]. */
object TripPointMapper {
    fun toTripPoint(labPoint: LABTripPoint, tripId: UUID): TripPoint = TripPoint(
        labPoint.id.toLong(), tripId, labPoint.quickTripId?.toLong(), Date(labPoint.timestamp), labPoint.time,
        labPoint.latitude, labPoint.longitude, labPoint.elevation, labPoint.averageSpeed, labPoint.distance,
        emptyList<Any>(), labPoint.totalDistance,
    )
}
