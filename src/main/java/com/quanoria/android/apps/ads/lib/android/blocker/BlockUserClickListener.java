/*
 * Handles the three buttons on the block-user screen with one listener type, the action code fixed
 * at construction choosing the branch. Each click first logs its own analytics event, then starts
 * the consent flow, opens premium, or sends user data.
 */
package com.quanoria.android.apps.ads.lib.android.blocker;

import android.view.View;

import analytics.AnalyticsProvider;

import app.ads.callback.AdvertViewerConfigImpl;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.base.ui.lib.android.util.ExtensionsKt;
import com.quanoria.android.apps.skipal.R;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.trips.CoroutineBuilders;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tracking.AnalyticsTracker;

public final class BlockUserClickListener implements View.OnClickListener {
    // 0: consent button, 1: premium button, anything else: contact button
    public final int action;
    public final BlockUserFragment fragment;

    public BlockUserClickListener(BlockUserFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int clicked = action;
        BlockUserFragment blockFragment = fragment;
        switch (clicked) {
            case 0:
                {
                    AnalyticsTracker.INSTANCE.trackEvent(AnalyticsProvider.current, "UnblockConsentClick");
                    // The consent flow runs as a coroutine in the hosting activity's lifecycle
                    // scope, so it is cancelled if that activity is destroyed; a detached fragment
                    // has no activity and the click ends after the event.
                    FragmentActivity activity = blockFragment.getActivity();
                    if (activity != null) {
                        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, (Function2) (scope, continuation) -> BlockUserFragmentShowTrackingKt.showTracking(blockFragment, activity, (Continuation) continuation), 3);
                    }
                    return;
                }
            case 1:
                {
                    AnalyticsTracker.INSTANCE.trackEvent(AnalyticsProvider.current, "UnblockPremiumClick");
                    // The premium opener comes from the ad config; when none is set the user gets
                    // an info message instead, and with an opener but no activity nothing more
                    // happens.
                    Function1 openPremium = ((AdvertViewerConfigImpl) AdvertHelper.getAdConfig().config).openPremiumCallback;
                    if (openPremium != null) {
                        FragmentActivity activity = blockFragment.getActivity();
                        if (activity != null) {
                            openPremium.invoke(activity);
                        }
                    } else {
                        ExtensionsKt.showInfoMessage(blockFragment,
                                ExtensionsKt.getFragmentString(blockFragment,
                                R.string.noPremiumOptionForThisApp));
                    }
                    return;
                }
            default:
                {
                    AnalyticsTracker.INSTANCE.trackEvent(AnalyticsProvider.current, "UnblockContactClick");
                    // Sends the user data intent with both optional arguments left null.
                    ExtensionsKt.sendUserDataIntent(blockFragment, null, null);
                    return;
                }
        }
    }
}
