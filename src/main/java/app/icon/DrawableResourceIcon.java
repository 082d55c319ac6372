/*
 * Wraps a drawable resource id as a value object. Two instances are equal exactly when their ids
 * match, and the hash is the id itself because Integer.hashCode returns its argument, so id 42
 * hashes to 42.
 */
package app.icon;

import app.common.DispatcherProvider;
import app.text.HashCombiner;

public final class DrawableResourceIcon extends DispatcherProvider {
    public final int resourceId;

    public DrawableResourceIcon(int i) {
        this.resourceId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableResourceIcon)) {
            return false;
        }
        return this.resourceId == ((DrawableResourceIcon) obj).resourceId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resourceId);
    }

    @Override
    public final String toString() {
        return HashCombiner.appendAndBuild(new StringBuilder("DrawableResourceIcon(id="), this.resourceId, ")");
    }
}
