/*
 * Holds one trip's full record: identity and owner, status flags, name and two timestamps,
 * activity kind, four time splits, distances, calories, speeds, pace, an optional preview image
 * and photo path, and the elevation range. equals compares every field in constructor order,
 * hashCode folds the same fields in that order, and toString prints them all. The constructor and
 * all three methods must therefore change together when a field is added. Three fields,
 * localPhotoPath, previewImage and currentUserId, are not final and can be reassigned after
 * construction.
 */
package room;

import checks.Preconditions;

import java.util.Arrays;

import hashing.HashCombiner;

import formatting.Formatter;

public final class RoomTrip {
	/**
	 * Mutable and nullable. Reassigning it, or previewImage or currentUserId, changes equals and
	 * hashCode, so an instance should not be changed while it is a key in a hash-based set or map.
	 */
	public String localPhotoPath;
	/**
	 * Kept by reference, not copied; equals compares it by content and hashCode hashes it with
	 * Arrays.hashCode.
	 */
	public byte[] previewImage;
	public final long date;
	public final int activityType;
	public final float averageSpeed;
	public final float caloriesBurned;
	public int currentUserId;
	public final long downhillTimeElapsed;
	public final float downhillDistance;

	public final String activityTypeEnum;
	public final int fromWatch;
	public final boolean synchronizedNew;
	public final String tripId;
	public final float highestElevation;
	public final float lowestElevation;
	public final int inProgress;
	public final String name;
	public final long modifyTime;
	public final float maxSpeed;
	public final long timeElapsed;
	public final long uphillTimeElapsed;
	public final long restTimeElapsed;
	public final float pace;
	public final float totalDistance;
	public final float uphillDistance;

