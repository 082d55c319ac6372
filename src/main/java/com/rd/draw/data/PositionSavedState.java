/*
 * Keeps a view's selected position, scroll position and coords across a save and restore of its
 * state. writeToParcel writes them as three ints after the parent state, and the private
 * constructor reads them back in the same order.
 */
package com.rd.draw.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class PositionSavedState extends View.BaseSavedState {

    /**
     * Rebuilds the state from a Parcel through the private constructor; newArray only allocates an
     * empty array.
     */
    public static final Parcelable.Creator<PositionSavedState> CREATOR = new Parcelable.Creator<PositionSavedState>() {
        @Override
        public PositionSavedState createFromParcel(Parcel source) {
            return new PositionSavedState(source);
        }

        @Override
        public PositionSavedState[] newArray(int size) {
            return new PositionSavedState[size];
        }
    };

    private int selectedPosition;
    private int scrollPosition;
    private int coords;

    private PositionSavedState(Parcel source) {
        super(source);
        // The reads must follow the write order in writeToParcel: selected, scroll, coords.
        // Reordering either side would swap values.
        selectedPosition = source.readInt();
        scrollPosition = source.readInt();
        coords = source.readInt();
    }

    /**
     * All three fields stay zero until the setters are called.
     */
    public PositionSavedState(Parcelable superState) {
        super(superState);
    }

    public int getCoords() {
        return coords;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public void setCoords(int coords) {
        this.coords = coords;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.selectedPosition);
        dest.writeInt(this.scrollPosition);
        dest.writeInt(this.coords);
    }
}
