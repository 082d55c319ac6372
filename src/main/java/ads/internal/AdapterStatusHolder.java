/*
 * Holds an adapter initialization state fixed at construction and returns it unchanged through
 * StatusProvider.
 */
package ads.internal;

import com.google.android.gms.ads.initialization.AdapterStatus$State;

import status.StatusProvider;

public final class AdapterStatusHolder implements StatusProvider {
    public final AdapterStatus$State state;

    public AdapterStatusHolder(AdapterStatus$State adapterStatus$State) {
        this.state = adapterStatus$State;
    }

    @Override
    public final AdapterStatus$State getState() {
        return this.state;
    }
}
