/*
 * Wraps a remote binder as a ReceiverService, and asBinder hands back the same binder it was built
 * with.
 */
package receiver.ipc;

import android.os.IBinder;

public final class ReceiverServiceProxy implements ReceiverService {

    public final IBinder binder;

    public ReceiverServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

}
