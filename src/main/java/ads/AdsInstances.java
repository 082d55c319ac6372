/*
 * Holds one shared AdsInstances and one UserActionBlockerImpl, both created when the class loads.
 */
package ads;

import com.quanoria.android.apps.ads.lib.android.blocker.UserActionBlockerImpl;

public  final class AdsInstances {

    public final static AdsInstances INSTANCE = new AdsInstances();

    public final static UserActionBlockerImpl blockerInstance = new UserActionBlockerImpl();


}
