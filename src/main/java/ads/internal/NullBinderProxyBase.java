/*
 * Abstract RemoteProxy base built with a null binder, a null descriptor and zero.
 */
package ads.internal;

public abstract class NullBinderProxyBase extends RemoteProxy {
    protected NullBinderProxyBase() {
        super(null, null, 0);
    }
}
