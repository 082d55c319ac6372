/*
 * Immutable row model for an activity list, holding an activity's id, name, date, place, type,
 * watch flags, a data list, a preview image Uri and a lock flag. The constructor rejects a null
 * id, date or type. equals, hashCode and toString all cover the same ten fields, so two rows built
 * from equal inputs compare and hash alike.
 */
package app.activitylist.model;

import hashing.HashCombiner;

import android.net.Uri;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;

import checks.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import formatting.Formatter;

public final class ActivityListUI {
    public final UUID activityId;
    public final String name;
    public final String date;
    public final String place;
    public final ActivityType activityType;
    public final boolean showWatchIco;
    public final List data;
    public final Uri previewImageUri;
    public final boolean isFromWatch;
    public final boolean isLocked;

    /**
     * Only activityId, date and activityType are null-checked, and hashCode calls hashCode()
     * directly on the id and the type, so those two must stay non-null.
     */
    public ActivityListUI(UUID activityId, String name, String date, ActivityType activityType, boolean showWatchIco, ArrayList data, Uri previewImageUri, boolean isFromWatch, boolean isLocked) {
        Preconditions.checkNotNullParameter(activityId, "id");
        Preconditions.checkNotNullParameter(date, "date");
        Preconditions.checkNotNullParameter(activityType, "activityType");
        this.activityId = activityId;
        this.name = name;
        this.date = date;
        // There is no place parameter, so place is always null and every instance agrees on it in
        // equals, hashCode and toString.
        this.place = null;
        this.activityType = activityType;
        this.showWatchIco = showWatchIco;
        this.data = data;
        this.previewImageUri = previewImageUri;
        this.isFromWatch = isFromWatch;
        this.isLocked = isLocked;
    }

    public final boolean equals(Object obj) {
        Object value;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityListUI)) {
            return false;
        }
        ActivityListUI other = (ActivityListUI) obj;
        value = other.activityId;
        if (!Preconditions.areEqual(this.activityId, value)) {
            return false;
        }
        value = this.name;
        if (!Preconditions.areEqual(value, other.name)) {
            return false;
        }
        if (!Preconditions.areEqual(this.date, other.date)) {
            return false;
        }
        if (!Preconditions.areEqual(this.place, other.place)) {
            return false;
        }
        // activityType is compared by reference, not through areEqual like the other object
        // fields.
        if (this.activityType != other.activityType) {
            return false;
        }
        if (this.showWatchIco != other.showWatchIco) {
            return false;
        }
        if (!Preconditions.areEqual(this.data, other.data)) {
            return false;
        }
        if (!Preconditions.areEqual(this.previewImageUri, other.previewImageUri)) {
            return false;
        }
        if (this.isFromWatch != other.isFromWatch) {
            return false;
        }
        if (this.isLocked != other.isLocked) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in the same order equals checks them, and the running value is
        // multiplied by 31 before each next field is added. The nullable place and previewImageUri
        // add 0 when null instead of calling hashCode.
        int combine = Formatter.combine(this.date, Formatter.combine(this.name, this.activityId.hashCode() * 31, 31), 31);
        String str = this.place;
        combine = HashCombiner.combineValue(this.data, HashCombiner.combineBoolean(this.showWatchIco, (this.activityType.hashCode() + ((combine + (str == null ? 0 : str.hashCode())) * 31)) * 31, 31), 31);
        Uri uri = this.previewImageUri;
        combine = HashCombiner.combineBoolean(this.isFromWatch, (combine + (uri != null ? uri.hashCode() : 0)) * 31, 31);
        // isLocked is added last with no further multiply. Boolean.hashCode gives 1231 for true
        // and 1237 for false, so two rows that differ only in the lock flag differ in hash by 6.
        return Boolean.hashCode(this.isLocked) + combine;
    }

    public final String toString() {
        return "ActivityListUI(id=" + this.activityId + ", name=" + this.name + ", date=" + this.date + ", place=" + this.place + ", activityType=" + this.activityType + ", showWatchIco=" + this.showWatchIco + ", data=" + this.data + ", previewImageUri=" + this.previewImageUri + ", isFromWatch=" + this.isFromWatch + ", isLocked=" + this.isLocked + ")";
    }
}
