package app.trip;

/**
 * Immutable triple of minimum, maximum and average speed, with equality and hashing over the three
 * floats.
 */
public final class SpeedData {
    public final float min;
    public final float max;
    public final float avg;

    /**
     * No ordering is enforced: min may exceed max, and avg need not lie between them.
     */
    public SpeedData(float min, float max, float avg) {
        this.min = min;
        this.max = max;
        this.avg = avg;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SpeedData)) {
            return false;
        } else {
            SpeedData that = (SpeedData) other;
            // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, so two NaN readings
            // still match.
            if (Float.compare(this.min, that.min) != 0) {
                return false;
            } else if (Float.compare(this.max, that.max) != 0) {
                return false;
            } else {
                return Float.compare(this.avg, that.avg) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Float.hashCode uses the float's bit pattern, so 0.0f hashes to 0 while -0.0f hashes to
        // Integer.MIN_VALUE.
        int result = Float.hashCode(this.min);
        result = result * 31 + Float.hashCode(this.max);
        return result * 31 + Float.hashCode(this.avg);
    }

    @Override
    public final String toString() {
        return "SpeedData(min=" + this.min + ", max=" + this.max + ", avg=" + this.avg + ")";
    }
}
