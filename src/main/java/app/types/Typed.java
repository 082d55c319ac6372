/*
 * Contract for objects that report an integer count and a type string.
 */
package app.types;

public interface Typed {
    int getCount();

    String getType();
}
