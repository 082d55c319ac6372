/*
 * Holds one recorded point on a trip: position, elevation with its min and max, two long time
 * values, speed figures and distance. Each point is tied to a required tripId and an optional
 * quickTripId and primaryId. equals checks all fifteen fields in constructor order, hashCode folds
 * the same fields in that order, and toString prints them.
 */
package room;

import checks.Preconditions;

import hashing.HashCombiner;

import formatting.Formatter;

public final class RoomTripPoint {
	public final float averageSpeed;
	public final float distance;
	public final float elevation;
	public final int id;
	public final double latitude;
	public final double longitude;
	public final float maxElevation;
	public final float maxSpeed;
	public final float minElevation;
	public final float minSpeed;
	/**
	 * Nullable; hashes to 0 when absent.
	 */
	public final Long primaryId;
	/**
	 * Nullable link; its hash (0 when null) is added to the tripId stage before the multiply by
	 * 31.
	 */
	public final Integer quickTripId;
	public final long time;
	public final long timestamp;
	public final String tripId;

	/**
	 * tripId is the only argument sent to the not-null check. The two ids that may be absent are
	 * boxed types.
	 */
	public RoomTripPoint(Long primaryId, int id, String tripId, Integer quickTripId, long timestamp, double latitude, double longitude,
						 float elevation, float minElevation, float maxElevation, long time, float averageSpeed, float maxSpeed, float minSpeed, float distance) {
		Preconditions.checkNotNullParameter(tripId, "tripId");
		this.primaryId = primaryId;
		this.id = id;
		this.tripId = tripId;
		this.quickTripId = quickTripId;
		this.timestamp = timestamp;
		this.latitude = latitude;
		this.longitude = longitude;
		this.elevation = elevation;
		this.minElevation = minElevation;
		this.maxElevation = maxElevation;
		this.time = time;
		this.averageSpeed = averageSpeed;
		this.maxSpeed = maxSpeed;
		this.minSpeed = minSpeed;
		this.distance = distance;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RoomTripPoint)) {
			return false;
		}
		RoomTripPoint roomTripPoint = (RoomTripPoint) obj;
		// The first mismatching field returns false, and later fields are not read.
		if (!Preconditions.areEqual(this.primaryId, roomTripPoint.primaryId)) {
			return false;
		}
		if (this.id != roomTripPoint.id) {
			return false;
		}
		if (!Preconditions.areEqual(this.tripId, roomTripPoint.tripId)) {
			return false;
		}
		if (!Preconditions.areEqual(this.quickTripId, roomTripPoint.quickTripId)) {
			return false;
		}
		if (this.timestamp != roomTripPoint.timestamp) {
			return false;
		}
		// Double.compare, like the Float.compare calls below, treats NaN as equal to NaN and 0.0
		// as different from -0.0.
		if (Double.compare(this.latitude, roomTripPoint.latitude) != 0) {
			return false;
		}
		if (Double.compare(this.longitude, roomTripPoint.longitude) != 0) {
			return false;
		}
		if (Float.compare(this.elevation, roomTripPoint.elevation) != 0) {
			return false;
		}
		if (Float.compare(this.minElevation, roomTripPoint.minElevation) != 0) {
			return false;
		}
		if (Float.compare(this.maxElevation, roomTripPoint.maxElevation) != 0) {
			return false;
		}
		if (this.time != roomTripPoint.time) {
			return false;
		}
		if (Float.compare(this.averageSpeed, roomTripPoint.averageSpeed) != 0) {
			return false;
		}
		if (Float.compare(this.maxSpeed, roomTripPoint.maxSpeed) != 0) {
			return false;
		}
		if (Float.compare(this.minSpeed, roomTripPoint.minSpeed) != 0) {
			return false;
		}
		if (Float.compare(this.distance, roomTripPoint.distance) != 0) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		Long primaryId = this.primaryId;
		// Starts at 0 and is overwritten only when quickTripId is present, so a null link adds
		// nothing.
		int quickTripIdHash = 0;
		int primaryIdHash;
		if (primaryId == null) {
			primaryIdHash = 0;
		} else {
			primaryIdHash = primaryId.hashCode();
		}
		// The seed is primaryIdHash * 31 (primaryId 3L gives 93). id and then tripId are folded
		// in, each call given the running value and 31.
		int hash = Formatter.combineString(this.tripId, HashCombiner.combineInt(this.id, primaryIdHash * 31, 31), 31);
		Integer quickTripId = this.quickTripId;
		if (quickTripId != null) {
			quickTripIdHash = quickTripId.hashCode();
		}
		// Starting from (hash + quickTripIdHash) * 31, the chain folds timestamp, latitude,
		// longitude, elevation, minElevation, maxElevation, time, averageSpeed, maxSpeed and
		// minSpeed, innermost first. Float.hashCode(distance) is added last, with no multiply.
		return Float.hashCode(this.distance) + HashCombiner.combineFloat(this.minSpeed, HashCombiner.combineFloat(this.maxSpeed, HashCombiner.combineFloat(this.averageSpeed, HashCombiner.combineLong(this.time, HashCombiner.combineFloat(this.maxElevation, HashCombiner.combineFloat(this.minElevation, HashCombiner.combineFloat(this.elevation, Formatter.combineDouble(this.longitude, Formatter.combineDouble(this.latitude, HashCombiner.combineLong(this.timestamp, (hash + quickTripIdHash) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
	}

	public final String toString() {
		Long primaryId = this.primaryId;
		int id = this.id;
		String tripId = this.tripId;
		Integer quickTripId = this.quickTripId;
		long timestamp = this.timestamp;
		double latitude = this.latitude;
		double longitude = this.longitude;
		float elevation = this.elevation;
		float minElevation = this.minElevation;
		float maxElevation = this.maxElevation;
		long time = this.time;
		float averageSpeed = this.averageSpeed;
		float maxSpeed = this.maxSpeed;
		float minSpeed = this.minSpeed;
		float distance = this.distance;
		StringBuilder sb = new StringBuilder("RoomTripPoint(primaryId=");
		sb.append(primaryId);
		sb.append(", id=");
		sb.append(id);
		sb.append(", tripId=");
		sb.append(tripId);
		sb.append(", quickTripId=");
		sb.append(quickTripId);
		sb.append(", timestamp=");
		sb.append(timestamp);
		sb.append(", latitude=");
		sb.append(latitude);
		sb.append(", longitude=");
		sb.append(longitude);
		sb.append(", elevation=");
		sb.append(elevation);
		sb.append(", minElevation=");
		sb.append(minElevation);
		sb.append(", maxElevation=");
		sb.append(maxElevation);
		sb.append(", time=");
		sb.append(time);
		sb.append(", averageSpeed=");
		sb.append(averageSpeed);
		sb.append(", maxSpeed=");
		sb.append(maxSpeed);
		sb.append(", minSpeed=");
		sb.append(minSpeed);
		sb.append(", distance=");
		sb.append(distance);
		sb.append(")");
		return sb.toString();
	}
}
