/*
 * Base for binder proxies: it stores the remote IBinder and interface descriptor, builds request
 * parcels that begin with that descriptor as interface token, and performs synchronous
 * transactions. A caller gets a parcel from newRequestParcel or newRequestParcelByType, writes its
 * arguments, then passes it to a transact method, which takes ownership and recycles it. The
 * reply-returning variants hand the reply parcel to the caller, who must recycle it after reading.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    /**
     * Only selects a branch in newRequestParcelByType; AttributionInfoProxy and RewardedAdProxy
     * pass 0.
     */
    public final int type;
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder iBinder, String str, int type) {
        this.type = type;
        this.remote = iBinder;
        this.descriptor = str;
    }

    // Every proxy type writes the same interface token.
    public final Parcel newRequestParcelByType() {
        // The parcel belongs to the caller until a transact method recycles it.
        switch (this.type) {
            case 0: {
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(this.descriptor);
                return obtain;
            }
            case 3: {
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(this.descriptor);
                return obtain;
            }
            case 4: {
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(this.descriptor);
                return obtain;
            }
            default: {
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(this.descriptor);
                return obtain;
            }
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Builds the same parcel as newRequestParcelByType, without the type switch.
     */
    public final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Flag 0 makes the call synchronous, and readException rethrows any exception the remote side
     * wrote into the reply. The request is recycled in every case; the reply is recycled here only
     * on a RuntimeException, otherwise the caller owns it.
     */
    public final Parcel transactForReplyUnchecked(Parcel parcel, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Recycles both parcels whatever happens and rethrows any throwable unchanged through
     * rethrowUnchecked, so a RemoteException escapes although none is declared;
     * transactVoidQuietly and transactSafely behave the same way.
     */
    public final void transactVoidUnchecked(Parcel parcel, int code) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public final void transactVoidQuietly(Parcel parcel, int code) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Like transactForReplyUnchecked, but the outer catch passes every throwable on unchanged;
     * callers such as MediationAdHandler catch the declared RemoteException.
     */
    public final Parcel transactForReply(Parcel parcel, int code) throws RemoteException {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, obtain, 0);
                obtain.readException();
                return obtain;
            } catch (RuntimeException e) {
                obtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Used by the callback proxies in these files: both parcels are recycled, and a
     * RemoteException from transact or readException reaches the caller, which logs it.
     */
    public final void transactVoid(Parcel parcel, int code) throws RemoteException {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Same as transactForReply without a declared RemoteException; a checked exception still
     * escapes through rethrowUnchecked.
     */
    public final Parcel transactForReplyQuietly(Parcel parcel, int code) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, obtain, 0);
                obtain.readException();
                return obtain;
            } catch (RuntimeException e) {
                obtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public final void transactSafely(Parcel parcel, int code) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // T is inferred as RuntimeException at each call site and the cast is unchecked after
        // erasure, so checked exceptions pass without a throws clause; the return type only lets
        // callers write throw.
        throw (T) th;
    }
}
