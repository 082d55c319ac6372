/*
 * UI state holding a bitmap to display. Two states are equal when Objects.equals holds for their
 * bitmaps, and the hash code and text come from the bitmap.
 */
package app.ui.state2;

import android.graphics.Bitmap;

public final class ContentState implements UiState {
    public final Bitmap bitmap;

    public ContentState(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentState)) return false;
        ContentState that = (ContentState) other;
        return java.util.Objects.equals(this.bitmap, that.bitmap);
    }

    @Override
    public final int hashCode() {
        // Needs bitmap to be non-null, unlike equals.
        return this.bitmap.hashCode();
    }

    @Override
    public final String toString() {
        return "Content(bitmap=" + this.bitmap + ")";
    }
}
