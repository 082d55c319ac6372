package com.quanoria.android.apps.ads.lib.android.blocker;

import android.view.View;

import analytics.AnalyticsProvider;

import app.ads.callback.AdvertViewerConfigImpl;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.base.ui.lib.android.util.ExtensionsKt;
import com.quanoria.android.apps.skipal.R;

import jn.c_2;

import kn.g_2;

import x5.c0_2;

import app.trips.h_2;
import app.trips.o_2;

/**
 * One listener class serves all three blocker buttons; the action fixed at construction picks the
 * branch.
 */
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
                    // Each branch logs its event first, so the click is counted even if nothing
                    // else happens.
                    h_2.E(AnalyticsProvider.instance, "UnblockConsentClick");
                    c0_2 activity = blockFragment.getActivity();
                    // A detached fragment has no activity; the click is then only logged.
                    if (activity != null) {
                        o_2.y(g_2.p(activity), null, null, new BlockUserFragment$showTracking$1(activity, blockFragment, null), 3);
                    }
                    return;
                }
            case 1:
                {
                    h_2.E(AnalyticsProvider.instance, "UnblockPremiumClick");
                    c_2 openPremium = ((AdvertViewerConfigImpl) AdvertHelper.getAdConfig().config).openPremium;
                    // Apps without a premium callback show a message instead of opening anything.
                    if (openPremium != null) {
                        c0_2 activity = blockFragment.getActivity();
                        if (activity != null) {
                            openPremium.invoke(activity);
                        }
                    } else {
                        ExtensionsKt.showMessage(blockFragment,
                                ExtensionsKt.stringOf(blockFragment,
                                R.string.noPremiumOptionForThisApp));
                    }
                    return;
                }
            default:
                {
                    h_2.E(AnalyticsProvider.instance, "UnblockContactClick");
                    ExtensionsKt.contactSupport(blockFragment, null, null, 7);
                    return;
                }
        }
    }
}
