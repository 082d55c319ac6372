/*
 * asInterface returns the in-process ReceiverService when the binder's local interface for the
 * service descriptor is one. Otherwise it wraps the binder in a ReceiverServiceProxy, and a null
 * binder throws NullPointerException.
 */
package receiver.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder implements ReceiverService {

    public static ReceiverService asInterface(IBinder obj) {
        IInterface iInterface = obj.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if ((iInterface != null) && (iInterface instanceof ReceiverService)) {
            return (ReceiverService) iInterface;
        }
        return new ReceiverServiceProxy(obj);
    }
}
