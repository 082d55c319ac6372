/*
 * Declares a single operation that yields a size object, given a continuation callback.
 */
package app.dimension;

import async.Callback;

public interface DimensionResolver {
    Object resolve(Callback continuation);
}
