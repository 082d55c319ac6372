/*
 * Abstract RemoteProxy base built with a null binder, a null descriptor and zero.
 */
package ads.internal;

public abstract class NullProxyBase extends RemoteProxy {
    protected NullProxyBase() {
        super(null, null, 0);
    }
}
