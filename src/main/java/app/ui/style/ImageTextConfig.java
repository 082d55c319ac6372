/*
 * Immutable styling for text drawn on an image: placement by vertical and horizontal gravity, an
 * optional background, a size and a typeface. Two fields are fixed by the constructor instead of
 * being passed in, so every instance has the same multiline flag and text colour. Those two
 * therefore never tell instances apart in equals or hashCode, although both methods still include
 * them.
 */
package app.ui.style;

import hashing.HashCombiner;

import android.graphics.Typeface;

import com.quanoria.android.apps.image.model.HorizontalGravity;
import com.quanoria.android.apps.image.model.VerticalGravity;

import checks.Preconditions;

public final class ImageTextConfig {

    public final VerticalGravity verticalGravity;

    public final HorizontalGravity horizontalGravity;

    public final boolean isMultiline;

    public final int textColor;

    /**
     * withBackground may be null; equals compares it through Preconditions.areEqual and hashCode
     * counts null as 0.
     */
    public final Integer withBackground;

    public final float textSize;

    public final Typeface typeface;

    public ImageTextConfig(VerticalGravity verticalGravity, HorizontalGravity horizontalGravity, Integer withBackground, float textSize, Typeface typeface) {
        Preconditions.checkNotNullParameter(verticalGravity, "verticalGravity");
        Preconditions.checkNotNullParameter(horizontalGravity, "horizontalGravity");
        this.verticalGravity = verticalGravity;
        this.horizontalGravity = horizontalGravity;
        // isMultiline is always false and textColor always the constant -16777216; this
        // constructor offers no way to set either.
        this.isMultiline = false;
        this.textColor = -16777216;
        this.withBackground = withBackground;
        this.textSize = textSize;
        this.typeface = typeface;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageTextConfig)) {
            return false;
        }
        ImageTextConfig imageTextConfig = (ImageTextConfig) obj;
        if (this.verticalGravity != imageTextConfig.verticalGravity) {
            return false;
        }
        if (this.horizontalGravity != imageTextConfig.horizontalGravity) {
            return false;
        }
        if (this.isMultiline != imageTextConfig.isMultiline) {
            return false;
        }
        if (this.textColor != imageTextConfig.textColor) {
            return false;
        }
        if (!Preconditions.areEqual(this.withBackground, imageTextConfig.withBackground)) {
            return false;
        }
        // Float.compare rather than == means NaN equals NaN and 0.0f differs from -0.0f for
        // textSize.
        if (Float.compare(this.textSize, imageTextConfig.textSize) != 0) {
            return false;
        }
        if (!Preconditions.areEqual(this.typeface, imageTextConfig.typeface)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds fields in a fixed order: vertical then horizontal gravity, then isMultiline and
        // textColor through HashCombiner, each step passing 31.
        int partial = HashCombiner.combineInt(this.textColor, HashCombiner.combineBoolean(this.isMultiline, ((this.verticalGravity.hashCode() * 31) + this.horizontalGravity.hashCode()) * 31, 31), 31);
        Integer num = this.withBackground;
        // withBackground (0 when null) is then added and the sum multiplied by 31 before textSize
        // is folded in; the typeface hash, 0 when null, is added last with no further
        // multiplication.
        return (this.typeface == null ? 0 : this.typeface.hashCode()) + HashCombiner.combineFloat(this.textSize, (partial + (num == null ? 0 : num.hashCode())) * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ImageTextConfig(verticalGravity=");
        builder.append(this.verticalGravity);
        builder.append(", horizontalGravity=");
        builder.append(this.horizontalGravity);
        builder.append(", isMultiline=");
        builder.append(this.isMultiline);
        builder.append(", textColor=");
        builder.append(this.textColor);
        builder.append(", withBackground=");
        builder.append(this.withBackground);
        builder.append(", textSize=");
        builder.append(this.textSize);
        builder.append(", typeface=");
        builder.append(this.typeface);
        builder.append(")");
        return builder.toString();
    }
}
