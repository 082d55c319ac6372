/*
 * Binder interface type that declares no methods of its own.
 */
package ads.internal;

import android.os.IInterface;

public interface OfflineAdRequester extends IInterface {
}
