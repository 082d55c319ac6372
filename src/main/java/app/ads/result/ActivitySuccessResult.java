/*
 * Success outcome that carries a FragmentActivity and compares by value on it: two results are
 * equal when Preconditions.areEqual accepts their activities, and they hash by the activity's own
 * hashCode.
 */
package app.ads.result;

import androidx.fragment.app.FragmentActivity;
import checks.Preconditions;

public final class ActivitySuccessResult implements AdResult {
    public final FragmentActivity activity;

    public ActivitySuccessResult(FragmentActivity billingActivity) {
        this.activity = billingActivity;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivitySuccessResult)) {
            return false;
        }
        ActivitySuccessResult activitySuccessResult = (ActivitySuccessResult) obj;
        if (!Preconditions.areEqual(this.activity, activitySuccessResult.activity)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Throws NullPointerException if the result was built with a null activity.
        return this.activity.hashCode();
    }

    public final String toString() {
        return "Success(activity=" + this.activity + ')';
    }
}
