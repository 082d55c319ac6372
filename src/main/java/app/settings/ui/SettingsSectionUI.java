/*
 * Groups a list of settings items under an optional title, with a tint that the constructor always
 * sets to null, and compares, hashes and prints sections by all three fields.
 */
package app.settings.ui;

import hashing.HashCombiner;

import checks.Preconditions;

import java.util.List;

import graphics.ColorValues;

public final class SettingsSectionUI {
    public final String title;
    public final List items;
    public final Long tint;

    /**
     * Only items is checked for null; title may be null, and hashCode counts a null title as 0.
     */
    public SettingsSectionUI(String str, List list) {
        Preconditions.checkNotNull(list, "items");
        this.title = str;
        this.items = list;
        this.tint = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsSectionUI)) {
            return false;
        }
        SettingsSectionUI settingsSectionUI = (SettingsSectionUI)other;
        if (!Preconditions.areEqual(this.title, settingsSectionUI.title)) {
            return false;
        }
        if (!Preconditions.areEqual(this.items, settingsSectionUI.items)) {
            return false;
        }
        return Preconditions.areEqual(this.tint, settingsSectionUI.tint);
    }

    @Override
    public final int hashCode() {
        // The title hash times 31 is passed with items and 31 to HashCombiner.combine; the tint
        // term added afterwards is 0 because tint is always null here.
        int iE = HashCombiner.combine(this.items, (this.title == null ? 0 : this.title.hashCode()) * 31, 31);
        Long colorValues = this.tint;
        return iE + (colorValues == null ? 0 : ColorValues.hash(colorValues));
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SettingsSectionUI(title=");
        sb2.append(this.title);
        sb2.append(", items=");
        sb2.append(this.items);
        sb2.append(", tint=");
        sb2.append(this.tint);
        sb2.append(')');
        return sb2.toString();
    }
}
