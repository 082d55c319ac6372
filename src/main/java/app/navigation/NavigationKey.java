/*
 * Navigation event keyed by a string that carries an optional options-menu id and an orientation
 * mode. Equality and hashing cover all three fields.
 */
package app.navigation;

import app.checks.Preconditions;

import com.quanoria.android.apps.base.ui.lib.android.fragment.OrientationMode;

public final class NavigationKey implements NavigationEvent {
    public final String key;
    public final Integer optionsMenuId;
    public final OrientationMode orientationMode;

    public NavigationKey(String str, OrientationMode orientationMode, int i) {
        // Bit 4 of the flags selects the default. With i = 4 the passed orientationMode, even
        // null, is replaced by Unlocked. With i = 0 it is kept and must be non-null.
        if ((i & 4) != 0) {
            orientationMode = OrientationMode.Unlocked;
        }
        Preconditions.checkNotNull(orientationMode, "orientationMode");
        this.key = str;
        // This constructor always leaves optionsMenuId null.
        this.optionsMenuId = null;
        this.orientationMode = orientationMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationKey)) {
            return false;
        }
        NavigationKey navigationKey = (NavigationKey) obj;
        return Preconditions.areEqual(this.key, navigationKey.key) && Preconditions.areEqual(this.optionsMenuId, navigationKey.optionsMenuId) && this.orientationMode == navigationKey.orientationMode;
    }

    @Override
    public final int hashCode() {
        // The hash is (key*31 + menuId)*31 + mode, with a null menu id counting as 0, so here it
        // reduces to key.hashCode()*961 + mode.hashCode(). The key must be non-null.
        int hashCode = this.key.hashCode() * 31;
        Integer num = this.optionsMenuId;
        return this.orientationMode.hashCode() + ((hashCode + (num == null ? 0 : num.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "Navigation(key=" + this.key + ", optionsMenuId=" + this.optionsMenuId + ", orientationMode=" + this.orientationMode + ")";
    }
}
