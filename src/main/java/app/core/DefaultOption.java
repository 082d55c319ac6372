/*
 * A singleton Option variant with no behaviour of its own.
 */
package app.core;

public final class DefaultOption extends Option {
    public static final DefaultOption instance = new DefaultOption();
}
