/*
 * Immutable value of three ActivityData cells stacked top, middle and bottom, with equals,
 * hashCode and toString over them in that order.
 */
package ui.model;

import items.ActivityData;

public final class GridBasicUI {
    public final ActivityData bottom;
    public final ActivityData middle;
    public final ActivityData top;

    public GridBasicUI(ActivityData top, ActivityData middle, ActivityData bottom) {
        this.top = top;
        this.middle = middle;
        this.bottom = bottom;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridBasicUI)) {
            return false;
        }
        GridBasicUI gridBasicUI = (GridBasicUI) obj;
        return gi.a_2.g(this.top, gridBasicUI.top) && gi.a_2.g(this.middle, gridBasicUI.middle) && gi.a_2.g(this.bottom, gridBasicUI.bottom);
    }

    public final int hashCode() {
        // The hash is (top*31 + middle)*31 + bottom. For example, hashes 1, 2 and 3 give
        // (31+2)*31+3 = 1026.
        return this.bottom.hashCode() + ((this.middle.hashCode() + (this.top.hashCode() * 31)) * 31);
    }

    public final String toString() {
        ActivityData top = this.top;
        ActivityData middle = this.middle;
        ActivityData bottom = this.bottom;
        StringBuilder sb = new StringBuilder("GridBasicUI(top=");
        sb.append(top);
        sb.append(", middle=");
        sb.append(middle);
        sb.append(", bottom=");
        sb.append(bottom);
        sb.append(")");
        return sb.toString();
    }
}
