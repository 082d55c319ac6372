/*
 * Holds a trip marker: a description, the trip point it belongs to, a timestamp, coordinates and
 * elevation, with a nullable primaryId and a required tripId and description. equals, hashCode and
 * toString all cover the same nine fields in constructor order.
 */
package room;

import checks.Preconditions;

import hashing.HashCombiner;

import formatting.Formatter;

public final class RoomWaypoint {
	public final String description;
	public final float elevation;
	public final int id;
	public final double latitude;
	public final double longitude;
	public final Long primaryId;
	public final long timestamp;
	public final String tripId;
	/**
	 * A plain int, unlike RoomPhoto's nullable tripPointId, so every waypoint carries a value and
	 * equals compares it with !=.
	 */
	public final int tripPointId;

	/**
	 * tripId and description are passed to the not-null check; primaryId is boxed and may be null.
	 */
	public RoomWaypoint(Long primaryId, int id, String tripId, String description, int tripPointId, long timestamp, double latitude, double longitude, float elevation) {
		Preconditions.checkNotNullParameter(tripId, "tripId");
		Preconditions.checkNotNullParameter(description, "description");
		this.primaryId = primaryId;
		this.id = id;
		this.tripId = tripId;
		this.description = description;
		this.tripPointId = tripPointId;
		this.timestamp = timestamp;
		this.latitude = latitude;
		this.longitude = longitude;
		this.elevation = elevation;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RoomWaypoint)) {
			return false;
		}
		RoomWaypoint roomWaypoint = (RoomWaypoint) obj;
		if (!Preconditions.areEqual(this.primaryId, roomWaypoint.primaryId)) {
			return false;
		}
		if (this.id != roomWaypoint.id) {
			return false;
		}
		if (!Preconditions.areEqual(this.tripId, roomWaypoint.tripId)) {
			return false;
		}
		if (!Preconditions.areEqual(this.description, roomWaypoint.description)) {
			return false;
		}
		if (this.tripPointId != roomWaypoint.tripPointId) {
			return false;
		}
		if (this.timestamp != roomWaypoint.timestamp) {
			return false;
		}
		// Double.compare treats NaN as equal to NaN and separates 0.0 from -0.0, unlike ==.
		if (Double.compare(this.latitude, roomWaypoint.latitude) != 0) {
			return false;
		}
		if (Double.compare(this.longitude, roomWaypoint.longitude) != 0) {
			return false;
		}
		if (Float.compare(this.elevation, roomWaypoint.elevation) != 0) {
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
		// Starts from primaryIdHash * 31 (0 when primaryId is null; 2L gives 62). It then folds
		// id, tripId, description, tripPointId, timestamp, latitude and longitude innermost first,
		// each with the running value and 31. Float.hashCode(elevation) is added last, with no
		// multiply.
		return Float.hashCode(this.elevation) + Formatter.combineDouble(this.longitude, Formatter.combineDouble(this.latitude, HashCombiner.combineLong(this.timestamp, HashCombiner.combineInt(this.tripPointId, Formatter.combineString(this.description, Formatter.combineString(this.tripId, HashCombiner.combineInt(this.id, primaryIdHash * 31, 31), 31), 31), 31), 31), 31), 31);
	}

	public final String toString() {
		Long primaryId = this.primaryId;
		int id = this.id;
		String tripId = this.tripId;
		String description = this.description;
		int tripPointId = this.tripPointId;
		long timestamp = this.timestamp;
		double latitude = this.latitude;
		double longitude = this.longitude;
		float elevation = this.elevation;
		StringBuilder sb = new StringBuilder("RoomWaypoint(primaryId=");
		sb.append(primaryId);
		sb.append(", id=");
		sb.append(id);
		sb.append(", tripId=");
		sb.append(tripId);
		sb.append(", description=");
		sb.append(description);
		sb.append(", tripPointId=");
		sb.append(tripPointId);
		sb.append(", timestamp=");
		sb.append(timestamp);
		sb.append(", latitude=");
		sb.append(latitude);
		sb.append(", longitude=");
		sb.append(longitude);
		sb.append(", elevation=");
		sb.append(elevation);
		sb.append(")");
		return sb.toString();
	}
}
