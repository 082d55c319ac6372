package app.dravivia.labtrackercore.core.const_;

/**
 * The passed numbers 0 to 3 equal the ordinals, so only declaration order carries them.
 */
public enum TripState {
    ACTIVE(0),
    PAUSED(1),
    AUTOPAUSED(2),
    NOT_ACTIVE(3);

    // The value is not stored.
    TripState(int value) {}
}
