/*
 * Immutable value holding one priority's retry settings: a base delay, a cap on delay, and a set
 * of flags. Equality, hashing and the text form each cover exactly these three fields, so two
 * instances built from equal inputs compare equal and hash alike.
 */
package app.transport.config;

import java.util.Set;

public final class ConfigValue {

    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof ConfigValue) {
                ConfigValue other = (ConfigValue) o;
                // Both longs must match exactly, and the sets must be equal by content through
                // Set.equals, so flags must be non-null here.
                if (this.delta != other.delta
                        || this.maxAllowedDelay != other.maxAllowedDelay
                        || !this.flags.equals(other.flags)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        long delta = this.delta;
        long maxAllowedDelay = this.maxAllowedDelay;

        // Each long is folded to an int by XORing its upper and lower 32 bits, and the fields are
        // mixed in declaration order with a multiply by 1000003 between them, so swapping the two
        // delays changes the hash.
        return ((((int) (delta ^ (delta >>> 32)) ^ 1000003) * 1000003
                ^ (int) (maxAllowedDelay >>> 32 ^ maxAllowedDelay))
                * 1000003)
                ^ this.flags.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ConfigValue{delta=");
        builder.append(this.delta);
        builder.append(", maxAllowedDelay=");
        builder.append(this.maxAllowedDelay);
        builder.append(", flags=");
        builder.append(this.flags);
        builder.append("}");
        return builder.toString();
    }
}
