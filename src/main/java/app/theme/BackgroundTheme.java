/*
 * Immutable value pairing a packed color with a tonal elevation, compared, hashed and printed
 * field by field through the color and dp helpers.
 */
package app.theme;

import graphics.ColorValues;

import unit.DpValues;

public final class BackgroundTheme {
    public final long color;
    public final float tonalElevation;

    public BackgroundTheme(long color, float tonalElevation) {
        this.color = color;
        this.tonalElevation = tonalElevation;
    }

    // Bit 1 of the mask selects the unspecified color, bit 2 an unspecified (NaN) elevation.
    public BackgroundTheme(long color, int mask) {
        // Elevation here is always 0 or NaN, never a caller value. Mask 2 gives the given color
        // with NaN, mask 3 makes both unspecified, and mask 0 gives the color with 0.
        this((mask & 1) != 0 ? ColorValues.Unspecified : color, (mask & 2) != 0 ? Float.NaN : 0.0f);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundTheme)) {
            return false;
        }
        BackgroundTheme backgroundTheme = (BackgroundTheme) obj;
        return ColorValues.isEqual(this.color, backgroundTheme.color) && DpValues.isEqual(this.tonalElevation, backgroundTheme.tonalElevation);
    }

    @Override
    public int hashCode() {
        // Elevation hash plus 31 times the color hash.
        return Float.hashCode(this.tonalElevation) + (ColorValues.hash(this.color) * 31);
    }

    @Override
    public String toString() {
        return "BackgroundTheme(color=" + ColorValues.toText(this.color) + ", tonalElevation=" + DpValues.format(this.tonalElevation) + ')';
    }
}
