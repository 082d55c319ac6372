/*
 * A singleton Option variant with no behaviour of its own.
 */
package app.core;

public final class AlternateOption extends Option {
    public static final AlternateOption instance = new AlternateOption();
}
