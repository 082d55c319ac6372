/*
 * Stateless UI state. INSTANCE is the shared value, and any TakePhotoState equals it, with a fixed
 * hash code and the text TakePhoto.
 */
package app.ui.state2;

public final class TakePhotoState implements UiState {
    public static final TakePhotoState INSTANCE = new TakePhotoState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TakePhotoState;
    }

    @Override
    public final int hashCode() {
        return 2015024360;
    }

    @Override
    public final String toString() {
        return "TakePhoto";
    }
}
