/*
 * Untyped one-argument function: apply maps an input object to an output object.
 */
package app.encoding;

public interface Transform {
    Object apply(Object input);
}
