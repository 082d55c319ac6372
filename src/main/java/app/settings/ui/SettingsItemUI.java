/*
 * Describes one settings row with a required title and type, an optional description, an icon that
 * the constructor always leaves null, and an optional on/off state. It bases equality, hashing and
 * text form on all five fields. The last constructor argument is a bit mask that decides whether
 * the passed isOn is kept.
 */
package app.settings.ui;

import com.quanoria.android.apps.settings.model.SettingsItem;

import checks.Preconditions;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class SettingsItemUI {
    public final String title;
    public final String description;
    public final SettingsItem type;
    public final ImageVector icon;
    public final Boolean isOn;

    /**
     * Example: i = 16 or i = 17 sets bit 16, so isOn becomes null even when Boolean.TRUE is
     * passed; i = 0 keeps bool as given, and that value may itself be null.
     */
    public SettingsItemUI(String str, String str2, SettingsItem settingsItem, Boolean bool, int i) {
        Preconditions.checkNotNull(str, "title");
        Preconditions.checkNotNull(settingsItem, "type");
        // Bit 16 of the defaults mask means isOn was not given.
        bool = (i & 16) != 0 ? null : bool;
        this.title = str;
        this.description = str2;
        this.type = settingsItem;
        this.icon = null;
        this.isOn = bool;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsItemUI)) {
            return false;
        }
        SettingsItemUI settingsItemUI = (SettingsItemUI)other;
        if (!Preconditions.areEqual(this.title, settingsItemUI.title)) {
            return false;
        }
        if (!Preconditions.areEqual(this.description, settingsItemUI.description)) {
            return false;
        }
        if (this.type != settingsItemUI.type) {
            return false;
        }
        // icon is null in every instance this constructor builds, so this check always passes and
        // its hash term is always 0.
        if (!Preconditions.areEqual(this.icon, settingsItemUI.icon)) {
            return false;
        }
        return Preconditions.areEqual(this.isOn, settingsItemUI.isOn);
    }

    @Override
    public final int hashCode() {
        int iHashCode = ((this.title.hashCode() * 31) + (this.description == null ? 0 : this.description.hashCode())) * 31;
        SettingsItem type = this.type;
        int iHashCode2 = (type.hashCode() + iHashCode) * 31;
        ImageVector icon = this.icon;
        int iHashCode3 = (iHashCode2 + (icon == null ? 0 : icon.hashCode())) * 31;
        Boolean aBoolean = this.isOn;
        // A null isOn adds nothing to the hash, the same as a null description or icon; each
        // earlier step multiplies by 31 before adding the next field.
        return aBoolean != null ? aBoolean.hashCode() + iHashCode3 : iHashCode3;
    }

    @Override
    public final String toString() {
        return "SettingsItemUI(title=" + this.title + ", description=" + this.description + ", type=" + this.type + ", icon=" + this.icon + ", isOn=" + this.isOn + ')';
    }
}