	/**
	 * Only tripId, name and activityTypeEnum go through the not-null check. hashCode dereferences
	 * tripId directly and relies on that check.
	 */
	public RoomTrip(String tripId, int currentUserId, int fromWatch, boolean synchronizedNew, int inProgress, String name, long date, long modifyTime, int activityType,
					String activityTypeEnum, long timeElapsed, long downhillTimeElapsed, long uphillTimeElapsed, long restTimeElapsed, float totalDistance, float uphillDistance, float downhillDistance, float caloriesBurned, float averageSpeed, float maxSpeed, float pace, byte[] previewImage, String localPhotoPath, float lowestElevation, float highestElevation) {
		Preconditions.checkNotNullParameter(tripId, "tripId");
		Preconditions.checkNotNullParameter(name, "name");
		Preconditions.checkNotNullParameter(activityTypeEnum, "activityTypeEnum");
		this.tripId = tripId;
		this.currentUserId = currentUserId;
		this.fromWatch = fromWatch;
		this.synchronizedNew = synchronizedNew;
		this.inProgress = inProgress;
		this.name = name;
		this.date = date;
		this.modifyTime = modifyTime;
		this.activityType = activityType;
		this.activityTypeEnum = activityTypeEnum;
		this.timeElapsed = timeElapsed;
		this.downhillTimeElapsed = downhillTimeElapsed;
		this.uphillTimeElapsed = uphillTimeElapsed;
		this.restTimeElapsed = restTimeElapsed;
		this.totalDistance = totalDistance;
		this.uphillDistance = uphillDistance;
		this.downhillDistance = downhillDistance;
		this.caloriesBurned = caloriesBurned;
		this.averageSpeed = averageSpeed;
		this.maxSpeed = maxSpeed;
		this.pace = pace;
		this.previewImage = previewImage;
		this.localPhotoPath = localPhotoPath;
		this.lowestElevation = lowestElevation;
		this.highestElevation = highestElevation;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RoomTrip)) {
			return false;
		}
		// The first mismatching field returns false and later fields are not read, so the order of
		// the checks affects speed only, not the result.
		RoomTrip roomTrip = (RoomTrip) obj;
		if (!Preconditions.areEqual(this.tripId, roomTrip.tripId)) {
			return false;
		}
		if (this.currentUserId != roomTrip.currentUserId) {
			return false;
		}
		if (this.fromWatch != roomTrip.fromWatch) {
			return false;
		}
		if (this.synchronizedNew != roomTrip.synchronizedNew) {
			return false;
		}
		if (this.inProgress != roomTrip.inProgress) {
			return false;
		}
		if (!Preconditions.areEqual(this.name, roomTrip.name)) {
			return false;
		}
		if (this.date != roomTrip.date) {
			return false;
		}
		if (this.modifyTime != roomTrip.modifyTime) {
			return false;
		}
		if (this.activityType != roomTrip.activityType) {
			return false;
		}
		if (!Preconditions.areEqual(this.activityTypeEnum, roomTrip.activityTypeEnum)) {
			return false;
		}
		if (this.timeElapsed != roomTrip.timeElapsed) {
			return false;
		}
		if (this.downhillTimeElapsed != roomTrip.downhillTimeElapsed) {
			return false;
		}
		if (this.uphillTimeElapsed != roomTrip.uphillTimeElapsed) {
			return false;
		}
		if (this.restTimeElapsed != roomTrip.restTimeElapsed) {
			return false;
		}
		// Float.compare, unlike ==, makes NaN equal to NaN and separates 0.0f from -0.0f, in step
		// with the float hashing in hashCode.
		if (Float.compare(this.totalDistance, roomTrip.totalDistance) != 0) {
			return false;
		}
		if (Float.compare(this.uphillDistance, roomTrip.uphillDistance) != 0) {
			return false;
		}
		if (Float.compare(this.downhillDistance, roomTrip.downhillDistance) != 0) {
			return false;
		}
		if (Float.compare(this.caloriesBurned, roomTrip.caloriesBurned) != 0) {
			return false;
		}
		if (Float.compare(this.averageSpeed, roomTrip.averageSpeed) != 0) {
			return false;
		}
		if (Float.compare(this.maxSpeed, roomTrip.maxSpeed) != 0) {
			return false;
		}
		if (Float.compare(this.pace, roomTrip.pace) != 0) {
			return false;
		}
		// Arrays.equals treats two null images as equal and compares non-null ones byte by byte.
		if (!Arrays.equals(this.previewImage, roomTrip.previewImage)) {
			return false;
		}
		if (!Preconditions.areEqual(this.localPhotoPath, roomTrip.localPhotoPath)) {
			return false;
		}
		if (Float.compare(this.lowestElevation, roomTrip.lowestElevation) != 0) {
			return false;
		}
		if (Float.compare(this.highestElevation, roomTrip.highestElevation) != 0) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// The hash is built in field order. tripId.hashCode() * 31 seeds it, then currentUserId,
		// fromWatch, synchronizedNew, inProgress and name are folded in, each step given the
		// running value and 31.
		int hash = HashCombiner.combineInt(this.currentUserId, this.tripId.hashCode() * 31, 31);
		int nameHash = Formatter.combineString(this.name, HashCombiner.combineInt(this.inProgress, HashCombiner.combineBoolean(this.synchronizedNew, HashCombiner.combineInt(this.fromWatch, hash, 31), 31), 31), 31);
		// The nested calls run innermost first, so date is folded before modifyTime.
		int timesHash = HashCombiner.combineLong(this.modifyTime, HashCombiner.combineLong(this.date, nameHash, 31), 31);
		byte[] previewImage = this.previewImage;
		int localPhotoPathHash = 0;
		int previewImageHash;
		if (previewImage == null) {
			previewImageHash = 0;
		} else {
			previewImageHash = Arrays.hashCode(previewImage);
		}
		// Continues from timesHash through activityType, activityTypeEnum, the four elapsed times,
		// the three distances, caloriesBurned, both speeds and pace. It then adds previewImageHash
		// and multiplies by 31; a null image adds 0, so the result is just that chain value times
		// 31.
		int withPreviewImage = (HashCombiner.combineFloat(this.pace, HashCombiner.combineFloat(this.maxSpeed, HashCombiner.combineFloat(this.averageSpeed, HashCombiner.combineFloat(this.caloriesBurned, HashCombiner.combineFloat(this.downhillDistance, HashCombiner.combineFloat(this.uphillDistance, HashCombiner.combineFloat(this.totalDistance, HashCombiner.combineLong(this.restTimeElapsed, HashCombiner.combineLong(this.uphillTimeElapsed, HashCombiner.combineLong(this.downhillTimeElapsed, HashCombiner.combineLong(this.timeElapsed, Formatter.combineString(this.activityTypeEnum, HashCombiner.combineInt(this.activityType, timesHash, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31) + previewImageHash) * 31;
		String localPhotoPath = this.localPhotoPath;
		if (localPhotoPath != null) {
			localPhotoPathHash = localPhotoPath.hashCode();
		}
		// localPhotoPath's hash (0 when null) is added and the sum multiplied by 31, then
		// lowestElevation is folded in. Float.hashCode(highestElevation) is added last, with no
		// multiply.
		return Float.hashCode(this.highestElevation) + HashCombiner.combineFloat(this.lowestElevation, (withPreviewImage + localPhotoPathHash) * 31, 31);
	}

	public final String toString() {
		String tripId = this.tripId;
		int currentUserId = this.currentUserId;
		int fromWatch = this.fromWatch;
		boolean synchronizedNew = this.synchronizedNew;
		int inProgress = this.inProgress;
		String name = this.name;
		long date = this.date;
		long modifyTime = this.modifyTime;
		int activityType = this.activityType;
		String activityTypeEnum = this.activityTypeEnum;
		long timeElapsed = this.timeElapsed;
		long downhillTimeElapsed = this.downhillTimeElapsed;
		long uphillTimeElapsed = this.uphillTimeElapsed;
		long restTimeElapsed = this.restTimeElapsed;
		float totalDistance = this.totalDistance;
		float uphillDistance = this.uphillDistance;
		float downhillDistance = this.downhillDistance;
		float caloriesBurned = this.caloriesBurned;
		float averageSpeed = this.averageSpeed;
		float maxSpeed = this.maxSpeed;
		float pace = this.pace;
		// Arrays.toString yields "null" for a missing preview and lists every byte otherwise.
		String arrays = Arrays.toString(this.previewImage);
		String localPhotoPath = this.localPhotoPath;
		float lowestElevation = this.lowestElevation;
		float highestElevation = this.highestElevation;
		StringBuilder sb = new StringBuilder("RoomTrip(tripId=");
		sb.append(tripId);
		sb.append(", currentUserId=");
		sb.append(currentUserId);
		sb.append(", fromWatch=");
		sb.append(fromWatch);
		sb.append(", synchronizedNew=");
		sb.append(synchronizedNew);
		sb.append(", inProgress=");
		sb.append(inProgress);
		sb.append(", name=");
		sb.append(name);
		sb.append(", date=");
		sb.append(date);
		sb.append(", modifyTime=");
		sb.append(modifyTime);
		sb.append(", activityType=");
		sb.append(activityType);
		sb.append(", activityTypeEnum=");
		sb.append(activityTypeEnum);
		sb.append(", timeElapsed=");
		sb.append(timeElapsed);
		sb.append(", downhillTimeElapsed=");
		sb.append(downhillTimeElapsed);
		sb.append(", uphillTimeElapsed=");
		sb.append(uphillTimeElapsed);
		sb.append(", restTimeElapsed=");
		sb.append(restTimeElapsed);
		sb.append(", totalDistance=");
		sb.append(totalDistance);
		sb.append(", uphillDistance=");
		sb.append(uphillDistance);
		sb.append(", downhillDistance=");
		sb.append(downhillDistance);
		sb.append(", caloriesBurned=");
		sb.append(caloriesBurned);
		sb.append(", averageSpeed=");
		sb.append(averageSpeed);
		sb.append(", maxSpeed=");
		sb.append(maxSpeed);
		sb.append(", pace=");
		sb.append(pace);
		sb.append(", previewImage=");
		sb.append(arrays);
		sb.append(", localPhotoPath=");
		sb.append(localPhotoPath);
		sb.append(", lowestElevation=");
		sb.append(lowestElevation);
		sb.append(", highestElevation=");
		sb.append(highestElevation);
		sb.append(")");
		return sb.toString();
	}
}
