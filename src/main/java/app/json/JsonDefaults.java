/*
 * Exposes one shared DefaultFactory, created once when the interface is initialized.
 */
package app.json;

public interface JsonDefaults {

    DefaultFactory factory = new DefaultFactory();

}
