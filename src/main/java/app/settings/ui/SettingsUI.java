/*
 * Carries the settings screen state: the data list, the wear nodes list, the distance unit and two
 * optional SOS strings. Equality, hashing and text form use all five fields in that order.
 */
package app.settings.ui;

import hashing.HashCombiner;

import com.quanoria.android.apps.tracker.coremodel.base.Unit;

import checks.Preconditions;

import java.util.List;

public final class SettingsUI {
    public final List data;
    public final List wearNodes;
    public final Unit distanceUnit;
    public final String sosNumber;
    public final String sosText;

    /**
     * data, wearNodes and distanceUnit are checked for null; sosNumber and sosText are not, and a
     * null in either counts as 0 in hashCode.
     */
    public SettingsUI(List list, List list2, Unit unit, String str, String str2) {
        Preconditions.checkNotNull(list, "data");
        Preconditions.checkNotNull(list2, "wearNodes");
        Preconditions.checkNotNull(unit, "distanceUnit");
        this.data = list;
        this.wearNodes = list2;
        this.distanceUnit = unit;
        this.sosNumber = str;
        this.sosText = str2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsUI)) {
            return false;
        }
        SettingsUI settingsUI = (SettingsUI)other;
        if (!Preconditions.areEqual(this.data, settingsUI.data)) {
            return false;
        }
        if (!Preconditions.areEqual(this.wearNodes, settingsUI.wearNodes)) {
            return false;
        }
        // Unit is an enum, so comparing distanceUnit by reference gives the same result as
        // comparing by value.
        if (this.distanceUnit != settingsUI.distanceUnit) {
            return false;
        }
        if (!Preconditions.areEqual(this.sosNumber, settingsUI.sosNumber)) {
            return false;
        }
        return Preconditions.areEqual(this.sosText, settingsUI.sosText);
    }

    @Override
    public final int hashCode() {
        // data's hash times 31 goes with wearNodes and 31 into HashCombiner.combine, then
        // distanceUnit's hash is added; each later step multiplies by 31 before adding the next
        // field, ending with sosText.
        int iHashCode = (this.distanceUnit.hashCode() + HashCombiner.combine(this.wearNodes, this.data.hashCode() * 31, 31)) * 31;
        String str = this.sosNumber;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.sosText;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return com.google.android.material.datepicker.d_2.l(new StringBuilder("SettingsUI(data=").append(this.data)
                .append(", wearNodes=").append(this.wearNodes).append(", distanceUnit=").append(this.distanceUnit)
                .append(", sosNumber=").append(this.sosNumber).append(", sosText="), this.sosText, ")");
    }
}
