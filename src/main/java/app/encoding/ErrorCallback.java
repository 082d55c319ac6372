/*
 * Single-method callback through which a caller reports an Exception.
 */
package app.encoding;

public interface ErrorCallback {
    void onError(Exception exception);
}
