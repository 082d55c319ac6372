/*
 * Abstract Binder base on which an install referrer service implementation is built.
 */
package app.referrer;

import android.os.Binder;

public abstract class InstallReferrerStub extends Binder implements InstallReferrerService {
    public static final int GET_REFERRER_TRANSACTION = 0;
}
