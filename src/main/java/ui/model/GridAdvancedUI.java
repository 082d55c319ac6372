/*
 * Immutable value holding four rows of activity cells. The first and fourth rows each hold a pair
 * of ActivityData, and the second and third hold a single one. equals, hashCode and toString cover
 * the rows from first to fourth.
 */
package ui.model;

import items.ActivityData;

import kotlin.Pair;

public final class GridAdvancedUI {
    public final Pair<ActivityData, ActivityData> fourthRow;
    public final Pair<ActivityData, ActivityData> firstRow;
    public final ActivityData secondRow;
    public final ActivityData thirdRow;

    /**
     * Takes raw Pair parameters, so the ActivityData element type of the row pairs is not checked
     * at compile time here.
     */
    public GridAdvancedUI(Pair firstRow, ActivityData secondRow, ActivityData thirdRow, Pair fourthRow) {
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridAdvancedUI)) {
            return false;
        }
        GridAdvancedUI gridAdvancedUI = (GridAdvancedUI) obj;
        return gi.a_2.g(this.firstRow, gridAdvancedUI.firstRow) && gi.a_2.g(this.secondRow, gridAdvancedUI.secondRow) && gi.a_2.g(this.thirdRow, gridAdvancedUI.thirdRow) && gi.a_2.g(this.fourthRow, gridAdvancedUI.fourthRow);
    }

    public final int hashCode() {
        // Folds the rows first to fourth with multiplier 31. For example, row hashes 1, 2, 3 and 4
        // give ((1*31+2)*31+3)*31+4 = 31810.
        return this.fourthRow.hashCode() + ((this.thirdRow.hashCode() + ((this.secondRow.hashCode() + (this.firstRow.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        Pair firstRow = this.firstRow;
        ActivityData secondRow = this.secondRow;
        ActivityData thirdRow = this.thirdRow;
        Pair fourthRow = this.fourthRow;
        StringBuilder sb = new StringBuilder("GridAdvancedUI(firstRow=");
        sb.append(firstRow);
        sb.append(", secondRow=");
        sb.append(secondRow);
        sb.append(", thirdRow=");
        sb.append(thirdRow);
        sb.append(", fourthRow=");
        sb.append(fourthRow);
        sb.append(")");
        return sb.toString();
    }
}
