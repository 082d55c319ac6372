/*
 * Immutable named boolean flag with equality on both name and value and a readable text form.
 */
package app.gate;

import text.HashCombiner;
import checks.Preconditions;

public final class GateKeeper {
    public final String name;
    public final boolean value;

    /**
     * The name passes through checkParameter before it is stored; the boolean is kept as given.
     */
    public GateKeeper(String name, boolean z) {
        Preconditions.checkParameter(name, "name");
        this.name = name;
        this.value = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GateKeeper)) {
            return false;
        }
        GateKeeper gateKeeper = (GateKeeper) obj;
        return Preconditions.areEqual(this.name, gateKeeper.name) && this.value == gateKeeper.value;
    }

    public final int hashCode() {
        // Hash is the name hash times 31 plus 1 for true or 0 for false, so two keepers differing
        // only in value get adjacent hashes.
        return (this.value ? 1 : 0) + (this.name.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GateKeeper(name=");
        sb.append(this.name);
        sb.append(", value=");
        return HashCombiner.appendValue(sb, this.value, ')');
    }
}
