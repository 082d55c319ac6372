/*
 * Holds one speed reading ready for display: the raw value, its formatted text and unit, a
 * direction with its readable form, and a loading flag, with value equality and hashing over all
 * six fields.
 */
package ui;

import app.config.UnitSettings;

import checks.Preconditions;

import formatting.Formatter;

public final class SpeedUi  {

    public static final UnitSettings CREATOR = new UnitSettings();

    public final float value;
    public final String readable;
    public final String unitReadable;
    public final String direction;
    public final String directionReadable;
    public final boolean isLoading;

    public SpeedUi(final float value, final String readable, final String unitReadable,
                   final String direction, final String directionReadable, final boolean isLoading) {
        // Only readable and unitReadable are required; direction and directionReadable may be
        // null.
        Preconditions.checkParameterNotNull(readable, "readable");
        Preconditions.checkParameterNotNull(unitReadable, "unitReadable");
        this.value = value;
        this.readable = readable;
        this.unitReadable = unitReadable;
        this.direction = direction;
        this.directionReadable = directionReadable;
        this.isLoading = isLoading;
    }


    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpeedUi)) {
            return false;
        }
        SpeedUi speedUI = (SpeedUi) o;
        // Fields are checked in declaration order and the first mismatch returns false;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, matching Float.hashCode.
        if (Float.compare(this.value, speedUI.value) != 0) {
            return false;
        }
        if (!Preconditions.areEqual(this.readable, speedUI.readable)) {
            return false;
        }
        if (!Preconditions.areEqual(this.unitReadable, speedUI.unitReadable)) {
            return false;
        }
        if (!Preconditions.areEqual(this.direction, speedUI.direction)) {
            return false;
        }
        if (!Preconditions.areEqual(this.directionReadable, speedUI.directionReadable)) {
            return false;
        }
        if (this.isLoading == speedUI.isLoading) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The four strings are folded with multiplier 31 starting from Float.hashCode(value) * 31,
        // and isLoading is then added without scaling: Boolean.hashCode gives 1231 for true and
        // 1237 for false, so two objects that differ only in isLoading have hashes exactly 6
        // apart.
        return Boolean.hashCode(this.isLoading) + Formatter.appendHash(this.directionReadable, Formatter.appendHash(this.direction, Formatter.appendHash(this.unitReadable, Formatter.appendHash(this.readable, Float.hashCode(this.value) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        return "SpeedUI(value=" + this.value + ", readable=" + this.readable + ", unitReadable=" + this.unitReadable + ", direction=" + this.direction + ", directionReadable=" + this.directionReadable + ", isLoading=" + this.isLoading + ')';
    }
}
