/*
 * Value holder for one navigation drawer entry: its option, title string resource, icon drawable
 * id and divider flag. equals compares all four fields and stops at the first mismatch, hashCode
 * combines the same four with multiplier 31, and toString lists them.
 */
package drawer;

import hashing.HashCombiner;

import checks.Preconditions;

import com.quanoria.android.apps.tracker.app.ui.DrawerItemType;

public final class AppDrawerItemInfo {
    /**
     * Typed as Object, though the constructor only accepts a DrawerItemType; equality goes through
     * Preconditions.areEqual and hashing through the option's own hashCode.
     */
    public final Object drawerOption;
    public final int title;
    public final int drawableId;
    /**
     * Takes part in equality, so two entries that differ only in this flag are unequal.
     */
    public final boolean addDivider;

    public AppDrawerItemInfo(DrawerItemType drawerOption, int title, int drawableId, boolean addDivider) {
        this.drawerOption = drawerOption;
        this.title = title;
        this.drawableId = drawableId;
        this.addDivider = addDivider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AppDrawerItemInfo)) {
            return false;
        } else {
            AppDrawerItemInfo that = (AppDrawerItemInfo)obj;
            if (!Preconditions.areEqual(this.drawerOption, that.drawerOption)) {
                return false;
            } else if (this.title != that.title) {
                return false;
            } else if (this.drawableId != that.drawableId) {
                return false;
            } else {
                return this.addDivider == that.addDivider;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null option contributes 0 before the multiply, so title and drawable id still set the
        // hash apart.
        int result = (this.drawerOption == null ? 0 : this.drawerOption.hashCode()) * 31;
        result = HashCombiner.combineHash(this.title, result, 31);
        result = HashCombiner.combineHash(this.drawableId, result, 31);

        // Boolean.hashCode gives 1231 for true and 1237 for false, added last without a further
        // multiply.
        return Boolean.hashCode(this.addDivider) + result;
    }

    @Override
    public final String toString() {
        return "AppDrawerItemInfo(drawerOption=" + this.drawerOption + ", title=" + this.title + ", drawableId=" + this.drawableId + ", addDivider=" + this.addDivider + ")";
    }
}
