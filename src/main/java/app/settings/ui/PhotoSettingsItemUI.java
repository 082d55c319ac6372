/*
 * Holds one photo-settings row made of a title, a SettingsItem type and an on/off flag, all final,
 * with equals, hashCode and toString based on those three fields.
 */
package app.settings.ui;

import com.quanoria.android.apps.settings.model.SettingsItem;

import checks.Preconditions;

public final class PhotoSettingsItemUI {
    public final String title;
    public final SettingsItem type;
    public final boolean isOn;

    /**
     * Only type is checked, and it is checked before any field is set; title is not checked and
     * may be null, which hashCode turns into 0.
     */
    public PhotoSettingsItemUI(String str, SettingsItem settingsItem, boolean z10) {
        Preconditions.checkNotNull(settingsItem, "type");
        this.title = str;
        this.type = settingsItem;
        this.isOn = z10;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoSettingsItemUI)) {
            return false;
        }
        PhotoSettingsItemUI photoSettingsItemUI = (PhotoSettingsItemUI)other;
        if (!Preconditions.areEqual(this.title, photoSettingsItemUI.title)) {
            return false;
        }
        // type is compared by reference, not with equals, so two rows match only when they hold
        // the same SettingsItem instance.
        if (this.type != photoSettingsItemUI.type) {
            return false;
        }
        return this.isOn == photoSettingsItemUI.isOn;
    }

    @Override
    public final int hashCode() {
        // Hash is (title.hashCode() * 31 + type.hashCode()) * 31 + Boolean.hashCode(isOn), where
        // a null title hashes to 0 and the last term is 1231 for true and 1237 for false.
        int iHashCode = (this.type.hashCode() + ((this.title == null ? 0 : this.title.hashCode()) * 31)) * 31;
        return iHashCode + Boolean.hashCode(this.isOn);
    }

    @Override
    public final String toString() {
        return "PhotoSettingsItemUI(title=" + this.title + ", type=" + this.type + ", isOn=" + this.isOn + ')';
    }
}
