/*
 * Holds a trip summary of elapsed time, distance and three speed figures, keyed by a nullable
 * primaryId and a required tripId. equals compares all seven fields, and hashCode folds the same
 * fields in the same order.
 */
package room;

import checks.Preconditions;

import hashing.HashCombiner;

import formatting.Formatter;

public final class RoomQuickTrip {
	public final float averageSpeed;
	public final float distance;
	public final int id;
	public final float maxSpeed;
	/**
	 * Nullable; contributes 0 to the hash when absent.
	 */
	public final Long primaryId;
	public final long timeElapsed;
	public final String tripId;

	public RoomQuickTrip(Long primaryId, String tripId, int id, long timeElapsed, float distance, float averageSpeed,
			float maxSpeed) {
		Preconditions.checkNotNullParameter(tripId, "tripId");
		this.primaryId = primaryId;
		this.tripId = tripId;
		this.id = id;
		this.timeElapsed = timeElapsed;
		this.distance = distance;
		this.averageSpeed = averageSpeed;
		this.maxSpeed = maxSpeed;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RoomQuickTrip)) {
			return false;
		}
		RoomQuickTrip roomQuickTrip = (RoomQuickTrip) obj;
		if (!Preconditions.areEqual(this.primaryId, roomQuickTrip.primaryId)) {
			return false;
		}
		if (!Preconditions.areEqual(this.tripId, roomQuickTrip.tripId)) {
			return false;
		}
		if (this.id != roomQuickTrip.id) {
			return false;
		}
		if (this.timeElapsed != roomQuickTrip.timeElapsed) {
			return false;
		}
		// Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
		// the Float.hashCode used below, so equal objects keep equal hashes.
		if (Float.compare(this.distance, roomQuickTrip.distance) != 0) {
			return false;
		}
		if (Float.compare(this.averageSpeed, roomQuickTrip.averageSpeed) != 0) {
			return false;
		}
		if (Float.compare(this.maxSpeed, roomQuickTrip.maxSpeed) != 0) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		Long primaryId = this.primaryId;
		int primaryIdHash;
		if (primaryId == null) {
			primaryIdHash = 0;
		} else {
			primaryIdHash = primaryId.hashCode();
		}
		// The seed is primaryIdHash * 31. For example, primaryId 7L hashes to 7 (Long.hashCode of
		// a small positive value), giving 217 before tripId is folded in.
		int hash = Formatter.combineString(this.tripId, primaryIdHash * 31, 31);
		// The nested calls run innermost first, folding id, timeElapsed, distance and averageSpeed
		// in that order, each given the running value and 31. Float.hashCode(maxSpeed) is added
		// last, with no multiply.
		return Float.hashCode(this.maxSpeed) + HashCombiner.combineFloat(this.averageSpeed, HashCombiner.combineFloat(this.distance, HashCombiner.combineLong(this.timeElapsed, HashCombiner.combineInt(this.id, hash, 31), 31), 31), 31);
	}

	public final String toString() {
		Long primaryId = this.primaryId;
		String tripId = this.tripId;
		int id = this.id;
		long timeElapsed = this.timeElapsed;
		float distance = this.distance;
		float averageSpeed = this.averageSpeed;
		float maxSpeed = this.maxSpeed;
		StringBuilder sb = new StringBuilder("RoomQuickTrip(primaryId=");
		sb.append(primaryId);
		sb.append(", tripId=");
		sb.append(tripId);
		sb.append(", id=");
		sb.append(id);
		sb.append(", timeElapsed=");
		sb.append(timeElapsed);
		sb.append(", distance=");
		sb.append(distance);
		sb.append(", averageSpeed=");
		sb.append(averageSpeed);
		sb.append(", maxSpeed=");
		sb.append(maxSpeed);
		sb.append(")");
		return sb.toString();
	}
}
