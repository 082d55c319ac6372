/*
 * Holds one MFeature as a list item, with equality, hash and text form taken from that feature
 * alone.
 */
package app.ui.model;

import com.quanoria.android.apps.billing.lib.android.model.data.MFeature;

import checks.Preconditions;

public final class BaseData implements ListItem {

    public final MFeature feature;

    public BaseData(MFeature feature) {
        // feature must be present: hashCode calls feature.hashCode() with no null check.
        Preconditions.checkNotNullParameter(feature, "feature");
        this.feature = feature;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseData)) {
            return false;
        }
        if (!Preconditions.areEqual(this.feature, ((BaseData) obj).feature)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.feature.hashCode();
    }

    public final String toString() {
        return "BaseData(feature=" + this.feature + ")";
    }
}
