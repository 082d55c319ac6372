/*
 * Value that holds a titled month summary: a day count, three ActivityData entries and a list of
 * activity types. The constructor checks the three data entries and the list for null before it
 * assigns any field. equals compares all six fields in declaration order and returns at the first
 * mismatch. hashCode chains the same fields with multiplier 31, so it stays consistent with
 * equals.
 */
package summary;

import hashing.HashCombiner;

import items.ActivityData;
import com.quanoria.android.apps.tracker.coremodel.ActivityType;

import checks.Preconditions;

import java.util.List;

public final class MonthSummary {
    public final String title;
    public final int days;
    public final ActivityData data1;
    public final ActivityData data2;
    public final ActivityData data3;
    public final List<ActivityType> activityTypes;

    /**
     * activityTypes comes in as a raw List and is stored in a field typed List<ActivityType>; the
     * elements are not checked or copied, so later changes to the caller's list show through.
     */
    public MonthSummary(String title, int days, ActivityData data1, ActivityData data2, ActivityData data3, List activityTypes) {
        // All four checks run before any assignment, so a rejected argument stops construction
        // before any field is set.
        Preconditions.checkNotNull(data1, "data1");
        Preconditions.checkNotNull(data2, "data2");
        Preconditions.checkNotNull(data3, "data3");
        Preconditions.checkNotNull(activityTypes, "activityTypes");
        this.title = title;
        this.days = days;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.activityTypes = activityTypes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MonthSummary)) {
            return false;
        } else {
            MonthSummary that = (MonthSummary)obj;
            // The order of comparisons only decides how soon a mismatch returns; the result
            // depends on all six fields.
            if (!Preconditions.areEqual(this.title, that.title)) {
                return false;
            } else if (this.days != that.days) {
                return false;
            } else if (!Preconditions.areEqual(this.data1, that.data1)) {
                return false;
            } else if (!Preconditions.areEqual(this.data2, that.data2)) {
                return false;
            } else if (!Preconditions.areEqual(this.data3, that.data3)) {
                return false;
            } else if (!Preconditions.areEqual(this.activityTypes, that.activityTypes)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.title.hashCode() * 31;
        // days is a primitive and goes through combineInt rather than a hashCode call.
        result = HashCombiner.combineInt(this.days, result, 31);
        // Each data entry adds its hash and then multiplies by 31. For example, with a running
        // value of 0 and hashes of 1, 2 and 3, the chain gives ((1*31+2)*31+3)*31 = 31806 before
        // the list hash is added.
        result = (this.data1.hashCode() + result) * 31;
        result = (this.data2.hashCode() + result) * 31;
        result = (this.data3.hashCode() + result) * 31;
        // List.hashCode depends on element order, which matches List.equals, so the same types in
        // a different order give a summary that is not equal.
        return this.activityTypes.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "MonthSummaryUI(title=" + this.title + ", days=" + this.days + ", data1=" + this.data1 + ", data2=" + this.data2 + ", data3=" + this.data3 + ", activityTypes=" + this.activityTypes + ")";
    }
}
