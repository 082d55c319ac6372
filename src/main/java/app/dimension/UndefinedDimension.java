/*
 * Single shared marker for a dimension with no value; it prints as a fixed label.
 */
package app.dimension;

import com.facebook.internal.k0_2;

public final class UndefinedDimension extends k0_2 {
    public static final UndefinedDimension instance = new UndefinedDimension();

    public final String toString() {
        return "Dimension.Undefined";
    }
}
