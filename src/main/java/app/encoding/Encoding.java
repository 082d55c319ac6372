/*
 * Immutable value type for a non-null encoding name, compared and hashed by that name alone.
 */
package app.encoding;

import com.google.android.material.datepicker.d_2;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        } else {
            this.name = name;
        }
    }

    @Override
    public String toString() {
        return d_2.l(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof Encoding && ((Encoding) other).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        // XOR with a fixed constant keeps equal names at equal hashes, which matches equals
        // comparing names.
        return this.name.hashCode() ^ 1000003;
    }
}
