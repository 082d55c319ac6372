/*
 * Holder with a dedicated lock object and a volatile ClientHandle field, so readers see the latest
 * handle that was assigned.
 */
package ads.internal;

import adclient.ClientHandle;
import adclient.HolderBase;

public final class SyncedAdHolder extends HolderBase {
    public final Object lock = new Object();
    public volatile ClientHandle adInstance;
}
