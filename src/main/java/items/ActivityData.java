package items;

import java.util.Objects;

/**
 * One row of trip data: its label, the formatted value and the unit shown after it (null for none).
 */
public final class ActivityData {
    public final String label;
    public final String value;
    public final String unit;

    public ActivityData(String label, String value, String unit) {
        this.label = label;
        this.value = value;
        this.unit = unit;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActivityData && Objects.equals(label, ((ActivityData) other).label)
                && Objects.equals(value, ((ActivityData) other).value) && Objects.equals(unit, ((ActivityData) other).unit);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, value, unit);
    }

    @Override
    public String toString() {
        return "ActivityData(label=" + label + ", value=" + value + ", unit=" + unit + ")";
    }
}
