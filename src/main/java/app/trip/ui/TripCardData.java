/*
 * Bundles the stat layouts for a trip card: two grid layouts for the ongoing view and ordered item
 * lists for the top, bottom, save, preview, details, segment, downhill and uphill, and month and
 * week progress sections. It behaves as a value type: equals, hashCode and toString all walk every
 * field in declaration order, so instances with matching fields compare equal and hash alike.
 */
package app.trip.ui;

import a2.p_2;

import gi.a_2;

import app.grid.AdvancedGridData;
import app.grid.SimpleGridData;

import java.util.List;

public final class TripCardData {

	public final SimpleGridData ongoingSimpleGridData;
	public final AdvancedGridData ongoingAdvancedGridData;
	public final List ongoingTopData;
	public final List ongoingBottomData;
	public final List saveData;
	public final List activitiesPreviewData;
	public final List detailsData;
	public final List segmentsData;
	public final List segmentDownhillListData;
	public final List segmentUphillListData;
	public final List segmentDownhillDetailsData;
	public final List segmentUphillDetailsData;
	/**
	 * Not taken by the constructor; every instance is built with true, yet it still takes part in
	 * equals, hashCode and toString.
	 */
	public final boolean accentOnUphill;
	public final List monthProgress;
	public final List weekProgress;

	public TripCardData(SimpleGridData ongoingSimpleGridData, AdvancedGridData ongoingAdvancedGridData,
			List ongoingTopData, List ongoingBottomData, List saveData, List activitiesPreviewData, List detailsData,
			List segmentsData, List segmentDownhillListData, List segmentUphillListData, List segmentDownhillDetailsData,
			List segmentUphillDetailsData, List monthProgress, List weekProgress) {
		super();
		// Each argument is stored as given, with no copy and no null check.
		this.ongoingSimpleGridData = ongoingSimpleGridData;
		this.ongoingAdvancedGridData = ongoingAdvancedGridData;
		this.ongoingTopData = ongoingTopData;
		this.ongoingBottomData = ongoingBottomData;
		this.saveData = saveData;
		this.activitiesPreviewData = activitiesPreviewData;
		this.detailsData = detailsData;
		this.segmentsData = segmentsData;
		this.segmentDownhillListData = segmentDownhillListData;
		this.segmentUphillListData = segmentUphillListData;
		this.segmentDownhillDetailsData = segmentDownhillDetailsData;
		this.segmentUphillDetailsData = segmentUphillDetailsData;
		this.accentOnUphill = true;
		this.monthProgress = monthProgress;
		this.weekProgress = weekProgress;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TripCardData)) {
			return false;
		} else {
			TripCardData that = (TripCardData)other;
			// Fields are checked in declaration order and the first mismatch returns false; the
			// result of the last comparison is returned directly.
			if (!a_2.g(this.ongoingSimpleGridData, that.ongoingSimpleGridData)) {
				return false;
			} else if (!a_2.g(this.ongoingAdvancedGridData, that.ongoingAdvancedGridData)) {
				return false;
			} else if (!a_2.g(this.ongoingTopData, that.ongoingTopData)) {
				return false;
			} else if (!a_2.g(this.ongoingBottomData, that.ongoingBottomData)) {
				return false;
			} else if (!a_2.g(this.saveData, that.saveData)) {
				return false;
			} else if (!a_2.g(this.activitiesPreviewData, that.activitiesPreviewData)) {
				return false;
			} else if (!a_2.g(this.detailsData, that.detailsData)) {
				return false;
			} else if (!a_2.g(this.segmentsData, that.segmentsData)) {
				return false;
			} else if (!a_2.g(this.segmentDownhillListData, that.segmentDownhillListData)) {
				return false;
			} else if (!a_2.g(this.segmentUphillListData, that.segmentUphillListData)) {
				return false;
			} else if (!a_2.g(this.segmentDownhillDetailsData, that.segmentDownhillDetailsData)) {
				return false;
			} else if (!a_2.g(this.segmentUphillDetailsData, that.segmentUphillDetailsData)) {
				return false;
			} else if (this.accentOnUphill != that.accentOnUphill) {
				return false;
			} else if (!a_2.g(this.monthProgress, that.monthProgress)) {
				return false;
			} else {
				return a_2.g(this.weekProgress, that.weekProgress);
			}
		}
	}

	public int hashCode() {
		// The two grid fields, and weekProgress at the end, are hashed by calling hashCode on them
		// directly, so all three must be non-null for hashing. The running value is multiplied by
		// 31 after each of the first two.
		int result = this.ongoingSimpleGridData.hashCode() * 31;
		result = (this.ongoingAdvancedGridData.hashCode() + result) * 31;
		// Each following field goes through p_2.e with the running result and 31, in the same
		// order that equals checks them.
		result = p_2.e(this.ongoingTopData, result, 31);
		result = p_2.e(this.ongoingBottomData, result, 31);
		result = p_2.e(this.saveData, result, 31);
		result = p_2.e(this.activitiesPreviewData, result, 31);
		result = p_2.e(this.detailsData, result, 31);
		result = p_2.e(this.segmentsData, result, 31);
		result = p_2.e(this.segmentDownhillListData, result, 31);
		result = p_2.e(this.segmentUphillListData, result, 31);
		result = p_2.e(this.segmentDownhillDetailsData, result, 31);
		result = p_2.e(this.segmentUphillDetailsData, result, 31);
		// The boolean is folded in through combineBoolean rather than combine.
		result = p_2.f(this.accentOnUphill, result, 31);
		result = p_2.e(this.monthProgress, result, 31);
		// The last field is added without a further multiply by 31.
		return this.weekProgress.hashCode() + result;
	}

	public String toString() {
		// The text lists every field in declaration order, including the fixed flag, under the
		// label TripCardDataUI.
		StringBuilder builder = new StringBuilder();
		builder.append("TripCardDataUI(ongoingSimpleGridData=");
		builder.append(this.ongoingSimpleGridData);
		builder.append(", ongoingAdvancedGridData=");
		builder.append(this.ongoingAdvancedGridData);
		builder.append(", ongoingTopData=");
		builder.append(this.ongoingTopData);
		builder.append(", ongoingBottomData=");
		builder.append(this.ongoingBottomData);
		builder.append(", saveData=");
		builder.append(this.saveData);
		builder.append(", activitiesPreviewData=");
		builder.append(this.activitiesPreviewData);
		builder.append(", detailsData=");
		builder.append(this.detailsData);
		builder.append(", segmentsData=");
		builder.append(this.segmentsData);
		builder.append(", segmentDownhillListData=");
		builder.append(this.segmentDownhillListData);
		builder.append(", segmentUphillListData=");
		builder.append(this.segmentUphillListData);
		builder.append(", segmentDownhillDetailsData=");
		builder.append(this.segmentDownhillDetailsData);
		builder.append(", segmentUphillDetailsData=");
		builder.append(this.segmentUphillDetailsData);
		builder.append(", accentOnUphill=");
		builder.append(this.accentOnUphill);
		builder.append(", monthProgress=");
		builder.append(this.monthProgress);
		builder.append(", weekProgress=");
		builder.append(this.weekProgress);
		builder.append(')');
		return builder.toString();
	}
}
