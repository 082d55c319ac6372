/*
 * Holds one photo record for a trip and, optionally, a trip point, with equality, hashing and text
 * form built over all seven fields. equals and hashCode read the same fields, so a field added to
 * one must be added to the other, or equal objects would hash differently.
 */
package room;

import checks.Preconditions;


import java.util.Arrays;

import hashing.HashCombiner;
import com.google.android.material.datepicker.d_2;

public final class RoomPhoto {
	public final String localPhotoPath;
	/**
	 * Stored as passed, not copied, so later writes to the caller's array change this object's
	 * equals and hashCode results; may be null.
	 */
	public final byte[] photoByteArray;
	public final String photoId;
	public final String photoUrl;
	public final int id;
	public final Integer tripPointId;
	public final String tripId;

	/**
	 * photoId is the only argument sent to the not-null check, and hashCode relies on it because
	 * it calls photoId.hashCode() directly.
	 */
	public RoomPhoto(String photoId, int id, String tripId, Integer tripPointId, byte[] photoByteArray, String photoUrl,
			String localPhotoPath) {
		Preconditions.checkNotNullParameter(photoId, "photoId");
		this.photoId = photoId;
		this.id = id;
		this.tripId = tripId;
		this.tripPointId = tripPointId;
		this.photoByteArray = photoByteArray;
		this.photoUrl = photoUrl;
		this.localPhotoPath = localPhotoPath;
	}

	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof RoomPhoto)) {
			return false;
		}
		RoomPhoto roomPhoto = (RoomPhoto) other;
		if (!Preconditions.areEqual(this.photoId, roomPhoto.photoId)) {
			return false;
		}
		if (this.id != roomPhoto.id) {
			return false;
		}
		if (!Preconditions.areEqual(this.tripId, roomPhoto.tripId)) {
			return false;
		}
		if (!Preconditions.areEqual(this.tripPointId, roomPhoto.tripPointId)) {
			return false;
		}
		// Arrays.equals compares byte contents, so two distinct arrays with the same bytes match,
		// and two null arrays match.
		if (!Arrays.equals(this.photoByteArray, roomPhoto.photoByteArray)) {
			return false;
		}
		if (!Preconditions.areEqual(this.photoUrl, roomPhoto.photoUrl)) {
			return false;
		}
		if (!Preconditions.areEqual(this.localPhotoPath, roomPhoto.localPhotoPath)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// photoId seeds the hash (times 31), and id is folded in next, before the nullable fields.
		int hash = HashCombiner.combineInt(this.id, this.photoId.hashCode() * 31, 31);
		String tripId = this.tripId;
		int localPhotoPathHash = 0;
		int tripIdHash;
		if (tripId == null) {
			tripIdHash = 0;
		} else {
			tripIdHash = tripId.hashCode();
		}
		// Each nullable field adds 0 when null. For example, with tripPointId 5 the next step
		// gives (withTripId + 5) * 31, and with null it gives withTripId * 31.
		int withTripId = 31 * (hash + tripIdHash);
		Integer tripPointId = this.tripPointId;
		int tripPointIdHash;
		if (tripPointId == null) {
			tripPointIdHash = 0;
		} else {
			tripPointIdHash = tripPointId.hashCode();
		}
		int withTripPointId = (withTripId + tripPointIdHash) * 31;
		byte[] photoByteArray = this.photoByteArray;
		int photoByteArrayHash;
		if (photoByteArray == null) {
			photoByteArrayHash = 0;
		} else {
			photoByteArrayHash = Arrays.hashCode(photoByteArray);
		}
		int withPhotoByteArray = (withTripPointId + photoByteArrayHash) * 31;
		String photoUrl = this.photoUrl;
		int photoUrlHash;
		if (photoUrl == null) {
			photoUrlHash = 0;
		} else {
			photoUrlHash = photoUrl.hashCode();
		}
		int withPhotoUrl = (withPhotoByteArray + photoUrlHash) * 31;
		String localPhotoPath = this.localPhotoPath;
		if (localPhotoPath != null) {
			localPhotoPathHash = localPhotoPath.hashCode();
		}
		// localPhotoPath is added last, with no trailing multiply; its hash variable starts at 0,
		// so a null path adds nothing.
		return withPhotoUrl + localPhotoPathHash;
	}

	public final String toString() {
		String photoId = this.photoId;
		int id = this.id;
		String tripId = this.tripId;
		Integer tripPointId = this.tripPointId;
		// Arrays.toString lists every byte, or prints "null" for a missing array, so a large photo
		// gives a very long string.
		String arrays = Arrays.toString(this.photoByteArray);
		String photoUrl = this.photoUrl;
		String localPhotoPath = this.localPhotoPath;
		StringBuilder sb = new StringBuilder("RoomPhoto(photoId=");
		sb.append(photoId);
		sb.append(", id=");
		sb.append(id);
		sb.append(", tripId=");
		sb.append(tripId);
		sb.append(", tripPointId=");
		sb.append(tripPointId);
		sb.append(", photoByteArray=");
		sb.append(arrays);
		sb.append(", photoUrl=");
		sb.append(photoUrl);
		sb.append(", localPhotoPath=");
		return d_2.l(sb, localPhotoPath, ")");
	}
}
