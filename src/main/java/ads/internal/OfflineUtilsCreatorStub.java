/*
 * Abstract binder stub for the offline utils creator interface, built with a null descriptor.
 */
package ads.internal;

public abstract class OfflineUtilsCreatorStub extends BinderStub implements OfflineUtilsCreator {
    public static final int DEFAULT_VERSION = 0;

    protected OfflineUtilsCreatorStub() {
        super(null);
    }
}
