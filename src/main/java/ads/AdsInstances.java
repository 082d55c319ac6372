package ads;

import com.quanoria.android.apps.ads.lib.android.blocker.AdBlockManager;

public  final class AdsInstances {

    /**
     * Created eagerly when the class initializes, together with the shared blocker.
     */
    public final static AdsInstances INSTANCE = new AdsInstances();

    public final static AdBlockManager blockerInstance = new AdBlockManager();


}
