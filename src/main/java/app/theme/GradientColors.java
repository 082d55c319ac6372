/*
 * Immutable set of four packed colors with value equality, hashing and a readable toString. The
 * no-argument constructor gives every color the unspecified value.
 */
package app.theme;

import graphics.ColorValues;

import strings.StringConcat;

public final class GradientColors {

    public final long primary;

    public final long secondary;

    public final long tertiary;

    public final long neutral;

    public GradientColors() {
        this(ColorValues.Unspecified, ColorValues.Unspecified, ColorValues.Unspecified, ColorValues.Unspecified);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradientColors)) {
            return false;
        }
        GradientColors gradientColors = (GradientColors) obj;
        // Colors are compared through ColorValues.isEqual rather than ==, field by field in
        // declaration order.
        return ColorValues.isEqual(this.primary, gradientColors.primary) && ColorValues.isEqual(this.secondary, gradientColors.secondary) && ColorValues.isEqual(this.tertiary, gradientColors.tertiary) && ColorValues.isEqual(this.neutral, gradientColors.neutral);
    }

    @Override
    public int hashCode() {
        // Expands to ((p*31 + s)*31 + t)*31 + n, that is 29791p + 961s + 31t + n, where each term
        // is that color's hash, so swapping two colors usually changes the result.
        return ColorValues.hash(this.neutral) + (ColorValues.hash(this.tertiary) + (ColorValues.hash(this.secondary) + ColorValues.hash(this.primary) * 31) * 31) * 31;
    }

    @Override
    public String toString() {
        String text = ColorValues.toText(this.primary);
        String text2 = ColorValues.toText(this.secondary);
        String text3 = ColorValues.toText(this.tertiary);
        String text4 = ColorValues.toText(this.neutral);
        // The first five pieces go through StringConcat.builderOf and the rest are appended,
        // giving GradientColors(primary=..., secondary=..., tertiary=..., neutral=...).
        return StringConcat.builderOf("GradientColors(primary=", text, ", secondary=", text2, ", tertiary=").append(text3).append(", neutral=")
                .append(text4).append(")").toString();
    }

    public GradientColors(long primary, long secondary, long tertiary, long neutral) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.neutral = neutral;
    }
}
