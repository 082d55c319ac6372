/*
 * Time span bounded by optional from and to timestamps and compared field by field.
 * Filters.matches keeps a trip whose start lies between them inclusive, and a null end leaves that
 * side open.
 */
package filters;

import checks.Preconditions;

public final class CustomTimeSpan implements TimeSpan {
    public final Long from;
    public final Long to;

    public CustomTimeSpan(Long from, Long to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CustomTimeSpan)) {
            return false;
        } else {
            CustomTimeSpan that = (CustomTimeSpan)obj;
            if (!Preconditions.areEqual(from, that.from)) {
                return false;
            }
            if (!Preconditions.areEqual(to, that.to)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A null bound hashes as 0, so Custom(null, null) gives 0 and Custom(5, null) gives 5 * 31
        // = 155.
        int result = (this.from != null ? this.from.hashCode() : 0) * 31;
        return result + (this.to != null ? this.to.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Custom(from=" + this.from + ", to=" + this.to + ")";
    }
}
