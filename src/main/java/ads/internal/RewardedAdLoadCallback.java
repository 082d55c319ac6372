/*
 * Callback interface with a single onAdLoaded method for rewarded ad load results.
 */
package ads.internal;

import android.os.IInterface;

public interface RewardedAdLoadCallback extends IInterface {
    void onAdLoaded();
}
