/*
 * Holds one altitude reading ready for display: the raw value, its formatted text and unit, a
 * loading flag, the AverageAltitudeType it came from and a description of that type. Equality and
 * hashing cover all six fields, and type must not be null.
 */
package ui;

import app.config.AltitudeSettings;

import checks.Preconditions;

import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType;

import formatting.Formatter;

import hashing.HashCombiner;

public final class AverageAltitudeUi {
    public final static AltitudeSettings CREATOR = new AltitudeSettings();
    public final String readable;
    public final boolean isLoading;
    public final AverageAltitudeType type;
    public final String typeDescription;
    public final String unitReadable;
    public final float value;

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AverageAltitudeUi)) {
            return false;
        }
        AverageAltitudeUi averageAltitudeUI = (AverageAltitudeUi) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // and Float.hashCode follows the same rule, so objects equal here also hash alike. type is
        // compared by identity, which is enough for enum constants.
        if (Float.compare(this.value, averageAltitudeUI.value) == 0 && Preconditions.areEqual(this.readable, averageAltitudeUI.readable) && Preconditions.areEqual(this.unitReadable, averageAltitudeUI.unitReadable) && this.isLoading == averageAltitudeUI.isLoading && this.type == averageAltitudeUI.type && Preconditions.areEqual(this.typeDescription, averageAltitudeUI.typeDescription)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from Float.hashCode(value) * 31, then folds in readable, unitReadable and
        // isLoading in that order, each step using multiplier 31.
        int b = Formatter.appendHash(this.unitReadable, Formatter.appendHash(this.readable, Float.hashCode(this.value) * 31, 31), 31);
        int withLoading = HashCombiner.appendBoolean(this.isLoading, b, 31);
        // type is hashed by calling its method directly, so hashCode needs it to be non-null; it is
        // checked in the constructor. A null typeDescription hashes to 0.
        return (this.typeDescription == null ? 0 : this.typeDescription.hashCode()) + ((this.type.hashCode() + withLoading) * 31);
    }

    public final String toString() {
        return "AverageAltitudeUI(value=" + this.value + ", readable=" + this.readable + ", unitReadable=" + this.unitReadable + ", isLoading=" + this.isLoading + ", type=" + this.type + ", typeDescription=" + this.typeDescription + ')';
    }

    public AverageAltitudeUi(final float value, final String readable, final String unitReadable, final boolean isLoading, final AverageAltitudeType type, final String typeDescription) {
        // Checked before any field is set, so a null type fails at once; readable, unitReadable
        // and typeDescription are not checked.
        Preconditions.checkParameterNotNull(type, "type");
        this.value = value;
        this.readable = readable;
        this.unitReadable = unitReadable;
        this.isLoading = isLoading;
        this.type = type;
        this.typeDescription = typeDescription;
    }
}
